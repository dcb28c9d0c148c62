/*
 * Connects one bound view to the activity's shared click handler: the base class filters rapid
 * repeats, then doClick passes the view on.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another debounced route into TrueShopWriteInfoActivity.onClick with the clicked view.
 */
class TrueShopWriteInfoBackClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoBackClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Whatever onClick does with this view happens synchronously inside this call.
    activity.onClick(view);
  }
}
