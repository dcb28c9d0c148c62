/*
 * Passes clicks that get through DebouncingOnClickListener's repeat filter to
 * ClassSellerListActivity.onClick with the clicked view, so the activity's own handler decides
 * what each view does.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClassSellerListClickListener extends DebouncingOnClickListener {
  final ClassSellerListActivity$$ViewBinder binder;
  final ClassSellerListActivity activity;

  ClassSellerListClickListener(final ClassSellerListActivity$$ViewBinder binder,
                               final ClassSellerListActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(final View view) {
    activity.onClick(view);
  }
}
