/*
 * Item click listener that reduces an adapter-view click to the tapped row's position and passes
 * only that to the activity's onItemClick, so the parent, row view and row id are discarded.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.AdapterView;

class SearchRelationItemClickListener implements AdapterView.OnItemClickListener {
  final SearchRelationCommodityActivity$$ViewBinder binder;
  final SearchRelationCommodityActivity activity;

  SearchRelationItemClickListener(SearchRelationCommodityActivity$$ViewBinder binder,
      SearchRelationCommodityActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.onItemClick(position);
  }
}
