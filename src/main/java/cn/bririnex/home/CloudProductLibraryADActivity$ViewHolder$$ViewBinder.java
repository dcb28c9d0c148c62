/*
 * Wires one grid cell's six views into a CloudProductLibraryADActivity.ViewHolder and releases
 * them. bind runs for each inflated cell through ButterKnife.bind in the ViewHolder constructor.
 * It looks up each view by resource ID with findRequiredView, which fails with an error naming the
 * quoted field if the cell layout lacks it, and casts the view to the field's type.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CloudProductLibraryADActivity$ViewHolder$$ViewBinder<T extends CloudProductLibraryADActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulls the same six fields so the holder no longer references the cell's views.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvProductName = null;
    target.tvMemberPrice = null;
    target.tvRetailPrice = null;
    target.tvProductAddOperation = null;
    target.tvProductEarnings = null;
  }
}
