/*
 * Debounced listener that passes clicks, together with the clicked view, to
 * LocalLifeFragment.onClick, and keeps final references to the binder and fragment.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalLifeFragmentRetryClickListener extends DebouncingOnClickListener {
  final LocalLifeFragment$$ViewBinder binder;
  final LocalLifeFragment fragment;

  LocalLifeFragmentRetryClickListener(final LocalLifeFragment$$ViewBinder binder,
                                      final LocalLifeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * The fragment, not this class, decides what the click does.
   */
  @Override
  public void doClick(final View view) {
    fragment.onClick(view);
  }
}
