/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the store agreement activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreAgreementClickListener extends DebouncingOnClickListener {
  final StoreAgreementActivity$$ViewBinder binder;
  final StoreAgreementActivity activity;

  StoreAgreementClickListener(StoreAgreementActivity$$ViewBinder binder,
      StoreAgreementActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
