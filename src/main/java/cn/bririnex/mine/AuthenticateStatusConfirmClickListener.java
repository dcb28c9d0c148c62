/*
 * Passes debounced taps on one bound view to AuthenticateStatusActivity.onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced binding sharing AuthenticateStatusActivity.onClick; the view argument tells the
 * two apart.
 */
class AuthenticateStatusConfirmClickListener extends DebouncingOnClickListener {
  final AuthenticateStatusActivity$$ViewBinder binder;
  final AuthenticateStatusActivity activity;

  AuthenticateStatusConfirmClickListener(AuthenticateStatusActivity$$ViewBinder binder,
      AuthenticateStatusActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The base class has already dropped quick repeat taps, so onClick runs once per accepted tap.
    activity.onClick(view);
  }
}
