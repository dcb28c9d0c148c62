/*
 * Fills the six view fields of a grid row's ViewHolder from the row view passed as source, and
 * clears them on unbind. Each view is looked up by id as a required view and cast to the field's
 * type. No listeners are set here.
 */
package cn.bririnex.saohe;

import android.view.View;

public class PutAwayProductActivity$PutawayProductAdapter$ViewHolder$$ViewBinder<T extends cn.bririnex.saohe.PutAwayProductActivity.PutawayProductAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product_img, "field 'ivProductImg'");
    target.ivProductImg = finder.castView(view, R.id.iv_product_img, "field 'ivProductImg'");
    // R.id.check is the selection mark that the adapter shows or hides for each product.
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_revenue, "field 'tvRevenue'");
    target.tvRevenue = finder.castView(view, R.id.tv_revenue, "field 'tvRevenue'");
    view = finder.findRequiredView(source, R.id.tv_vip_price, "field 'tvVipPrice'");
    target.tvVipPrice = finder.castView(view, R.id.tv_vip_price, "field 'tvVipPrice'");
    view = finder.findRequiredView(source, R.id.tv_regular_price, "field 'tvRegularPrice'");
    target.tvRegularPrice = finder.castView(view, R.id.tv_regular_price, "field 'tvRegularPrice'");
  }

  /**
   * Unbinding only drops the references and leaves the row views themselves as they are.
   */
  @Override public void unbind(T target) {
    target.ivProductImg = null;
    target.check = null;
    target.tvProductName = null;
    target.tvRevenue = null;
    target.tvVipPrice = null;
    target.tvRegularPrice = null;
  }
}
