/*
 * Binds SearchActivity's views once its layout exists. It looks up three views by id and casts
 * each into the activity's matching field. The history list also gets an item-click listener that
 * passes only the tapped position to onItemClick. unbind clears the same three fields.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.lv_recently_search_list, "field 'lvRecentlySearchList' and method 'onItemClick'");
    target.lvRecentlySearchList = finder.castView(view, R.id.lv_recently_search_list, "field 'lvRecentlySearchList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The listener drops the adapter view, row view and row id, so onItemClick receives only
          // the position within the adapter.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recently_search, "field 'llRecentlySearch'");
    target.llRecentlySearch = finder.castView(view, R.id.ll_recently_search, "field 'llRecentlySearch'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.lvRecentlySearchList = null;
    target.llRecentlySearch = null;
  }
}
