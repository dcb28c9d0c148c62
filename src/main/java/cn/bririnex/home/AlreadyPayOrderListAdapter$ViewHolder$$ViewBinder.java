/*
 * Copies each view of one order row into the matching ViewHolder field, and clears those fields
 * again. bind looks up eight views by resource id in the source through the Finder, then casts
 * each view to its field's type. unbind sets the same eight fields to null. bind must run before
 * the holder's fields are read; the ViewHolder constructor arranges this through ButterKnife.bind.
 */
package cn.bririnex.home;

import android.view.View;

import cn.bririnex.saohe.R;

public class AlreadyPayOrderListAdapter$ViewHolder$$ViewBinder<T extends cn.bririnex.home.AlreadyPayOrderListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view, with the quoted field description naming the field
   * in the error if the id is absent. It then casts the view to the field's declared type, so a
   * layout with a mismatched view type fails here, at binding time.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_customer_head_portrait, "field 'ivCustomerHeadPortrait'");
    target.ivCustomerHeadPortrait = finder.castView(view, R.id.iv_customer_head_portrait, "field 'ivCustomerHeadPortrait'");
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.ll_commodity_list, "field 'llCommodityList'");
    target.llCommodityList = finder.castView(view, R.id.ll_commodity_list, "field 'llCommodityList'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
    view = finder.findRequiredView(source, R.id.tv_item_menu_2, "field 'tvItemMenu2'");
    target.tvItemMenu2 = finder.castView(view, R.id.tv_item_menu_2, "field 'tvItemMenu2'");
    view = finder.findRequiredView(source, R.id.tv_item_menu_1, "field 'tvItemMenu1'");
    target.tvItemMenu1 = finder.castView(view, R.id.tv_item_menu_1, "field 'tvItemMenu1'");
  }

  /**
   * Drops every reference set in bind, so the holder's fields stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivCustomerHeadPortrait = null;
    target.tvCustomerName = null;
    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.llCommodityList = null;
    target.tvOrderAmount = null;
    target.tvItemMenu2 = null;
    target.tvItemMenu1 = null;
  }
}
