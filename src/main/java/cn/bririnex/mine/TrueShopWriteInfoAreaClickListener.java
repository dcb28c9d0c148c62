/*
 * Relays a click on its bound view to TrueShopWriteInfoActivity.onClick, passing the view itself
 * so the activity's single handler can branch on it.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding; repeated taps in one burst reach TrueShopWriteInfoActivity.onClick only once.
 */
class TrueShopWriteInfoAreaClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoAreaClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Called by the base class only for clicks it accepts.
    activity.onClick(view);
  }
}
