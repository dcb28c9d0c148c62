/*
 * Forwards a tap on a search list row to SearchActivity.onItemClick, passing only the position. It
 * keeps the view binder that creates it.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity)
    {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.onItemClick(position);
    }
}
