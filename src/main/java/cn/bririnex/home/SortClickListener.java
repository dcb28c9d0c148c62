/*
 * Debounced click handler created with the activity's view binder. Each accepted click calls the
 * activity's sortClick with the clicked view, while ButterKnife's base class ignores repeats until
 * re-enabled.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortClickListener extends DebouncingOnClickListener {
  final CloudProductLibraryActivity$$ViewBinder viewBinder;
  final CloudProductLibraryActivity activity;

  SortClickListener(CloudProductLibraryActivity$$ViewBinder viewBinder, CloudProductLibraryActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.sortClick(view);
  }
}
