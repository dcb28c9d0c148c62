/*
 * Fills the six view fields of a grid cell's holder from an inflated cell view, and clears them
 * again. bind finds each view by id inside the source view and casts it to the field's type. If a
 * view is absent, the lookup fails with the field description. unbind nulls the same six fields.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class ClassificationCommodityListActivity$ViewHolder$$ViewBinder<T extends ClassificationCommodityListActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once for each newly inflated cell, through the holder's constructor. A recycled cell
     * keeps the fields it was bound with first.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
        target.tvCommodityName = finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'"), R.id.tv_commodity_name, "field 'tvCommodityName'");
        target.tvClassProductDeleteOperation = finder.castView((View) finder.findRequiredView(source, R.id.tv_class_product_delete_operation, "field 'tvClassProductDeleteOperation'"), R.id.tv_class_product_delete_operation, "field 'tvClassProductDeleteOperation'");
        target.tvProductEarning = finder.castView((View) finder.findRequiredView(source, R.id.tv_product_earnings, "field 'tvProductEarning'"), R.id.tv_product_earnings, "field 'tvProductEarning'");
        target.tvMemberPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'"), R.id.tv_member_price, "field 'tvMemberPrice'");
        target.tvRetailPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_retail_price, "field 'tvRetailPrice'"), R.id.tv_retail_price, "field 'tvRetailPrice'");
    }

    /**
     * Leaves the holder with no view references. The holder object itself stays reachable wherever
     * it is stored.
     */
    @Override public void unbind(T target) {
        target.ivImg = null;
        target.tvCommodityName = null;
        target.tvClassProductDeleteOperation = null;
        target.tvProductEarning = null;
        target.tvMemberPrice = null;
        target.tvRetailPrice = null;
    }
}
