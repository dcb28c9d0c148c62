/*
 * Wires RechargeIntegralActivity to its layout: bind looks up seven required views in source,
 * casts each into the matching activity field, and attaches click handlers to three controls,
 * while unbind clears the view fields again. The two pay buttons share one handler, justPay, which
 * tells them apart by view id.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

public class RechargeIntegralActivity$$ViewBinder<T extends cn.bririnex.mine.RechargeIntegralActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field or method when the id is
   * absent, and castView does the same on a type mismatch, so a layout change surfaces here
   * instead of as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_show_select_integral, "field 'tvShowSelectIntegral'");
    target.tvShowSelectIntegral = finder.castView(view, R.id.tv_show_select_integral, "field 'tvShowSelectIntegral'");
    view = finder.findRequiredView(source, R.id.gv_select_buy_integral, "field 'gvSelectBuyIntegral'");
    target.gvSelectBuyIntegral = finder.castView(view, R.id.gv_select_buy_integral, "field 'gvSelectBuyIntegral'");
    view = finder.findRequiredView(source, R.id.tv_overage_integral, "field 'tvOverageIntegral'");
    target.tvOverageIntegral = finder.castView(view, R.id.tv_overage_integral, "field 'tvOverageIntegral'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.tv_not_active_integral, "field 'tvNotActiveIntegral'");
    target.tvNotActiveIntegral = finder.castView(view, R.id.tv_not_active_integral, "field 'tvNotActiveIntegral'");
    view = finder.findRequiredView(source, R.id.tv_show_active_integral, "field 'tvShowActiveIntegral'");
    target.tvShowActiveIntegral = finder.castView(view, R.id.tv_show_active_integral, "field 'tvShowActiveIntegral'");
    view = finder.findRequiredView(source, R.id.tv_wechat_pay, "method 'justPay'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, which keeps a quick double tap from calling justPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.justPay(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ali_pay, "method 'justPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.justPay(p0);
      }
    });
    // The rule link goes to showIntegralRule, which reads the rule text loaded by the activity's
    // first network request.
    view = finder.findRequiredView(source, R.id.tv_show_integral_rule, "method 'showIntegralRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showIntegralRule(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvShowSelectIntegral = null;
    target.gvSelectBuyIntegral = null;
    target.tvOverageIntegral = null;
    target.vf = null;
    target.tvNotActiveIntegral = null;
    target.tvShowActiveIntegral = null;
  }
}
