/*
 * Fills a liquidation row holder. bind finds the time text view and the nested sub-item list by id
 * and casts each one into the holder's field. unbind sets both fields back to null.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class LiquidationDetailsActivity$LiquidationViewHolder$$ViewBinder<T extends cn.bririnex.mine.LiquidationDetailsActivity.LiquidationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time_str, "field 'tvTimeStr'");
    target.tvTimeStr = finder.castView(view, R.id.tv_time_str, "field 'tvTimeStr'");
    view = finder.findRequiredView(source, R.id.lv_liquidation_sub_item, "field 'lvLiquidationSubItem'");
    target.lvLiquidationSubItem = finder.castView(view, R.id.lv_liquidation_sub_item, "field 'lvLiquidationSubItem'");
  }

  /**
   * A missing id would already have failed in bind, because both lookups use findRequiredView.
   * Here the references are only dropped.
   */
  @Override public void unbind(T target) {
    target.tvTimeStr = null;
    target.lvLiquidationSubItem = null;
  }
}
