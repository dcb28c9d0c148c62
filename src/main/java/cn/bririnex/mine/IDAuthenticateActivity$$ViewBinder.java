/*
 * Connects IDAuthenticateActivity to its views for ButterKnife. bind looks up each required view
 * in source and casts it into the matching field of target. It also gives a click listener to the
 * submit button, the top-left area and the three ID-picture views. unbind clears the nine view
 * fields, so bind must run before the activity touches them.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

public class IDAuthenticateActivity$$ViewBinder<T extends IDAuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error. Each castView also needs the view to have the stated type.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.<CustomWTextView>castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1'");
    target.ivPic1 = finder.<CustomHWImageView>castView(view, R.id.iv_pic1, "field 'ivPic1'");
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2'");
    target.ivPic2 = finder.<CustomHWImageView>castView(view, R.id.iv_pic2, "field 'ivPic2'");
    view = finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3'");
    target.ivPic3 = finder.<CustomHWImageView>castView(view, R.id.iv_pic3, "field 'ivPic3'");
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.<EditText>castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber'");
    target.etIdNumber = finder.<EditText>castView(view, R.id.et_id_number, "field 'etIdNumber'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.<EditText>castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_verify_info, "field 'tvVerifyInfo'");
    target.tvVerifyInfo = finder.<TextView>castView(view, R.id.tv_verify_info, "field 'tvVerifyInfo'");
    // The submit view is both stored in tvSubmitAuth and given a click listener, so its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_submit_auth, "field 'tvSubmitAuth' and method 'onClick'");
    target.tvSubmitAuth = finder.<TextView>castView(view, R.id.tv_submit_auth, "field 'tvSubmitAuth'");
    view.setOnClickListener(
      new IDAuthenticateSubmitClickListener(this, target)
    );
    // The ids from here down get only a listener and no field. Together with tv_submit_auth they
    // are the five ids listed in the activity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new IDAuthenticateBackClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_id_pic1, "method 'onClick'");
    view.setOnClickListener(
      new IDAuthenticatePic1ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_id_pic2, "method 'onClick'");
    view.setOnClickListener(
      new IDAuthenticatePic2ClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_id_pic3, "method 'onClick'");
    view.setOnClickListener(
      new IDAuthenticatePic3ClickListener(this, target)
    );
  }

  /**
   * Only the fields are set to null; the click listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.etRealName = null;
    target.etIdNumber = null;
    target.etPhoneNumber = null;
    target.tvVerifyInfo = null;
    target.tvSubmitAuth = null;
  }
}
