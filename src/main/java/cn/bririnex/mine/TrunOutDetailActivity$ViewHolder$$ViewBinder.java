/*
 * Looks up the pay amount, date and method text views of one list row inside source and stores
 * them in a ViewHolder, and unbind clears them again.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TrunOutDetailActivity$ViewHolder$$ViewBinder<T extends TrunOutDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Source here is the row view that was handed to the ViewHolder constructor, not an activity.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = (TextView) finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = (TextView) finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = (TextView) finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
  }

  @Override public void unbind(T target) {
    target.tvPayMoney = null;
    target.tvPayDate = null;
    target.tvPayWay = null;
  }
}
