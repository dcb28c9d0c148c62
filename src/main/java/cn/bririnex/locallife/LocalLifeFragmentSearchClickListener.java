/*
 * Forwards debounced clicks from a LocalLifeFragment view to its onClick, as the City, Relocate
 * and Retry listeners here do.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalLifeFragmentSearchClickListener extends DebouncingOnClickListener {
  final LocalLifeFragment$$ViewBinder binder;
  final LocalLifeFragment fragment;

  LocalLifeFragmentSearchClickListener(final LocalLifeFragment$$ViewBinder binder,
                                       final LocalLifeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The superclass drops a quick second tap.
   */
  @Override
  public void doClick(final View view) {
    fragment.onClick(view);
  }
}
