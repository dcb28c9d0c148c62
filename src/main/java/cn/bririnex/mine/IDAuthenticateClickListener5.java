package cn.bririnex.mine;

import android.view.View;

class IDAuthenticateClickListener5 extends butterknife.internal.DebouncingOnClickListener {
    final IDAuthenticateActivity$$ViewBinder binder;
    final IDAuthenticateActivity activity;

    IDAuthenticateClickListener5(IDAuthenticateActivity$$ViewBinder binder, IDAuthenticateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
