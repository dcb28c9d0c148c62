/*
 * ButterKnife listener that hands debounced clicks on one LocalLifeFragment view to the fragment's
 * shared onClick.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalLifeFragmentRelocateClickListener extends DebouncingOnClickListener {
  final LocalLifeFragment$$ViewBinder binder;
  final LocalLifeFragment fragment;

  LocalLifeFragmentRelocateClickListener(final LocalLifeFragment$$ViewBinder binder,
                                         final LocalLifeFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * DebouncingOnClickListener swallows taps right after a handled one before they reach this.
   */
  @Override
  public void doClick(final View view) {
    fragment.onClick(view);
  }
}
