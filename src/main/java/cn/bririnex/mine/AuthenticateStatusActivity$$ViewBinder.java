/*
 * Binds the six view fields of AuthenticateStatusActivity and wires its two clickable views. Each
 * view is looked up by resource id as a required view and then cast to the field's declared type.
 * The description string names the field (and method, where one is wired) in the error ButterKnife
 * raises when the view is missing. The top-left area and the confirm button also get click
 * listeners. unbind clears the same six fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class AuthenticateStatusActivity$$ViewBinder<T extends AuthenticateStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_auth_status_pic, "field 'ivAuthStatusPic'");
    target.ivAuthStatusPic = finder.castView(view, R.id.iv_auth_status_pic, "field 'ivAuthStatusPic'");
    view = finder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus'");
    target.tvAuthStatus = finder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'");
    view = finder.findRequiredView(source, R.id.tv_auth_status_msg, "field 'tvAuthStatusMsg'");
    target.tvAuthStatusMsg = finder.castView(view, R.id.tv_auth_status_msg, "field 'tvAuthStatusMsg'");
    // This id backs both a field and a click handler, so one lookup serves both, and its
    // description names both.
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft' and method 'onClick'");
    target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
    view.setOnClickListener(new AuthenticateStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new AuthenticateStatusConfirmClickListener(this, target));
  }

  /**
   * Only the field references are cleared here; the listeners attached in bind stay set on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.ivAuthStatusPic = null;
    target.tvAuthStatus = null;
    target.tvAuthStatusMsg = null;
    target.llTopLeft = null;
    target.tvConfirm = null;
  }
}
