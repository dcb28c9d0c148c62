/*
 * Relays a debounced click from the seller annual-fee screen to SellerAnnualFeeActivity.onClick
 * with the clicked view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SellerAnnualFeeAliPayClickListener extends DebouncingOnClickListener {
  final SellerAnnualFeeActivity$$ViewBinder binder;
  final SellerAnnualFeeActivity activity;

  SellerAnnualFeeAliPayClickListener(SellerAnnualFeeActivity$$ViewBinder binder,
      SellerAnnualFeeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Runs only while ButterKnife's shared debounce flag is up, so a second tap in the same frame
    // never reaches the activity.
    activity.onClick(view);
  }
}
