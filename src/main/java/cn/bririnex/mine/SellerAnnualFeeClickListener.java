/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the seller annual fee activity's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellerAnnualFeeClickListener extends DebouncingOnClickListener {
  final SellerAnnualFeeActivity$$ViewBinder binder;
  final SellerAnnualFeeActivity activity;

  SellerAnnualFeeClickListener(SellerAnnualFeeActivity$$ViewBinder binder,
      SellerAnnualFeeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
