/*
 * Connects the thirteen view fields of NewShopkeeperDiaryActivity to views in its layout. These
 * cover the title bar, the text input with its character counter, the picture grid, and the
 * selected product's image, flipper, name, stock, sales, status and price. bind looks up each id
 * through the finder and casts it to the field's type; the finder fails with the quoted field
 * description when a required view is missing. unbind clears every field bound here.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class NewShopkeeperDiaryActivity$$ViewBinder<T extends NewShopkeeperDiaryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, so a missing id stops binding at the first field that has no
   * view and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_content_number, "field 'tvContentNumber'");
    target.tvContentNumber = finder.castView(view, R.id.tv_content_number, "field 'tvContentNumber'");
    view = finder.findRequiredView(source, R.id.cgv_choose_pic, "field 'cgvChoosePic'");
    target.cgvChoosePic = finder.castView(view, R.id.cgv_choose_pic, "field 'cgvChoosePic'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.vf_add_product, "field 'vfAddProduct'");
    target.vfAddProduct = finder.castView(view, R.id.vf_add_product, "field 'vfAddProduct'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_commodity_stock, "field 'tvCommodityStock'");
    target.tvCommodityStock = finder.castView(view, R.id.tv_commodity_stock, "field 'tvCommodityStock'");
    view = finder.findRequiredView(source, R.id.tv_commodity_sales_volume, "field 'tvCommoditySalesVolume'");
    target.tvCommoditySalesVolume = finder.castView(view, R.id.tv_commodity_sales_volume, "field 'tvCommoditySalesVolume'");
    view = finder.findRequiredView(source, R.id.tv_earnings, "field 'tvEarnings'");
    target.tvEarnings = finder.castView(view, R.id.tv_earnings, "field 'tvEarnings'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  /**
   * Nulls exactly the fields that bind set, so no views stay reachable from the activity after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.etContent = null;
    target.tvContentNumber = null;
    target.cgvChoosePic = null;
    target.ivImg = null;
    target.vfAddProduct = null;
    target.tvCommodityName = null;
    target.tvCommodityStock = null;
    target.tvCommoditySalesVolume = null;
    target.tvEarnings = null;
    target.tvAmount = null;
  }
}
