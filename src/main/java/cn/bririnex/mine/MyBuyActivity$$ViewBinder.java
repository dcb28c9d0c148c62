/*
 * Wires MyBuyActivity's title text, pager and tab strip to their layout views by id in bind, and
 * drops those references in unbind.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyBuyActivity$$ViewBinder<T extends cn.bririnex.mine.MyBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails here, and the quoted string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_my_order, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
