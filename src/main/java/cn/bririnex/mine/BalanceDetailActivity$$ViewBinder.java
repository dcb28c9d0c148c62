/*
 * Binds BalanceDetailActivity's title, list and flipper fields, and attaches a click listener to
 * the top-left area. That area is looked up only for its listener and has no field, so unbind
 * clears just the three fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class BalanceDetailActivity$$ViewBinder<T extends BalanceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_balance_detail, "field 'xlvBalanceDetail'");
    target.xlvBalanceDetail = finder.castView(view, R.id.xlv_balance_detail, "field 'xlvBalanceDetail'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new BalanceDetailClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.xlvBalanceDetail = null;
    target.vf = null;
  }
}
