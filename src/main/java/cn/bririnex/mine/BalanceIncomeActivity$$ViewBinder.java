/*
 * Binds BalanceIncomeActivity's title text and top title bar. It also attaches click listeners to
 * the transfer-out and transfer-in buttons. Those buttons have no fields, so unbind clears only
 * the two bound fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BalanceIncomeActivity$$ViewBinder<T extends BalanceIncomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.ll_top_title, "field 'llTopTitle'");
    target.llTopTitle = finder.castView(view, R.id.ll_top_title, "field 'llTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_out_money, "method 'onClick'");
    view.setOnClickListener(new BalanceIncomeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_into_money, "method 'onClick'");
    view.setOnClickListener(new BalanceIncomeIntoMoneyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.llTopTitle = null;
  }
}
