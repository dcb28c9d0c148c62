/*
 * Binds the store name text and the product LinearLayout of one CartProductListActivity row to its
 * ViewHolder. bind looks up each id in the inflated row with findRequiredView and casts it, and
 * unbind clears both fields.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CartProductListActivity$ViewHolder$$ViewBinder<T extends CartProductListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'");
    target.llProductList = finder.castView(view, R.id.ll_product_list, "field 'llProductList'");
  }

  @Override public void unbind(T target) {
    target.tvStoreName = null;
    target.llProductList = null;
  }
}
