/*
 * Copies each view found in an order-list row into the matching field of
 * MyOrderListAdapter.ViewHolder, and clears those fields again on unbind. bind must run before the
 * holder's fields are read. Every lookup is required, so a row layout lacking any of the seven ids
 * makes bind throw instead of leaving a null field.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyOrderListAdapter$ViewHolder$$ViewBinder<T extends MyOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       // findRequiredView locates the view by id within source, and castView converts it to the
       // field's declared type; the quoted field name is only used in the error message when
       // either step fails.
       target.tvCustomerName = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'"), R.id.tv_order_status, "field 'tvOrderStatus'");
        target.llCommodityList = finder.castView((View) finder.findRequiredView(source, R.id.ll_commodity_list, "field 'llCommodityList'"), R.id.ll_commodity_list, "field 'llCommodityList'");
        target.tvOrderAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
        target.tvItemMenu2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_menu_2, "field 'tvItemMenu2'"), R.id.tv_item_menu_2, "field 'tvItemMenu2'");
        target.tvItemMenu1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_menu_1, "field 'tvItemMenu1'"), R.id.tv_item_menu_1, "field 'tvItemMenu1'");
    }

    @Override
    public void unbind(T target) {
       target.tvCustomerName = null;
        target.tvOrderTime = null;
        target.tvOrderStatus = null;
        target.llCommodityList = null;
        target.tvOrderAmount = null;
        target.tvItemMenu2 = null;
        target.tvItemMenu1 = null;
    }
}
