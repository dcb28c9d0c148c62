/*
 * Sends a tap to WriteOrderActivity.click after the debouncing base class has let it through. That
 * method, not this class, picks the action by the view's id.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A view that WriteOrderActivity$$ViewBinder wires to activity.click(view). */
class WriteOrderAddressClickListener extends DebouncingOnClickListener {
    final WriteOrderActivity$$ViewBinder binder;
    final WriteOrderActivity activity;

    WriteOrderAddressClickListener(WriteOrderActivity$$ViewBinder binder, WriteOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
