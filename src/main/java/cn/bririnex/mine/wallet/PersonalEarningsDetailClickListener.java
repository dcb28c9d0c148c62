/*
 * Hands a click on its view to the activity's shared onClick, which branches on the view id. The
 * debouncing base class filters quick repeat taps before doClick runs.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the back button to PersonalEarningsDetailedListActivity.onClick.
 */
class PersonalEarningsDetailClickListener extends DebouncingOnClickListener {
    final PersonalEarningsDetailedListActivity$$ViewBinder binder;
    final PersonalEarningsDetailedListActivity activity;

    PersonalEarningsDetailClickListener(PersonalEarningsDetailedListActivity$$ViewBinder binder, PersonalEarningsDetailedListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The activity, not this class, decides what a tap means from view.getId().
        activity.onClick(view);
    }
}
