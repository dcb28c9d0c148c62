package cn.bririnex.home;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity$$ViewBinder searchactivity_viewbinder, SearchActivity searchactivity)
    {
        binder = searchactivity_viewbinder;
        activity = searchactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Only the position is passed on, not the item or the clicked view.
        activity.onItemClick(i);
    }
}
