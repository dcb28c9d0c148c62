/*
 * Wires the views of the image-picking screen into the target's fields. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target,
 * failing with the quoted field description if a view is missing. The confirm button also gets an
 * OkClickListener that calls the target's no-argument onClick. unbind clears the same seven fields
 * so the target no longer holds the views.
 */
package cn.bririnex.images;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class ChooseImagesActivity$$ViewBinder<T extends ChooseImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.gv_choose_images, "field 'gvChooseImages'");
    target.gvChooseImages = finder.castView(view, R.id.gv_choose_images, "field 'gvChooseImages'");
    view = finder.findRequiredView(source, R.id.btn_select_img_ok, "field 'btnSelectImgOk' and method 'onClick'");
    target.btnSelectImgOk = finder.castView(view, R.id.btn_select_img_ok, "field 'btnSelectImgOk'");
    // The listener goes on the view just found, which is the same object now stored in
    // btnSelectImgOk.
    view.setOnClickListener(new OkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_select_ok, "field 'llSelectOk'");
    target.llSelectOk = finder.castView(view, R.id.ll_select_ok, "field 'llSelectOk'");
  }

  /**
   * Only the fields are nulled here; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.tvLeftText = null;
    target.gvChooseImages = null;
    target.btnSelectImgOk = null;
    target.llSelectOk = null;
  }
}
