/*
 * Binds the seven views of one commodity grid row to the fields of
 * CommodityManageAdapter.ViewHolder and clears them again. bind looks up each required id inside
 * the row passed as source and casts it to the field type; ManageLeftOperation and
 * ManageRightOperation take the iv_manage_left_operation and iv_manage_right_operation ids and are
 * typed TextView in the holder. unbind nulls the same fields. The holder's constructor reaches
 * this binding through ButterKnife.bind(this, view).
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CommodityManageActivity$CommodityManageAdapter$ViewHolder$$ViewBinder<T extends CommodityManageActivity.CommodityManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the inflated row view; a row layout lacking any of these ids makes the lookup
     * fail, naming the quoted field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
        target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
        view = finder.findRequiredView(source, R.id.iv_manage_left_operation, "field 'ManageLeftOperation'");
        target.ManageLeftOperation = finder.castView(view, R.id.iv_manage_left_operation, "field 'ManageLeftOperation'");
        view = finder.findRequiredView(source, R.id.iv_manage_right_operation, "field 'ManageRightOperation'");
        target.ManageRightOperation = finder.castView(view, R.id.iv_manage_right_operation, "field 'ManageRightOperation'");
        view = finder.findRequiredView(source, R.id.tv_product_earnings, "field 'tvProductEarning'");
        target.tvProductEarning = finder.castView(view, R.id.tv_product_earnings, "field 'tvProductEarning'");
        view = finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'");
        target.tvMemberPrice = finder.castView(view, R.id.tv_member_price, "field 'tvMemberPrice'");
        view = finder.findRequiredView(source, R.id.tv_retail_price, "field 'tvRetailPrice'");
        target.tvRetailPrice = finder.castView(view, R.id.tv_retail_price, "field 'tvRetailPrice'");
    }

    /**
     * Clears the same seven fields bind assigned, so the holder keeps no references to the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.ivImg = null;
        target.tvCommodityName = null;
        target.ManageLeftOperation = null;
        target.ManageRightOperation = null;
        target.tvProductEarning = null;
        target.tvMemberPrice = null;
        target.tvRetailPrice = null;
    }
}
