/*
 * Bridges one bound view to the activity's single onClick; the debouncing base class drops repeat
 * taps and passes the rest here along with the view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding; TrueShopWriteInfoActivity.onClick gets the clicked view to tell the controls
 * apart.
 */
class TrueShopWriteInfoIndustryCategoryClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoIndustryCategoryClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Nothing else is sent, so onClick works from the view alone.
    activity.onClick(view);
  }
}
