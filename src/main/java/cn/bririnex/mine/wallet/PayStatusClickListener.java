/*
 * Forwards each tap on the payment result screen's bound control, once the debouncing base class
 * accepts it, to PayStatusInfoActivity.click with the tapped view.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** tv_confirm of the payment result screen -> activity.click(view). */
class PayStatusClickListener extends DebouncingOnClickListener {
    final PayStatusInfoActivity$$ViewBinder binder;
    final PayStatusInfoActivity activity;

    PayStatusClickListener(PayStatusInfoActivity$$ViewBinder binder, PayStatusInfoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Whatever click does, such as closing the screen, happens inside this call.
        activity.click(view);
    }
}
