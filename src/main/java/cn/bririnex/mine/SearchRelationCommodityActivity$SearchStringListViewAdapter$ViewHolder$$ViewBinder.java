/*
 * Fills a history row holder's name text and delete icon from the row's inflated view, and nulls
 * both fields on unbind. The holder's constructor runs this, so both views exist before getView
 * writes to them.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class SearchRelationCommodityActivity$SearchStringListViewAdapter$ViewHolder$$ViewBinder<T extends SearchRelationCommodityActivity.SearchStringListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.ivSearchDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'"), R.id.iv_search_delete, "field 'ivSearchDelete'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.ivSearchDelete = null;
    }


}
