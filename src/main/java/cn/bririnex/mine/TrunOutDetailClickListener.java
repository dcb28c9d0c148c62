/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the transfer-out detail activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrunOutDetailClickListener extends DebouncingOnClickListener {
  final TrunOutDetailActivity$$ViewBinder binder;
  final TrunOutDetailActivity activity;

  TrunOutDetailClickListener(TrunOutDetailActivity$$ViewBinder binder,
      TrunOutDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
