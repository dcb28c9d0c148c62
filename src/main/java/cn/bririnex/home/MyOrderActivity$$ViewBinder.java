/*
 * Finds the title text, the order pager and the tab strip by id, fails if any of them is missing,
 * and casts each into the target's field; unbind sets the three fields back to null so the
 * activity drops its references to the views.
 */
package cn.bririnex.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_my_order, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.tvCenter = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
