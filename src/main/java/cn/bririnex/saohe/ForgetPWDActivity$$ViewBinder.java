/*
 * Binds the password-reset form's six views by id: title, phone, code, send-code button, new
 * password and its confirmation. It clears them all in unbind. castView takes its return type from
 * the target field, so the title comes back as the activity's CustomWTextView. Every view is
 * looked up with findRequiredView, so the layout must contain all six ids.
 */
package cn.bririnex.saohe;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.utils.CustomWTextView;

public class ForgetPWDActivity$$ViewBinder<T extends ForgetPWDActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    target.tvSendVerificationCode = finder.castView(view, R.id.tv_send_verification_code, "field 'tvSendVerificationCode'");
    view = finder.findRequiredView(source, R.id.et_please_enter_new_pwd, "field 'etPleaseEnterNewPwd'");
    target.etPleaseEnterNewPwd = finder.castView(view, R.id.et_please_enter_new_pwd, "field 'etPleaseEnterNewPwd'");
    view = finder.findRequiredView(source, R.id.et_please_enter_new_pwd_again, "field 'etPleaseEnterNewPwdAgain'");
    target.etPleaseEnterNewPwdAgain = finder.castView(view, R.id.et_please_enter_new_pwd_again, "field 'etPleaseEnterNewPwdAgain'");
  }

  /**
   * Nulls all six fields so the activity no longer holds its views through them.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvSendVerificationCode = null;
    target.etPleaseEnterNewPwd = null;
    target.etPleaseEnterNewPwdAgain = null;
  }
}
