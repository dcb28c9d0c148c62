/*
 * Connects TrunOutDetailActivity's title text and list fields to the views with matching ids in
 * source, and routes clicks on the top-left view to a TrunOutDetailClickListener built from this
 * binder and the target.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.yyq.xlistview.XListView;

public class TrunOutDetailActivity$$ViewBinder<T extends TrunOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description string, such as "field 'tvCenter'", that names the
    // member the view is meant for.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (CustomWTextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_trunout_detail, "field 'xlvTrunOutDetail'");
    target.xlvTrunOutDetail = (XListView) finder.castView(view, R.id.xlv_trunout_detail, "field 'xlvTrunOutDetail'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new TrunOutDetailClickListener(this, target));
  }

  /**
   * Only the two fields are cleared here, and the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.xlvTrunOutDetail = null;
  }
}
