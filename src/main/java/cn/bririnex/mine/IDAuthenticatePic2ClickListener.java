/*
 * Sends accepted taps on one bound view to IDAuthenticateActivity.onClick after the base class
 * debounces them.
 */
package cn.bririnex.mine;

import android.view.View;

class IDAuthenticatePic2ClickListener extends butterknife.internal.DebouncingOnClickListener {
    final IDAuthenticateActivity$$ViewBinder binder;
    final IDAuthenticateActivity activity;

    IDAuthenticatePic2ClickListener(IDAuthenticateActivity$$ViewBinder binder, IDAuthenticateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed unchanged so onClick can branch on it.
        activity.onClick(view);
    }
}
