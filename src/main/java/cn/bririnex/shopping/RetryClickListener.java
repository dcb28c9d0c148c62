/*
 * Forwards a debounced click on the retry image to ShoppingCartFragment.onClick, which shows
 * loading and re-requests the cart; the generated binder attaches it.
 */
package cn.bririnex.shopping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener
{
  final ShoppingCartFragment$$ViewBinder binder;
  final ShoppingCartFragment fragment;

  RetryClickListener(ShoppingCartFragment$$ViewBinder binder, ShoppingCartFragment fragment)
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
