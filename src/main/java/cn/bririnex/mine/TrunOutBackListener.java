/*
 * Relays a debounced click from the withdrawal screen to TrunOutActivity.onClick with the clicked
 * view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrunOutBackListener extends DebouncingOnClickListener {
  final TrunOutActivity$$ViewBinder binder;
  final TrunOutActivity activity;

  TrunOutBackListener(TrunOutActivity$$ViewBinder binder, TrunOutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Reached only while ButterKnife's static debounce flag is set.
    activity.onClick(view);
  }
}
