package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as CityListCurrentCityClickListener, for another view. The binder is stored but
 * unused.
 */
class CityListBackClickListener extends DebouncingOnClickListener {
  final CityListActivity$$ViewBinder binder;
  final CityListActivity activity;

  CityListBackClickListener(final CityListActivity$$ViewBinder binder,
                            final CityListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
