/*
 * Hands a debounced click from the withdraw-way fragment to TrunoutWayFragment.onClick together
 * with the clicked view.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TrunoutWaySelectBankCardClickListener extends DebouncingOnClickListener {
  final TrunoutWayFragment$$ViewBinder binder;
  final TrunoutWayFragment fragment;

  TrunoutWaySelectBankCardClickListener(TrunoutWayFragment$$ViewBinder binder, TrunoutWayFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The click arrives here only if no other debounced click came in the same main-looper turn.
    fragment.onClick(view);
  }
}
