/*
 * Links one bound view to the activity's shared handler: each tap the base class lets through
 * calls TrueShopWriteInfoActivity.onClick with that view as its argument.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Last of fourteen debounced bindings routed to TrueShopWriteInfoActivity.onClick with the clicked
 * view.
 */
class TrueShopWriteInfoMapLocationClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoMapLocationClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // All behaviour for this control is decided in onClick.
    activity.onClick(view);
  }
}
