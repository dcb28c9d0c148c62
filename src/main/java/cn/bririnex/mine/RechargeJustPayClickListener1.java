/*
 * Debounced click listener that passes the clicked view to the recharge screen's justPay. It acts
 * the same as the second justPay listener, and its binder field is stored but not read.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeJustPayClickListener1 extends DebouncingOnClickListener {
    final RechargeIntegralActivity$$ViewBinder binder;
    final RechargeIntegralActivity activity;

    RechargeJustPayClickListener1(RechargeIntegralActivity$$ViewBinder binder, RechargeIntegralActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.justPay(view);
    }
}
