/*
 * Connects CityListActivity to its layout. bind looks up each required view by id in source and
 * casts it into the matching target field. It also attaches click listeners to the current-city
 * label and the top-left area. unbind nulls the four view fields again. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids makes bind fail.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CityListActivity$$ViewBinder<T extends CityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_current_city_name, "field 'tvCurrentCityName' and method 'onClick'");
    target.tvCurrentCityName = finder.castView(view, R.id.tv_current_city_name, "field 'tvCurrentCityName'");
    view.setOnClickListener(new CityListCurrentCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_select_cities, "field 'lvSelectCities'");
    target.lvSelectCities = finder.castView(view, R.id.lv_select_cities, "field 'lvSelectCities'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new CityListBackClickListener(this, target));
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvCurrentCityName = null;
    target.lvSelectCities = null;
    target.vf = null;
  }
}
