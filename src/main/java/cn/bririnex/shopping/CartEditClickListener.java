/*
 * Forwards a debounced click on the cart edit view to ShoppingCartFragment.onClick, which picks
 * the action by view id; the generated binder attaches it.
 */
package cn.bririnex.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartEditClickListener extends DebouncingOnClickListener
{
  final ShoppingCartFragment$$ViewBinder binder;
  final ShoppingCartFragment fragment;

  CartEditClickListener(ShoppingCartFragment$$ViewBinder binder, ShoppingCartFragment fragment)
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
