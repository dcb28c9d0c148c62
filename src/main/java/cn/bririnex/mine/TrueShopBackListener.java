/*
 * Sends a debounced click from the shop-info edit screen to TrueShopInfoEditActivity.onClick, the
 * method the confirm listener also calls.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrueShopBackListener extends DebouncingOnClickListener {
  final TrueShopInfoEditActivity$$ViewBinder binder;
  final TrueShopInfoEditActivity activity;

  TrueShopBackListener(TrueShopInfoEditActivity$$ViewBinder binder,
      TrueShopInfoEditActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The activity gets the clicked view, because this handler is shared with the confirm
    // listener.
    activity.onClick(view);
  }
}
