/*
 * Passes a clicked view on to the store fragment's shared onClick. The ButterKnife debouncing base
 * class suppresses repeat clicks until it re-enables them on a later frame.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyStoreClickListener2 extends DebouncingOnClickListener {
  final MyStoreFragment$$ViewBinder binder;
  final MyStoreFragment fragment;

  MyStoreClickListener2(MyStoreFragment$$ViewBinder binder, MyStoreFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
