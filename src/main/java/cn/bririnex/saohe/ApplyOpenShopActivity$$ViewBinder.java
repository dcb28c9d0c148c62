/*
 * Fills ApplyOpenShopActivity's view fields from the layout and hooks the show-password icon to a
 * click listener. unbind clears the fields again. bind must run after the layout is set, because
 * each view is looked up by id in source.
 */
package cn.bririnex.saohe;

import android.view.View;

import butterknife.ButterKnife;

public class ApplyOpenShopActivity$$ViewBinder<T extends ApplyOpenShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes the whole bind fail when an id is absent. The quoted text after the
    // id only labels that failure.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    target.tvSendVerificationCode = finder.castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_recommend_phone, "field 'etRecommendPhone'");
    target.etRecommendPhone = finder.castView(view, R.id.et_recommend_phone, "field 'etRecommendPhone'");
    // The icon is not kept as a field; its only link is the listener, and the label names
    // hiddenShowPw as the target.
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "method 'hiddenShowPw'");
    view.setOnClickListener(new ShowPasswordClickListener(this, target));
  }

  /**
   * Only the six fields are cleared; listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvSendVerificationCode = null;
    target.etPwd = null;
    target.etRecommendPhone = null;
  }
}
