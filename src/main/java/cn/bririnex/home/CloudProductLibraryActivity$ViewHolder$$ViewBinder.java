/*
 * Fills one product cell's holder with the six views of its item layout. Each view is looked up by
 * id under the cell's root and cast to the matching field type. unbind drops those six references.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class CloudProductLibraryActivity$ViewHolder$$ViewBinder<T extends CloudProductLibraryActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * ViewHolder's constructor calls ButterKnife.bind with the inflated item view, so source is
     * that one cell. The ids therefore resolve inside the cell and not across the whole grid.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'");
        target.tvMemberPrice = finder.castView(view, R.id.tv_member_price, "field 'tvMemberPrice'");
        view = finder.findRequiredView(source, R.id.tv_retail_price, "field 'tvRetailPrice'");
        target.tvRetailPrice = finder.castView(view, R.id.tv_retail_price, "field 'tvRetailPrice'");
        view = finder.findRequiredView(source, R.id.tv_product_add_operation, "field 'tvProductAddOperation'");
        target.tvProductAddOperation = finder.castView(view, R.id.tv_product_add_operation, "field 'tvProductAddOperation'");
        view = finder.findRequiredView(source, R.id.tv_product_earnings, "field 'tvProductEarnings'");
        target.tvProductEarnings = finder.castView(view, R.id.tv_product_earnings, "field 'tvProductEarnings'");
    }

    /**
     * Clears exactly the six fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.ivImg = null;
        target.tvProductName = null;
        target.tvMemberPrice = null;
        target.tvRetailPrice = null;
        target.tvProductAddOperation = null;
        target.tvProductEarnings = null;
    }
}
