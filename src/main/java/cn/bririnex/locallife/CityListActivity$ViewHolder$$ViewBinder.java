/*
 * Fills a city row holder: bind looks up tv_city_name in the row view and casts it into
 * tvCityName, and unbind sets that field back to null.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CityListActivity$ViewHolder$$ViewBinder<T extends CityListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
  }

  @Override public void unbind(T target) {
    target.tvCityName = null;
  }
}
