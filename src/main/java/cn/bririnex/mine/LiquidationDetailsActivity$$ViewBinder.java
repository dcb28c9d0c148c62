/*
 * Connects the liquidation details screen's views to the activity's fields and sets up its back
 * control. bind finds each required view by id and casts it into the target field, then gives the
 * top-left view a click listener built from this binder and the target. unbind clears the two view
 * fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class LiquidationDetailsActivity$$ViewBinder<T extends cn.bririnex.mine.LiquidationDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_liquidation, "field 'xlvLiquidation'");
    target.xlvLiquidation = finder.castView(view, R.id.xlv_liquidation, "field 'xlvLiquidation'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.LiquidationDetailsClickListener(this, target));
  }

  /**
   * Only the two fields are cleared here. The click listener stays attached to the top-left view.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.xlvLiquidation = null;
  }
}
