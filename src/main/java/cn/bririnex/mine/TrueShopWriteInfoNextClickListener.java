/*
 * Keeps the activity passed in by the binder and, on every tap the base class accepts, calls that
 * activity's onClick with the view that fired.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding sharing TrueShopWriteInfoActivity.onClick; the view argument identifies the
 * source control.
 */
class TrueShopWriteInfoNextClickListener extends DebouncingOnClickListener {
  final TrueShopWriteInfoActivity$$ViewBinder binder;
  final TrueShopWriteInfoActivity activity;

  TrueShopWriteInfoNextClickListener(TrueShopWriteInfoActivity$$ViewBinder binder,
      TrueShopWriteInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // onClick has to branch on this view to reach the right action.
    activity.onClick(view);
  }
}
