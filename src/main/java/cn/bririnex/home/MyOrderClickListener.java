package cn.bririnex.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder. Fragment.onClick must tell views apart by the view passed in.
 */
class MyOrderClickListener extends DebouncingOnClickListener {
  final MyOrderFragment$$ViewBinder binder;
  final MyOrderFragment fragment;

  MyOrderClickListener(MyOrderFragment$$ViewBinder binder, MyOrderFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
