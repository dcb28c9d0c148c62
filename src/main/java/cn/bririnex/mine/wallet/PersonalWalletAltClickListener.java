/*
 * Forwards each click to the activity's click(view), which tells the views apart by the view it is
 * given. The ButterKnife debouncing base drops clicks that arrive in quick succession.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalWalletAltClickListener extends DebouncingOnClickListener {
    final PersonalWalletActivity$$ViewBinder binder;
    final PersonalWalletActivity activity;

    PersonalWalletAltClickListener(PersonalWalletActivity$$ViewBinder binder, PersonalWalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click(view);
    }
}
