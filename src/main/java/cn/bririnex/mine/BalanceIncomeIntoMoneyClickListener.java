/*
 * Debounced ButterKnife listener that hands each accepted click to BalanceIncomeActivity.onClick
 * along with the clicked view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceIncomeIntoMoneyClickListener extends DebouncingOnClickListener {
    final BalanceIncomeActivity$$ViewBinder binder;
    final BalanceIncomeActivity activity;

    BalanceIncomeIntoMoneyClickListener(BalanceIncomeActivity$$ViewBinder binder, BalanceIncomeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Repeat taps right after a handled click never reach this method.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
