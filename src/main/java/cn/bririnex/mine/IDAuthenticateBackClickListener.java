/*
 * Debounced relay from one ID-authentication view to IDAuthenticateActivity.onClick; the base
 * class drops fast repeat taps.
 */
package cn.bririnex.mine;

import android.view.View;

class IDAuthenticateBackClickListener extends butterknife.internal.DebouncingOnClickListener {
    final IDAuthenticateActivity$$ViewBinder binder;
    final IDAuthenticateActivity activity;

    IDAuthenticateBackClickListener(IDAuthenticateActivity$$ViewBinder binder, IDAuthenticateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onClick gets the tapped view and must tell it apart itself.
        activity.onClick(view);
    }
}
