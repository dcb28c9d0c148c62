/*
 * Binds LoginActivity's five view fields by id and gives the login and WeChat buttons their click
 * listeners. unbind nulls the fields but leaves the listeners in place. The login button is both a
 * field and a click target, so one lookup serves both.
 */
package cn.bririnex.saohe;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_login_layout, "field 'llLoginLayout'");
    target.llLoginLayout = finder.castView(view, R.id.ll_login_layout, "field 'llLoginLayout'");
    view = finder.findRequiredView(source, R.id.iv_saohe_icon, "field 'ivSaoHeIcon'");
    target.ivSaoHeIcon = finder.castView(view, R.id.iv_saohe_icon, "field 'ivSaoHeIcon'");
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'login'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // This listener is built with this binder and the activity.
    view.setOnClickListener(new LoginClickListener(this, target));
    // The WeChat button is only a click target and is never stored in a field.
    view = finder.findRequiredView(source, R.id.tv_wx_login, "method 'login'");
    view.setOnClickListener(new LoginWeixinClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.llLoginLayout = null;
    target.ivSaoHeIcon = null;
    target.etUserName = null;
    target.etPwd = null;
    target.tvLogin = null;
  }
}
