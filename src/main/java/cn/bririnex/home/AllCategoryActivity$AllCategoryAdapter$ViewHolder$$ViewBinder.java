/*
 * Resolves a grid cell's icon, name and container views by id inside the inflated cell passed as
 * source, and nulls them again in unbind. The holder's constructor triggers bind, so each cell is
 * looked up once, when it is first inflated, and is reused afterwards through the view tag.
 */
package cn.bririnex.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class AllCategoryActivity$AllCategoryAdapter$ViewHolder$$ViewBinder<T extends AllCategoryActivity.AllCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    target.ivCategoryIcon = (ImageView) finder.castView(view, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = (TextView) finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.rl_category_item, "field 'rlCategoryItem'");
    target.rlCategoryItem = (RelativeLayout) finder.castView(view, R.id.rl_category_item, "field 'rlCategoryItem'");
  }

  @Override public void unbind(T target) {
    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
    target.rlCategoryItem = null;
  }
}
