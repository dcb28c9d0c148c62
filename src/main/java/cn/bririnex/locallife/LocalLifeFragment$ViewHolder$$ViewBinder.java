/*
 * Binds a category grid cell: bind finds the required icon and name views by id and stores them in
 * the holder, and unbind clears both fields, with no listeners attached.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class LocalLifeFragment$ViewHolder$$ViewBinder<T extends LocalLifeFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A cell layout that lacks either id fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    target.ivCategoryIcon = finder.castView(view, R.id.iv_category_icon, "field 'ivCategoryIcon'");
    view = finder.findRequiredView(source, R.id.tv_category_name, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tv_category_name, "field 'tvCategoryName'");
  }

  @Override public void unbind(T target) {
    target.ivCategoryIcon = null;
    target.tvCategoryName = null;
  }
}
