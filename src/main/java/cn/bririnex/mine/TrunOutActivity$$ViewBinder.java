/*
 * Binds the transfer screen's title, top-right label, top-right container, tab strip and pager
 * into the activity. It attaches one click listener to the top-right container and another to the
 * back button. unbind nulls the five fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class TrunOutActivity$$ViewBinder<T extends TrunOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    // The top-right container is both kept in a field and given a listener, which is why its
    // description names both a field and a method.
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onClick'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    view.setOnClickListener(new TrunOutDetailListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    // The back button is found only to attach a listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new TrunOutBackListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.tvTopRight = null;
    target.rlTopRight = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
