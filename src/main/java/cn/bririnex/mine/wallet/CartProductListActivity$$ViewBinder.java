/*
 * Binds the title text view and the product ListView of CartProductListActivity from the
 * activity's layout. bind finds each id with findRequiredView and casts it to the field's type.
 * unbind sets both fields back to null.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

public class CartProductListActivity$$ViewBinder<T extends CartProductListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.lv_product_list, "field 'lvProductList'");
    target.lvProductList = finder.castView(view, R.id.lv_product_list, "field 'lvProductList'");
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.lvProductList = null;
  }
}
