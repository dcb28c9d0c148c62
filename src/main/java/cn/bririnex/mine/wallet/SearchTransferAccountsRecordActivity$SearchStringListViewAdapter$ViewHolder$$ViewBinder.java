/*
 * Fills a history row holder's text and delete-icon fields from the row view, and clears both
 * fields again in unbind.
 */
package cn.bririnex.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class SearchTransferAccountsRecordActivity$SearchStringListViewAdapter$ViewHolder$$ViewBinder<T extends cn.bririnex.mine.wallet.SearchTransferAccountsRecordActivity.SearchStringListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.ivSearchDelete = null;
  }
}
