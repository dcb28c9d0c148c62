/*
 * Debounced ButterKnife listener that forwards clicks to StoreManageActivity.click, which is not
 * the usual onClick method.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 商户店管理(StoreManageActivity)
 */
class StoreSynopsisClickListener extends DebouncingOnClickListener {
    final StoreManageActivity$$ViewBinder binder;
    final StoreManageActivity activity;

    StoreSynopsisClickListener(StoreManageActivity$$ViewBinder binder, StoreManageActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The activity receives the clicked view and has to tell its views apart by it.
     */
    @Override
    public void doClick(View view)
    {
        activity.click(view);
    }
}
