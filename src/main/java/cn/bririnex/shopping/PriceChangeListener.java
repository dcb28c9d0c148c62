/*
 * Shows the adapter's reported total in the footer rounded to two decimals, so 12.5 becomes
 * "12.50" inside the total_price_count_str template.
 */
package cn.bririnex.shopping;

import cn.bririnex.home.ShoppingCartListAdapter;
import cn.bririnex.saohe.R;

class PriceChangeListener
  implements ShoppingCartListAdapter.TotalPriceListener
{
  final ShoppingCartFragment fragment;

  PriceChangeListener(ShoppingCartFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onTotalPriceChanged(double totalPrice)
  {
    fragment.tvProductPriceCount.setText(fragment.
            getString(R.string.total_price_count_str, String.format("%.2f", totalPrice)));
  }
}
