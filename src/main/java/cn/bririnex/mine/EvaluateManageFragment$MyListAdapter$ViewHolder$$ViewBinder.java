/*
 * Fills the ten view fields of one list row's ViewHolder from the row view, looking up each id and
 * casting it to the field's type. unbind sets the same ten fields back to null.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class EvaluateManageFragment$MyListAdapter$ViewHolder$$ViewBinder<T extends EvaluateManageFragment.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the ViewHolder constructor through ButterKnife.bind. Every lookup is required, so
   * a row layout missing any of the ten ids fails at the first missing one, and the message
   * carries the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    // castView checks the found view against the field type, so this id must be an ImageView in
    // the row layout.
    target.ivCommodityPic = finder.castView(view, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic'");
    target.ivUserPic = finder.castView(view, R.id.iv_user_pic, "field 'ivUserPic'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The ratingbar id fills the field named star, which getView uses to show the star level.
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'star'");
    target.star = finder.castView(view, R.id.ratingbar, "field 'star'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'");
    target.tvEvaluateTime = finder.castView(view, R.id.tv_evaluate_time, "field 'tvEvaluateTime'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    target.tvEvaluateContent = finder.castView(view, R.id.tv_evaluate_content, "field 'tvEvaluateContent'");
    view = finder.findRequiredView(source, R.id.tv_but_time, "field 'tvButTime'");
    target.tvButTime = finder.castView(view, R.id.tv_but_time, "field 'tvButTime'");
    // llReply is the container that getView empties and then refills with one inflated reply row
    // per reply.
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'llReply'");
    target.llReply = finder.castView(view, R.id.ll_reply, "field 'llReply'");
  }

  @Override public void unbind(T target) {
    target.ivCommodityPic = null;
    target.tvCommodityName = null;
    target.tvReply = null;
    target.ivUserPic = null;
    target.tvUserName = null;
    target.star = null;
    target.tvEvaluateTime = null;
    target.tvEvaluateContent = null;
    target.tvButTime = null;
    target.llReply = null;
  }
}
