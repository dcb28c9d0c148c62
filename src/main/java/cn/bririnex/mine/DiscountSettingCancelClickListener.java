/*
 * Debounced Butter Knife click listener bound by the activity's view binder; each click that
 * passes the debounce goes straight to the activity's shared onClick handler.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountSettingCancelClickListener extends DebouncingOnClickListener {
    final DiscountSettingActivity$$ViewBinder binder;
    final DiscountSettingActivity activity;

    DiscountSettingCancelClickListener(DiscountSettingActivity$$ViewBinder binder, DiscountSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
