/*
 * Holds a reference to the activity and turns each accepted tap on its view into a call of
 * TrueShopWriteInfoActivity.onClick with that view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One more debounced route into TrueShopWriteInfoActivity.onClick, passing along the clicked view.
 */
class TrueShopWriteInfoCityClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoCityClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is the only input, so onClick must recognise it.
    activity.onClick(view);
  }
}
