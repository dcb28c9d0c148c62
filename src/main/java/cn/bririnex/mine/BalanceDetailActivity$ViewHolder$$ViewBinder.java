/*
 * Binds the four TextViews of one balance-detail row. It looks each one up by id inside the row
 * view passed in and casts it to the field's type. unbind clears the same four fields.
 * ViewHolder's constructor reaches this class through ButterKnife.bind.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BalanceDetailActivity$ViewHolder$$ViewBinder<T extends BalanceDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
    target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
  }

  @Override public void unbind(T target) {
    target.tvPayMoney = null;
    target.tvPayDate = null;
    target.tvPayWay = null;
    target.tvTitle1 = null;
  }
}
