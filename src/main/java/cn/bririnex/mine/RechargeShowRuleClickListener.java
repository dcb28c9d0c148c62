/*
 * Debounced click listener that passes the clicked view to showIntegralRule on the recharge
 * screen. The binder field is stored but not read here.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeShowRuleClickListener extends DebouncingOnClickListener {
    final RechargeIntegralActivity$$ViewBinder binder;
    final RechargeIntegralActivity activity;

    RechargeShowRuleClickListener(RechargeIntegralActivity$$ViewBinder binder, RechargeIntegralActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.showIntegralRule(view);
    }
}
