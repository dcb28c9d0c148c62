/*
 * Fills a sub-row holder. bind finds the money text view and the status text view by id and casts
 * each one into the holder's field. unbind sets both fields back to null.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class LiquidationDetailsActivity$SubViewHolder$$ViewBinder<T extends cn.bririnex.mine.LiquidationDetailsActivity.SubViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_liquidation_money, "field 'tvLiquidationMoney'");
    target.tvLiquidationMoney = finder.castView(view, R.id.tv_liquidation_money, "field 'tvLiquidationMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_status, "field 'tvMoneyStatus'");
    target.tvMoneyStatus = finder.castView(view, R.id.tv_money_status, "field 'tvMoneyStatus'");
  }

  /**
   * Both lookups in bind are required, so the only job left is to drop the references.
   */
  @Override public void unbind(T target) {
    target.tvLiquidationMoney = null;
    target.tvMoneyStatus = null;
  }
}
