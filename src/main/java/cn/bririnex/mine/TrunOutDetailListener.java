/*
 * Hands each tap the debouncing base class accepts to TrunOutActivity.onClick, passing along the
 * view that was tapped.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced binding that forwards the clicked view to TrunOutActivity.onClick.
 */
class TrunOutDetailListener extends DebouncingOnClickListener {
  final TrunOutActivity$$ViewBinder binder;
  final TrunOutActivity activity;

  TrunOutDetailListener(TrunOutActivity$$ViewBinder binder, TrunOutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Which action runs is decided in onClick from this view.
    activity.onClick(view);
  }
}
