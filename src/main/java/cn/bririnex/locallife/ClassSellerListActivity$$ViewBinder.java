/*
 * Connects ClassSellerListActivity to its layout. bind casts the title text, the pull-to-refresh
 * list and the view flipper into the target's fields and puts a click listener on the top-left
 * area. unbind nulls those three fields but leaves the listener in place. Each lookup is required,
 * so a layout missing one of these ids makes bind fail.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ClassSellerListActivity$$ViewBinder<T extends ClassSellerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.xlv_class_vicinity_local_life, "field 'xlvClassVicinityLocalLife'");
    target.xlvClassVicinityLocalLife = finder.castView(view, R.id.xlv_class_vicinity_local_life, "field 'xlvClassVicinityLocalLife'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new ClassSellerListClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.xlvClassVicinityLocalLife = null;
    target.vf = null;
  }
}
