/*
 * Sends a debounced click on the WeChat button to LoginActivity.login. That method sees the
 * tv_wx_login id and starts WeChat authorisation instead of the phone login.
 */
package cn.bririnex.saohe;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginWeixinClickListener extends DebouncingOnClickListener {
    final LoginActivity$$ViewBinder binder;
    final LoginActivity target;

    LoginWeixinClickListener(LoginActivity$$ViewBinder binder, LoginActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.login(view);
    }
}
