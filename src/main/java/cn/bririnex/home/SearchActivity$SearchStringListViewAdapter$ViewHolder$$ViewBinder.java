/*
 * Binds the name text and the delete icon of one history row into its ViewHolder, failing with the
 * given description if either id is missing from the row layout. unbind sets both fields back to
 * null.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$SearchStringListViewAdapter$ViewHolder$$ViewBinder<T extends SearchActivity.SearchStringListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivSearchDelete = null;
  }
}
