/*
 * Hands a debounced click to the activity's click(view), passing the clicked view so the activity
 * can branch on it. Rapid repeat taps are swallowed by the ButterKnife base class.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalWalletClickListener extends DebouncingOnClickListener {
    final PersonalWalletActivity$$ViewBinder binder;
    final PersonalWalletActivity activity;

    PersonalWalletClickListener(PersonalWalletActivity$$ViewBinder binder, PersonalWalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
