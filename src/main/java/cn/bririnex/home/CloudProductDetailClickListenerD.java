package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudProductDetailClickListenerD extends DebouncingOnClickListener {
    final CloudProductDetailActivity$$ViewBinder binder;
    final CloudProductDetailActivity activity;

    CloudProductDetailClickListenerD(CloudProductDetailActivity$$ViewBinder binder, CloudProductDetailActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // Debounced clicks go to the activity's onProductActionClick method, so rapid repeated taps
        // are dropped before they reach it.
        activity.onProductActionClick(view);
    }
}
