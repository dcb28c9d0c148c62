package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as the first city-list listener, for another view. The binder is stored but
 * unused.
 */
class CityListSecondClickListener extends DebouncingOnClickListener {
  final CityListActivity$$ViewBinder binder;
  final CityListActivity activity;

  CityListSecondClickListener(final CityListActivity$$ViewBinder binder,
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
