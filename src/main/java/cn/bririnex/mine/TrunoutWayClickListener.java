/*
 * Butter Knife's debouncing base drops rapid repeat clicks, and each click it lets through goes
 * with its view to the fragment's onClick.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrunoutWayClickListener extends DebouncingOnClickListener {
  final TrunoutWayFragment$$ViewBinder binder;
  final TrunoutWayFragment fragment;

  TrunoutWayClickListener(TrunoutWayFragment$$ViewBinder binder, TrunoutWayFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
