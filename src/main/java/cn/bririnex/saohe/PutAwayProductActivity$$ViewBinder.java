/*
 * Fills the view fields of a PutAwayProductActivity from the views found under source, and clears
 * them again on unbind. Each field is looked up by id with findRequiredView, which fails with the
 * quoted description when the view is missing, and castView then casts it to the field's type.
 * Only the confirm button also gets a click handler. Because every lookup is required, bind can
 * only succeed once the activity's layout holds all ten ids.
 */
package cn.bririnex.saohe;

import android.view.View;

public class PutAwayProductActivity$$ViewBinder<T extends cn.bririnex.saohe.PutAwayProductActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'");
    target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
    target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view = finder.findRequiredView(source, R.id.gv_select_product, "field 'gvSelectProduct'");
    target.gvSelectProduct = finder.castView(view, R.id.gv_select_product, "field 'gvSelectProduct'");
    // The description names both the field and putawayProduct, since this one view serves as a
    // field and as the source of a click method.
    view = finder.findRequiredView(source, R.id.btn_select_product_ok, "field 'btnSelectProductOk' and method 'putawayProduct'");
    target.btnSelectProductOk = finder.castView(view, R.id.btn_select_product_ok, "field 'btnSelectProductOk'");
    // PutawayProductClickListener receives this binder and the target. The listener stays on the
    // view after unbind, which only nulls the fields.
    view.setOnClickListener(new PutawayProductClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_select_ok, "field 'llSelectOk'");
    target.llSelectOk = finder.castView(view, R.id.ll_select_ok, "field 'llSelectOk'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.tvLeftText = null;
    target.llTopLeft = null;
    target.tvCenter = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.gvSelectProduct = null;
    target.btnSelectProductOk = null;
    target.llSelectOk = null;
    target.refreshView = null;
  }
}
