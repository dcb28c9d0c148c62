/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the shop info activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrueShopWriteInfoClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
