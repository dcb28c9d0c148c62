package cn.bririnex.statistical;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes taps on the top-left view, which closes the screen, to the activity. Rapid repeat clicks
 * are dropped.
 */
class TopLeftClickListener extends DebouncingOnClickListener {
  final StatisticAnalysisActivity$$ViewBinder binder;
  final StatisticAnalysisActivity activity;

  TopLeftClickListener(StatisticAnalysisActivity$$ViewBinder binder, final StatisticAnalysisActivity activity) {

    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
      
    this.activity.onClick(view);
  }
}
