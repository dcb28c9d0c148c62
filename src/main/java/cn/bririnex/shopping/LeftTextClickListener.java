/*
 * Forwards a debounced click on the back text to ShoppingCartFragment.onClick, which finishes a
 * ShoppingCartActivity host; the generated binder attaches it.
 */
package cn.bririnex.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftTextClickListener extends DebouncingOnClickListener
{
  final ShoppingCartFragment$$ViewBinder binder;
  final ShoppingCartFragment fragment;

  LeftTextClickListener(ShoppingCartFragment$$ViewBinder binder, ShoppingCartFragment fragment)
  {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view)
  {
    fragment.onClick(view);
  }
}
