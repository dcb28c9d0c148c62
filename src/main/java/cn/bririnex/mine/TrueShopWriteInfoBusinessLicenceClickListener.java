/*
 * Stores the target activity at construction and forwards each accepted click, with its view, to
 * TrueShopWriteInfoActivity.onClick, which owns all the branching.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding; like its siblings it hands the clicked view to
 * TrueShopWriteInfoActivity.onClick.
 */
class TrueShopWriteInfoBusinessLicenceClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoBusinessLicenceClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Any exception thrown by onClick propagates out of this call into the click dispatch.
    activity.onClick(view);
  }
}
