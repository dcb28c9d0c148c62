/*
 * Forwards taps on one bound control, once the debouncing base class accepts them, to the
 * activity's shared onClick together with the tapped view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of the debounced bindings that all end in TrueShopWriteInfoActivity.onClick.
 */
class TrueShopWriteInfoBusinessProfileClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoBusinessProfileClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity must stay alive while the view can still be clicked.
    activity.onClick(view);
  }
}
