/*
 * Binds SellerSearchActivity's layout. Four views are stored in fields: the keyword box, the
 * result list, the ViewFlipper and the search-target container. The back and search views are
 * looked up only to attach click listeners, and both forward to the activity's onClick, which
 * tells them apart by view id. unbind nulls the four fields only, so the click listeners stay
 * attached to their views.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;

// Generated code from Butter Knife. Do not modify!
public class SellerSearchActivity$$ViewBinder<T extends SellerSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_key, "field 'etSearchKey'");
    target.etSearchKey = finder.castView(view, R.id.et_search_key, "field 'etSearchKey'");
    view = finder.findRequiredView(source, R.id.xlv_search_local_life, "field 'xlvSearchLocalLife'");
    target.xlvSearchLocalLife = finder.castView(view, R.id.xlv_search_local_life, "field 'xlvSearchLocalLife'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.ll_search_target, "field 'llSearchTarget'");
    target.llSearchTarget = finder.castView(view, R.id.ll_search_target, "field 'llSearchTarget'");
    // No field is assigned here. The view is fetched only so onClick can be attached, and the
    // description says so if the id is missing.
    view = finder.findRequiredView(source, R.id.iv_page_back, "method 'onClick'");
    // DebouncingOnClickListener in Butter Knife shares one enabled flag across all its instances.
    // After a click it ignores further clicks until a posted re-enable runs, so a quick double tap
    // on search sends one request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search_seller, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.etSearchKey = null;
    target.xlvSearchLocalLife = null;
    target.vf = null;
    target.llSearchTarget = null;
  }
}
