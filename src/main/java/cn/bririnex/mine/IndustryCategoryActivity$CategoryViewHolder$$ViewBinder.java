/*
 * Fills a CategoryViewHolder's icon, name and sub-category grid from one inflated category row;
 * the holder's constructor calls it through ButterKnife.bind, so each new row is looked up once
 * and then reused by tag.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class IndustryCategoryActivity$CategoryViewHolder$$ViewBinder<T extends cn.bririnex.mine.IndustryCategoryActivity.CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    target.ivCategoryIcon = finder.castView(view, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.gv_sub_category, "field 'gvSubCategory'");
    target.gvSubCategory = finder.castView(view, R.id.gv_sub_category, "field 'gvSubCategory'");
  }

  /**
   * Only the holder's references are cleared; the row views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
    target.gvSubCategory = null;
  }
}
