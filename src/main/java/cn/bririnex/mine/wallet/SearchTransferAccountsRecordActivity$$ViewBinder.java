/*
 * Connects the search screen's search box, history list and history container to their fields. It
 * also forwards list item taps to target.onItemClick with only the tapped position.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class SearchTransferAccountsRecordActivity$$ViewBinder<T extends cn.bririnex.mine.wallet.SearchTransferAccountsRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_recently_search_list, "field 'lvRecentlySearchList' and method 'onItemClick'");
    target.lvRecentlySearchList = finder.castView(view, R.id.lv_recently_search_list, "field 'lvRecentlySearchList'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position p2 is forwarded; the adapter view, row view and id are dropped,
          // because the activity reads the entry from its own history list.
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recently_search, "field 'llRecentlySearch'");
    target.llRecentlySearch = finder.castView(view, R.id.ll_recently_search, "field 'llRecentlySearch'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.lvRecentlySearchList = null;
    target.llRecentlySearch = null;
  }
}
