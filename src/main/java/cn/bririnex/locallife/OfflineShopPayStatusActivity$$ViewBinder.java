/*
 * Looks up each view the activity's layout needs by resource ID, casts it to the type of the
 * matching field on the target and stores it there, then wires the confirm button's clicks to the
 * target's onClick. bind has to run before the activity touches these fields, and unbind nulls the
 * same thirteen fields so the views are no longer held through them.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

public class OfflineShopPayStatusActivity$$ViewBinder<T extends OfflineShopPayStatusActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, and the description string names the field, so a missing ID
   * fails with a message pointing at that field rather than leaving a null for later code to trip
   * over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup; castView converts it to the field's declared
    // type, for example a RatingBar for rbOfflineGrade.
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'");
    target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_pay_status_pic, "field 'ivPayStatusPic'");
    target.ivPayStatusPic = finder.castView(view, R.id.iv_pay_status_pic, "field 'ivPayStatusPic'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tv_pay_status, "field 'tvPayStatus'");
    view = finder.findRequiredView(source, R.id.tv_pay_status_msg, "field 'tvPayStatusMsg'");
    target.tvPayStatusMsg = finder.castView(view, R.id.tv_pay_status_msg, "field 'tvPayStatusMsg'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_random_price, "field 'tvRandomPrice'");
    target.tvRandomPrice = finder.castView(view, R.id.tv_random_price, "field 'tvRandomPrice'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tvRealPrice'");
    target.tvRealPrice = finder.castView(view, R.id.tv_real_price, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'tvPayNumber'");
    target.tvPayNumber = finder.castView(view, R.id.tv_pay_number, "field 'tvPayNumber'");
    view = finder.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone'");
    target.tvShopPhone = finder.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    target.rbOfflineGrade = finder.castView(view, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    // The confirm view is not stored in any field; it only receives a listener, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set; the click listener stays attached to the confirm view
   * itself.
   */
  @Override public void unbind(T target) {
    target.llTopLeft = null;
    target.tvCenter = null;
    target.ivPayStatusPic = null;
    target.tvPayStatus = null;
    target.tvPayStatusMsg = null;
    target.tvPayPrice = null;
    target.tvRandomPrice = null;
    target.tvRealPrice = null;
    target.tvCreateTime = null;
    target.tvPayNumber = null;
    target.tvShopPhone = null;
    target.tvDiscountPrice = null;
    target.rbOfflineGrade = null;
  }
}
