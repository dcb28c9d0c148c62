/*
 * Binds the four views that CloudProductLibraryADActivity uses to its fields by resource ID, and
 * clears them again. bind looks up each view with findRequiredView, which in ButterKnife fails
 * with an error naming the quoted field when the ID is absent from the layout, then casts the view
 * to the field's type; unbind sets the same four fields to null.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class CloudProductLibraryADActivity$$ViewBinder<T extends CloudProductLibraryADActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.gv_product_library, "field 'gvProductLibrary'");
    target.gvProductLibrary = finder.castView(view, R.id.gv_product_library, "field 'gvProductLibrary'");
    view = finder.findRequiredView(source, R.id.vf_added_commodity, "field 'vfAddedCommodity'");
    target.vfAddedCommodity = finder.castView(view, R.id.vf_added_commodity, "field 'vfAddedCommodity'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.refreshView = null;
    target.gvProductLibrary = null;
    target.vfAddedCommodity = null;
  }
}
