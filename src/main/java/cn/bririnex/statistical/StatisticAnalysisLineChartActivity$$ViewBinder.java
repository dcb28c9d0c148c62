/*
 * Binds the line chart layout to StatisticAnalysisLineChartActivity. bind finds each of five
 * required views by id and casts it into the matching target field, and unbind sets the same five
 * fields back to null. All five ids must exist in the layout with compatible view types, or bind
 * fails at the first absent or mismatched one.
 */
package cn.bririnex.statistical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.github.mikephil.charting.charts.LineChart;

public class StatisticAnalysisLineChartActivity$$ViewBinder<T extends StatisticAnalysisLineChartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_line_chart_name, "field 'tvLineChartName'");
    target.tvLineChartName = finder.castView(view, R.id.tv_line_chart_name, "field 'tvLineChartName'");
    view = finder.findRequiredView(source, R.id.tv_rmb_all, "field 'tvRmbAll'");
    target.tvRmbAll = finder.castView(view, R.id.tv_rmb_all, "field 'tvRmbAll'");
    view = finder.findRequiredView(source, R.id.lc_home, "field 'lcHome'");
    target.lcHome = finder.castView(view, R.id.lc_home, "field 'lcHome'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
  }

  /**
   * After unbind the activity must not touch these fields, since each of them is null.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvLineChartName = null;
    target.tvRmbAll = null;
    target.lcHome = null;
    target.llDetail = null;
  }
}
