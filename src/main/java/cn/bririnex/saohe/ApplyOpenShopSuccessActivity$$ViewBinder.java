/*
 * Looks up each of the four views the success screen needs by id and stores it in the activity's
 * matching field, then clears those fields on unbind. Each lookup goes through findRequiredView,
 * so the layout must contain every one of these ids for binding to succeed.
 */
package cn.bririnex.saohe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ApplyOpenShopSuccessActivity$$ViewBinder<T extends ApplyOpenShopSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recommended, "field 'tvRecommended'");
    target.tvRecommended = finder.castView(view, R.id.tv_recommended, "field 'tvRecommended'");
    view = finder.findRequiredView(source, R.id.tv_not_putaway, "field 'tvNotPutaway'");
    target.tvNotPutaway = finder.castView(view, R.id.tv_not_putaway, "field 'tvNotPutaway'");
    view = finder.findRequiredView(source, R.id.tv_apply_open_shop_ok, "field 'tvApplyOpenShopOk'");
    target.tvApplyOpenShopOk = finder.castView(view, R.id.tv_apply_open_shop_ok, "field 'tvApplyOpenShopOk'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'");
    target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
  }

  /**
   * Nulls all four fields so the activity stops holding its views through them.
   */
  @Override public void unbind(T target) {
    target.tvRecommended = null;
    target.tvNotPutaway = null;
    target.tvApplyOpenShopOk = null;
    target.llTopLeft = null;
  }
}
