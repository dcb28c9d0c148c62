/*
 * Forwards a debounced click on the shop-info edit screen to the activity's shared onClick
 * handler.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrueShopConfirmListener extends DebouncingOnClickListener {
  final TrueShopInfoEditActivity$$ViewBinder binder;
  final TrueShopInfoEditActivity activity;

  TrueShopConfirmListener(TrueShopInfoEditActivity$$ViewBinder binder,
      TrueShopInfoEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // A quick second tap is dropped by the debounce before it gets here.
    activity.onClick(view);
  }
}
