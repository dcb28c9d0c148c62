/*
 * Forwards a debounced click on the checkout button to ShoppingCartFragment.onClick, which picks
 * checkout or delete; the generated binder attaches it.
 */
package cn.bririnex.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoAccountClickListener extends DebouncingOnClickListener
{
  final ShoppingCartFragment$$ViewBinder binder;
  final ShoppingCartFragment fragment;

  GoAccountClickListener(ShoppingCartFragment$$ViewBinder binder, ShoppingCartFragment fragment)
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
