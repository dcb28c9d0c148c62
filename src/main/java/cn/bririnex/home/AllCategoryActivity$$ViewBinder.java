/*
 * Fills the activity's four annotated view fields from a view hierarchy and clears them again.
 * bind looks up each id in source as a required view, casts it to the field's type and stores it
 * on the target. unbind nulls the same four fields so the activity no longer holds those views.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class AllCategoryActivity$$ViewBinder<T extends AllCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label ButterKnife puts in its error when the id is missing or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'");
    target.llTopLeft = (LinearLayout) finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (CustomWTextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.gv_all_category, "field 'gvAllCategory'");
    target.gvAllCategory = (GridView) finder.castView(view, R.id.gv_all_category, "field 'gvAllCategory'");
    view = finder.findRequiredView(source, R.id.vf_all_category, "field 'vfAllCategory'");
    target.vfAllCategory = (ViewFlipper) finder.castView(view, R.id.vf_all_category, "field 'vfAllCategory'");
  }

  @Override public void unbind(T target) {
    target.llTopLeft = null;
    target.tvCenter = null;
    target.gvAllCategory = null;
    target.vfAllCategory = null;
  }
}
