/*
 * Binds one grid cell's views for the adapter's ViewHolder. bind fills the image, name, price,
 * operation container and operation label fields from the inflated item view. unbind clears the
 * same fields.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class AddedProductToClassificationCommodityListActivity$MyListAdapter$ViewHolder$$ViewBinder<T extends AddedProductToClassificationCommodityListActivity.MyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the item layout must contain all five IDs; castView then checks
    // that the found view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_commodity_name, "field 'tvCommodityName'");
    target.tvCommodityName = finder.castView(view, R.id.tv_commodity_name, "field 'tvCommodityName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.ll_class_product_add_operation, "field 'llAddOperation'");
    target.llAddOperation = finder.castView(view, R.id.ll_class_product_add_operation, "field 'llAddOperation'");
    view = finder.findRequiredView(source, R.id.tv_operation_name, "field 'tvOperationName'");
    target.tvOperationName = finder.castView(view, R.id.tv_operation_name, "field 'tvOperationName'");
  }

  /**
   * Nulls exactly the fields bind filled, releasing the cell's views.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvCommodityName = null;
    target.tvAmount = null;
    target.llAddOperation = null;
    target.tvOperationName = null;
  }
}
