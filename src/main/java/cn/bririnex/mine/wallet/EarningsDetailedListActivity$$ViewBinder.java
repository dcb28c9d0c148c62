/*
 * Binds the title, the TabLayout and the ViewPager of EarningsDetailedListActivity from its
 * layout. bind locates each id with findRequiredView and casts it to the field's type, and unbind
 * sets all three fields to null again.
 */
package cn.bririnex.mine.wallet;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class EarningsDetailedListActivity$$ViewBinder<T extends EarningsDetailedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
