/*
 * Debounced ButterKnife listener that passes each accepted click, with its view, to
 * MyOrderFragment.onClick.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderFragmentRetryClickListener extends DebouncingOnClickListener {
  final MyOrderFragment$$ViewBinder binder;
  final MyOrderFragment fragment;

  MyOrderFragmentRetryClickListener(MyOrderFragment$$ViewBinder binder, MyOrderFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * Taps that come right after a handled one never reach here.
   */
  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
