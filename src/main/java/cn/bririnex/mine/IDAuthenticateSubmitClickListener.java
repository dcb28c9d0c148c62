/*
 * Relays debounced taps on one bound view to IDAuthenticateActivity.onClick.
 */
package cn.bririnex.mine;

import android.view.View;

class IDAuthenticateSubmitClickListener extends butterknife.internal.DebouncingOnClickListener {
    final IDAuthenticateActivity$$ViewBinder binder;
    final IDAuthenticateActivity activity;

    /**
     * The activity reference is stored here and used on every accepted tap.
     */
    IDAuthenticateSubmitClickListener(IDAuthenticateActivity$$ViewBinder binder, IDAuthenticateActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
