package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced click binding; it shares SellerAnnualFeeActivity.onClick, which receives the
 * clicked view to tell them apart.
 */
class SellerAnnualFeeSecondClickListener extends DebouncingOnClickListener {
  final SellerAnnualFeeActivity$$ViewBinder binder;
  final SellerAnnualFeeActivity activity;

  SellerAnnualFeeSecondClickListener(SellerAnnualFeeActivity$$ViewBinder binder,
      SellerAnnualFeeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
