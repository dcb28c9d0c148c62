/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through is
 * passed with its view to the authentication status activity's onClick, which tells the views
 * apart.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticateStatusClickListener extends DebouncingOnClickListener {
  final AuthenticateStatusActivity$$ViewBinder binder;
  final AuthenticateStatusActivity activity;

  AuthenticateStatusClickListener(AuthenticateStatusActivity$$ViewBinder binder,
      AuthenticateStatusActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
