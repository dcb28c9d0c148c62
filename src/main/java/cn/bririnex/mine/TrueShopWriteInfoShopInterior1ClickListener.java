/*
 * Holds the activity and calls its onClick with the tapped view whenever the debouncing base class
 * accepts a tap on the bound control.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by ButterKnife, so rapid taps reach TrueShopWriteInfoActivity.onClick once per burst.
 */
class TrueShopWriteInfoShopInterior1ClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoShopInterior1ClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The same onClick also serves the sibling listeners, so it tells them apart by the view.
    activity.onClick(view);
  }
}
