/*
 * Butter Knife debounced listener that sends clicks to DiscountSettingActivity.onClick, so that
 * method tells the bound views apart by the view it receives.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscountSettingClickListener extends DebouncingOnClickListener {
    final DiscountSettingActivity$$ViewBinder binder;
    final DiscountSettingActivity activity;

    DiscountSettingClickListener(DiscountSettingActivity$$ViewBinder binder, DiscountSettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
