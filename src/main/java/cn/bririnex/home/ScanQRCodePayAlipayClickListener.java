/*
 * Debounced ButterKnife listener that forwards clicks to ScanQRCodePayActivity.onClick, the same
 * method the other ScanQRCodePay listeners here call.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanQRCodePayAlipayClickListener extends DebouncingOnClickListener {
  final ScanQRCodePayActivity$$ViewBinder binder;
  final ScanQRCodePayActivity activity;

  ScanQRCodePayAlipayClickListener(ScanQRCodePayActivity$$ViewBinder binder, ScanQRCodePayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * onClick has to tell the views apart by the view it receives.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
