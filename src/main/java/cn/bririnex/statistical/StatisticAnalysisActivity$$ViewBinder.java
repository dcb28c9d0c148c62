/*
 * Wires the statistics summary layout to its activity. bind looks up each required view by id and
 * casts it into the matching field of the target, then gives five clickable views their own
 * debounced listener; every one of those listeners calls the same target.onClick. findRequiredView
 * fails on an absent id, so the layout has to contain all ten views. unbind clears only the five
 * view fields and leaves the click listeners attached to their views.
 */
package cn.bririnex.statistical;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class StatisticAnalysisActivity$$ViewBinder<T extends StatisticAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field or method in the error reported when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_seven_days_earnings, "field 'tvSevenDaysEarnings'");
    target.tvSevenDaysEarnings = finder.castView(view, R.id.tv_seven_days_earnings, "field 'tvSevenDaysEarnings'");
    view = finder.findRequiredView(source, R.id.tv_seven_days_order, "field 'tvSevenDaysOrder'");
    target.tvSevenDaysOrder = finder.castView(view, R.id.tv_seven_days_order, "field 'tvSevenDaysOrder'");
    view = finder.findRequiredView(source, R.id.tv_seven_days_added_client, "field 'tvSevenDaysAddedClient'");
    target.tvSevenDaysAddedClient = finder.castView(view, R.id.tv_seven_days_added_client, "field 'tvSevenDaysAddedClient'");
    view = finder.findRequiredView(source, R.id.vf_statistic_analysis, "field 'vfStatisticAnalysis'");
    target.vfStatisticAnalysis = finder.castView(view, R.id.vf_statistic_analysis, "field 'vfStatisticAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    // Views looked up for clicks are used only to attach a listener and are not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.iv_retry, "method 'onClick'");
    view.setOnClickListener(
      new RetryClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_seven_days_earnings, "method 'onClick'");
    view.setOnClickListener(
      new EarningsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_seven_days_order, "method 'onClick'");
    view.setOnClickListener(
      new OrderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_seven_days_added_client, "method 'onClick'");
    view.setOnClickListener(
      new AddedClientClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new TopLeftClickListener(this, target));
  }

  /**
   * After this the target's view fields are null, so any later use of them throws.
   */
  @Override public void unbind(T target) {
    target.tvSevenDaysEarnings = null;
    target.tvSevenDaysOrder = null;
    target.tvSevenDaysAddedClient = null;
    target.vfStatisticAnalysis = null;
    target.tvCenter = null;
  }
}
