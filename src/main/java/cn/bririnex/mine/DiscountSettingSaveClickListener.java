/*
 * Debounced click listener from the activity's view binder that hands each accepted click to the
 * activity's onClick, which acts on the clicked view itself.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountSettingSaveClickListener extends DebouncingOnClickListener {
    final DiscountSettingActivity$$ViewBinder binder;
    final DiscountSettingActivity activity;

    DiscountSettingSaveClickListener(DiscountSettingActivity$$ViewBinder binder, DiscountSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
