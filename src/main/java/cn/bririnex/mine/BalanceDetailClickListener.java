/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the balance detail activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceDetailClickListener extends DebouncingOnClickListener {
  final BalanceDetailActivity$$ViewBinder binder;
  final BalanceDetailActivity activity;

  BalanceDetailClickListener(BalanceDetailActivity$$ViewBinder binder,
      BalanceDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
