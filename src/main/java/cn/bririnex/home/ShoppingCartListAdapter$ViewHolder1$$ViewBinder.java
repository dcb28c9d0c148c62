/*
 * Binds the nine views of an item row holder. For each resource ID, bind finds the required view
 * in the source and casts it into the matching field of the holder. unbind sets every one of those
 * fields back to null. Both methods list the pairs in the same order, so a field added to one has
 * to be added to the other.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ShoppingCartListAdapter$ViewHolder1$$ViewBinder<T extends ShoppingCartListAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    /**
     * castView converts to the field's declared type, so a layout view of another type fails here
     * at bind time rather than at first use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_select_product, "field 'ivSelectProduct'");
        target.ivSelectProduct = finder.castView(view, R.id.iv_select_product, "field 'ivSelectProduct'");
        view = finder.findRequiredView(source, R.id.iv_product_pic, "field 'ivProductPic'");
        target.ivProductPic = finder.castView(view, R.id.iv_product_pic, "field 'ivProductPic'");
        view = finder.findRequiredView(source, R.id.iv_right_allow, "field 'ivRightAllow'");
        target.ivRightAllow = finder.castView(view, R.id.iv_right_allow, "field 'ivRightAllow'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        // The title area is the view that the adapter makes open the product detail.
        view = finder.findRequiredView(source, R.id.rl_product_title, "field 'rlProductTitle'");
        target.rlProductTitle = finder.castView(view, R.id.rl_product_title, "field 'rlProductTitle'");
        view = finder.findRequiredView(source, R.id.tv_product_money, "field 'tvProductMoney'");
        target.tvProductMoney = finder.castView(view, R.id.tv_product_money, "field 'tvProductMoney'");
        view = finder.findRequiredView(source, R.id.iv_product_minus_num, "field 'ivProductMinusNum'");
        target.ivProductMinusNum = finder.castView(view, R.id.iv_product_minus_num, "field 'ivProductMinusNum'");
        view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
        target.tvProductCount = finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
        view = finder.findRequiredView(source, R.id.iv_product_add_num, "field 'ivProductAddNum'");
        target.ivProductAddNum = finder.castView(view, R.id.iv_product_add_num, "field 'ivProductAddNum'");
    }

    /**
     * Called when the holder is released; after this, the nulled fields must not be read.
     */
    @Override public void unbind(T target) {
        target.ivSelectProduct = null;
        target.ivProductPic = null;
        target.ivRightAllow = null;
        target.tvProductName = null;
        target.rlProductTitle = null;
        target.tvProductMoney = null;
        target.ivProductMinusNum = null;
        target.tvProductCount = null;
        target.ivProductAddNum = null;
    }
}
