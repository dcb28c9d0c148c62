/*
 * Binds the four views of a shop row holder. bind finds each required view in the source by its
 * resource ID and casts it into the matching holder field, using the quoted field name in any
 * error. unbind sets the same four fields back to null so the holder no longer refers to the
 * views.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ShoppingCartListAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time if the layout lacks the ID, and names the field in
        // its message.
        view = finder.findRequiredView(source, R.id.iv_select_shopping, "field 'ivSelectShopping'");
        target.ivSelectShopping = finder.castView(view, R.id.iv_select_shopping, "field 'ivSelectShopping'");
        view = finder.findRequiredView(source, R.id.iv_shopping_icon, "field 'ivShoppingIcon'");
        target.ivShoppingIcon = finder.castView(view, R.id.iv_shopping_icon, "field 'ivShoppingIcon'");
        view = finder.findRequiredView(source, R.id.tv_shopping_name, "field 'tvShoppingName'");
        target.tvShoppingName = finder.castView(view, R.id.tv_shopping_name, "field 'tvShoppingName'");
        view = finder.findRequiredView(source, R.id.ll_product_list, "field 'llProductList'");
        target.llProductList = finder.castView(view, R.id.ll_product_list, "field 'llProductList'");
    }

    @Override public void unbind(T target) {
        target.ivSelectShopping = null;
        target.ivShoppingIcon = null;
        target.tvShoppingName = null;
        target.llProductList = null;
    }
}
