/*
 * Fills one list row's holder with its four text views, looked up by id in the row view passed as
 * source. Each lookup is required, so a row layout missing any of them fails at bind time. The
 * ViewHolder constructor triggers this bind once per inflated row, and recycled rows reuse the
 * holder kept in the view's tag.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class EarningsDetailedListFragment$MyListAdapter$ViewHolder$$ViewBinder<T extends EarningsDetailedListFragment.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.tvCommodityName = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'"), R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvEarnings = finder.castView((View) finder.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings'"), R.id.tv_earnings, "field 'tvEarnings'");
  }

  /**
   * Nulls the same four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvCommodityName = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvEarnings = null;
  }
}
