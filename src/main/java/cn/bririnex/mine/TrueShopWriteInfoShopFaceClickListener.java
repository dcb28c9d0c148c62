/*
 * Passes each accepted tap on its bound view straight to TrueShopWriteInfoActivity.onClick,
 * leaving the choice of action entirely to the activity's switch on that view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Another debounced binding onto TrueShopWriteInfoActivity.onClick; the view argument identifies
 * which control fired.
 */
class TrueShopWriteInfoShopFaceClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoShopFaceClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The work is done synchronously; nothing is queued or delayed here.
    activity.onClick(view);
  }
}
