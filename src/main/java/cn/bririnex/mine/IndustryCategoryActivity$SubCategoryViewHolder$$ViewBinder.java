/*
 * Looks up the single name text view in a sub-category cell and stores it in
 * SubCategoryViewHolder, failing with the quoted field name if the id is missing or the view is of
 * another type.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class IndustryCategoryActivity$SubCategoryViewHolder$$ViewBinder<T extends cn.bririnex.mine.IndustryCategoryActivity.SubCategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sub_category_name, "field 'tvSubCategoryName'");
    target.tvSubCategoryName = finder.castView(view, R.id.tv_sub_category_name, "field 'tvSubCategoryName'");
  }

  @Override public void unbind(T target) {
    target.tvSubCategoryName = null;
  }
}
