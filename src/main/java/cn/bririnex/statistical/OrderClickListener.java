/*
 * Relays debounced clicks on the seven-day order row to the activity's onClick, which opens the
 * line chart screen with the order chart type.
 */
package cn.bririnex.statistical;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
  final StatisticAnalysisActivity$$ViewBinder binder;
  final StatisticAnalysisActivity activity;

  OrderClickListener(StatisticAnalysisActivity$$ViewBinder binder, final StatisticAnalysisActivity activity) {

    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      
    this.activity.onClick(view);
  }
}
