/*
 * Wires the payment-status screen's views into a PayStatusInfoActivity. bind looks up five
 * required views by id, casts each into the matching target field, and attaches a
 * PayStatusClickListener to the confirm button. unbind nulls those five fields again. Each lookup
 * uses findRequiredView, so a layout that lacks any of these ids stops binding with an exception.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class PayStatusInfoActivity$$ViewBinder<T extends PayStatusInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_pay_status_msg, "field 'tvPayStatusMsg'");
    target.tvPayStatusMsg = finder.castView(view, R.id.tv_pay_status_msg, "field 'tvPayStatusMsg'");
    view = finder.findRequiredView(source, R.id.iv_pay_status_pic, "field 'ivPayStatusPic'");
    target.ivPayStatusPic = finder.castView(view, R.id.iv_pay_status_pic, "field 'ivPayStatusPic'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'");
    target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
    // The confirm button gets no field, only a listener, so unbind below has nothing of its own to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view.setOnClickListener(
      new PayStatusClickListener(this, target)
      );
  }

  /**
   * The listener set in bind stays on the confirm button's view; only the five field references
   * are dropped.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvPayStatus = null;
    target.tvPayStatusMsg = null;
    target.ivPayStatusPic = null;
    target.llTopLeft = null;
  }
}
