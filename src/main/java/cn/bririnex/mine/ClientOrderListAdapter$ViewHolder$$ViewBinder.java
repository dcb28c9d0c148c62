/*
 * Fills the nine view fields of a ClientOrderListAdapter row holder from one inflated order row,
 * finding each view by its id and casting it to the field's type; unbind sets those same fields
 * back to null.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ClientOrderListAdapter$ViewHolder$$ViewBinder<T extends ClientOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that the ViewHolder constructor passes to ButterKnife.bind, and finder
   * searches inside it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when its id is absent from the row layout and names the field in
    // the quoted text, so a row layout missing any of these nine ids fails as soon as its holder
    // is created.
    view = finder.findRequiredView(source, R.id.iv_customer_head_portrait, "field 'ivCustomerHeadPortrait'");
    target.ivCustomerHeadPortrait = finder.castView(view, R.id.iv_customer_head_portrait, "field 'ivCustomerHeadPortrait'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tvMerchantName'");
    target.tvMerchantName = finder.castView(view, R.id.tv_merchant_name, "field 'tvMerchantName'");
    view = finder.findRequiredView(source, R.id.ll_commodity_list, "field 'llCommodityList'");
    // llCommodityList is cast to LinearLayout, so the view under ll_commodity_list must be a
    // LinearLayout or a subclass of it, or castView fails.
    target.llCommodityList = finder.castView(view, R.id.ll_commodity_list, "field 'llCommodityList'");
    view = finder.findRequiredView(source, R.id.tv_commodity_sum_number, "field 'tvCommoditySumNumber'");
    target.tvCommoditySumNumber = finder.castView(view, R.id.tv_commodity_sum_number, "field 'tvCommoditySumNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_logistics_track, "field 'tvLogisticsTrack'");
    target.tvLogisticsTrack = finder.castView(view, R.id.tv_logistics_track, "field 'tvLogisticsTrack'");
  }

  /**
   * Clears the same fields bind set, in the same order, and leaves the row views themselves
   * untouched.
   */
  @Override public void unbind(T target) {
    target.ivCustomerHeadPortrait = null;
    target.tvCustomerName = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.tvMerchantName = null;
    target.llCommodityList = null;
    target.tvCommoditySumNumber = null;
    target.tvOrderAmount = null;
    target.tvLogisticsTrack = null;
  }
}
