/*
 * Debounced listener that forwards clicks to CityListActivity.onClick, the same method
 * CityListBackClickListener calls, so onClick separates the two by view.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityListCurrentCityClickListener extends DebouncingOnClickListener {
  final CityListActivity$$ViewBinder binder;
  final CityListActivity activity;

  CityListCurrentCityClickListener(final CityListActivity$$ViewBinder binder,
                                   final CityListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The superclass drops taps that follow a handled one too closely.
   */
  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
