/*
 * Passes each debounced click on the seven-day earnings row to the activity's onClick, where that
 * view id opens the line chart with the earnings type.
 */
package cn.bririnex.statistical;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EarningsClickListener extends DebouncingOnClickListener {
  final StatisticAnalysisActivity$$ViewBinder binder;
  final StatisticAnalysisActivity activity;

  EarningsClickListener(StatisticAnalysisActivity$$ViewBinder binder, final StatisticAnalysisActivity activity) {

    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      
    this.activity.onClick(view);
  }
}
