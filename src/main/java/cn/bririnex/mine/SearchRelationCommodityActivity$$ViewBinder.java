/*
 * Binds the search screen's views to its activity fields and wires up the list's item clicks. Each
 * field gets a view that must exist in the layout, cast to the field's declared type; unbind
 * clears those fields again.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class SearchRelationCommodityActivity$$ViewBinder
        <T extends SearchRelationCommodityActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        View view;
        // One view lookup serves both the lvRecentlySearchList field and the item click listener.
        // findRequiredView throws when the id is absent, naming both uses in its message.
        view = (View) finder.findRequiredView(source, R.id.lv_recently_search_list, "field 'lvRecentlySearchList' and method 'onItemClick'");
        target.lvRecentlySearchList = finder.castView(view, R.id.lv_recently_search_list, "field 'lvRecentlySearchList'");
        ((AdapterView<?>) view).setOnItemClickListener(new SearchRelationItemClickListener(this, target));
        target.llRecentlySearch = finder.castView((View) finder.findRequiredView(source, R.id.ll_recently_search, "field 'llRecentlySearch'"), R.id.ll_recently_search, "field 'llRecentlySearch'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.lvRecentlySearchList = null;
        target.llRecentlySearch = null;
    }

}
