/*
 * Passes a click on its view to the activity's onClick, which picks the action by view id. The
 * debouncing base class decides whether doClick runs at all.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding of the retry icon to PersonalEarningsDetailedListActivity.onClick.
 */
class PersonalEarningsClickListener extends DebouncingOnClickListener {
    final PersonalEarningsDetailedListActivity$$ViewBinder binder;
    final PersonalEarningsDetailedListActivity activity;

    PersonalEarningsClickListener(PersonalEarningsDetailedListActivity$$ViewBinder binder, PersonalEarningsDetailedListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are filtered before this call, so onClick sees one click per burst.
        activity.onClick(view);
    }
}
