/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the balance income activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceIncomeClickListener extends DebouncingOnClickListener {
  final BalanceIncomeActivity$$ViewBinder binder;
  final BalanceIncomeActivity activity;

  BalanceIncomeClickListener(BalanceIncomeActivity$$ViewBinder binder,
      BalanceIncomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
