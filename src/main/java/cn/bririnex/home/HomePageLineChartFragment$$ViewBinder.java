/*
 * Looks up the three views the line chart fragment uses by id, requires each to exist, casts it to
 * the field's type and stores it in the target; unbind sets those same fields back to null so the
 * fragment stops holding the views.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.github.mikephil.charting.charts.LineChart;

public class HomePageLineChartFragment$$ViewBinder<T extends HomePageLineChartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_line_chart_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_line_chart_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_rmb_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_rmb_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.lc_home, "field 'lcHome'");
    target.lcHome = finder.castView(view, R.id.lc_home, "field 'lcHome'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvAll = null;
    target.lcHome = null;
  }
}
