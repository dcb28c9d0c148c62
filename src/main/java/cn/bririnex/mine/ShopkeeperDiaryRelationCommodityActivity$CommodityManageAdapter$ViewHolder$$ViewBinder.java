/*
 * Fills a list row's ViewHolder with the seven views of the row layout, working like the activity
 * binder but with the inflated row view as the source. The ViewHolder constructor triggers it
 * through ButterKnife.bind. getView then reuses the holder kept in the row's tag, so these lookups
 * run once per inflated row rather than once per displayed item.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class ShopkeeperDiaryRelationCommodityActivity$CommodityManageAdapter$ViewHolder$$ViewBinder<T extends ShopkeeperDiaryRelationCommodityActivity.CommodityManageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a row layout missing any of them makes bind fail with the quoted
   * field name instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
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
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
  }

  /**
   * Clears the seven view references set in bind and touches nothing else on the holder.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvCommodityName = null;
    target.tvCommodityStock = null;
    target.tvCommoditySalesVolume = null;
    target.tvEarnings = null;
    target.tvAmount = null;
    target.tvRelation = null;
  }
}
