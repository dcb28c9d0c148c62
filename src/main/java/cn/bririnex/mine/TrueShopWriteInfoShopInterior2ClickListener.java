/*
 * Turns accepted taps on one bound view into calls of TrueShopWriteInfoActivity.onClick, handing
 * over the view so that the shared handler can identify the control.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares TrueShopWriteInfoActivity.onClick with the other bindings; debounced against double taps.
 */
class TrueShopWriteInfoShopInterior2ClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoShopInterior2ClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The outcome depends only on how onClick treats this view.
    activity.onClick(view);
  }
}
