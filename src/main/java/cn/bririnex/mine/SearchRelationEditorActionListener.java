package cn.bririnex.mine;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchRelationEditorActionListener implements TextView.OnEditorActionListener {
  final SearchRelationCommodityActivity activity;

  boolean armed;

  SearchRelationEditorActionListener(SearchRelationCommodityActivity activity) {
    this.activity = activity;
    armed = true;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // The flag flips on every call, so only every other key event call runs the search; a
    // soft-keyboard action without a key event always does
    if (!armed && event != null) {
      armed = true;

      return false;
    }

    // Flipped before the action check, so an ignored action id still uses up this turn.
    armed = false;

    if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_NULL) {
      return false;
    }

    String searchText = activity.etSearch.getText().toString();

    activity.searchCommodity();

    // Empty text still searches but never enters history; a repeated term keeps its old place.
    if (!TextUtils.isEmpty(searchText)) {
      if (!activity.historyList.contains(searchText)) {
        activity.historyList.add(0, searchText);
      }

      activity.llRecentlySearch.setVisibility(View.VISIBLE);
      activity.adapter.notifyDataSetChanged();
    }

    return true;
  }
}
