/*
 * Fills the five view fields of SellerQRCodeActivity from its inflated layout and clears them
 * again. bind looks up each resource id in source through the finder and casts the result to the
 * field's declared type, and unbind sets the same five fields back to null.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

/**
 * 生成绑定类（生成工具类设置属性值(绑定的视图)）
 */
public class SellerQRCodeActivity$$ViewBinder<T extends SellerQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so it fails if the id is absent from source, and the quoted field
   * name is what the failure message reports; castView then checks the view against the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vf_letter_of_authorization, "field 'vfLetterOfAuthorization'");
    target.vfLetterOfAuthorization = finder.castView(view, R.id.vf_letter_of_authorization, "field 'vfLetterOfAuthorization'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
    target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.iv_letter_of_authorization, "field 'ivLetterOfAuthorization'");
    target.ivLetterOfAuthorization = finder.castView(view, R.id.iv_letter_of_authorization, "field 'ivLetterOfAuthorization'");
  }

  /**
   * After this the activity's view fields are null, so code that touches them afterwards fails.
   */
  @Override public void unbind(T target) {
    target.vfLetterOfAuthorization = null;
    target.tvCenter = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.ivLetterOfAuthorization = null;
  }
}
