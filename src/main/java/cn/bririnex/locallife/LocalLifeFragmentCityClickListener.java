/*
 * Forwards debounced clicks to LocalLifeFragment.onClick; the Relocate, Retry and Search listeners
 * here call it too.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalLifeFragmentCityClickListener extends DebouncingOnClickListener {
  final LocalLifeFragment$$ViewBinder binder;
  final LocalLifeFragment fragment;

  LocalLifeFragmentCityClickListener(final LocalLifeFragment$$ViewBinder binder,
                                     final LocalLifeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * onClick gets the clicked view and has to branch on it to pick the action.
   */
  @Override
  public void doClick(final View view) {
    fragment.onClick(view);
  }
}
