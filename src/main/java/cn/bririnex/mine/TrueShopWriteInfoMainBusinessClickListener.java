/*
 * Wraps a call to TrueShopWriteInfoActivity.onClick so that each tap the debouncing base class
 * accepts reaches the activity along with the view that was tapped.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by ButterKnife; hands the clicked view to TrueShopWriteInfoActivity.onClick once per
 * burst.
 */
class TrueShopWriteInfoMainBusinessClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoMainBusinessClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The handler runs on the thread that delivered the click.
    activity.onClick(view);
  }
}
