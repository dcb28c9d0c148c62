/*
 * Fills a list-row holder. bind looks up the product name, order number, order time and earnings
 * text views inside one inflated row and stores them in the holder, and unbind sets all four back
 * to null. The holder's constructor triggers this through ButterKnife.bind, so each new row view
 * is searched once, and recycled rows reach their views through the stored holder.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class PersonalEarningsDetailedListActivity$MyListAdapter$ViewHolder$$ViewBinder<T extends PersonalEarningsDetailedListActivity.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings'");
    target.tvEarnings = finder.castView(view, R.id.tv_earnings, "field 'tvEarnings'");
  }

  @Override public void unbind(T target) {
    target.tvCommodityName = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvEarnings = null;
  }
}
