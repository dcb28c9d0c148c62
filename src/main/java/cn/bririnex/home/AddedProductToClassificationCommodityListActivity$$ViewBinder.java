/*
 * Binds the product-picker activity's views by resource ID. bind finds each required view in the
 * source and casts it into the matching field of the target. unbind nulls the same four fields so
 * the activity no longer holds those views.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

import com.zeno.gridviewloadmore.PullToRefreshLayout;
import com.zeno.gridviewloadmore.PullableGridView;

public class AddedProductToClassificationCommodityListActivity$$ViewBinder<T extends AddedProductToClassificationCommodityListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is not in the layout,
    // so all four IDs must exist in the activity's content view.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.vf_classification_detail, "field 'vfClassificationDetail'");
    target.vfClassificationDetail = finder.castView(view, R.id.vf_classification_detail, "field 'vfClassificationDetail'");
    view = finder.findRequiredView(source, R.id.gv_product_manage_add, "field 'gvProductManageAdd'");
    target.gvProductManageAdd = finder.castView(view, R.id.gv_product_manage_add, "field 'gvProductManageAdd'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.vfClassificationDetail = null;
    target.gvProductManageAdd = null;
    target.refreshView = null;
  }
}
