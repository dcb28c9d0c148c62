/*
 * Binds a store-section row: it finds the section-name text view and the goods grid inside the row
 * view given to the holder's constructor and stores them, and unbind clears both.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyStoreFragment$ViewHolder$$ViewBinder<T extends cn.bririnex.home.MyStoreFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_store_type_name, "field 'tvStoreTypeName'");
    target.tvStoreTypeName = finder.castView(view, R.id.tv_store_type_name, "field 'tvStoreTypeName'");
    view = finder.findRequiredView(source, R.id.gv_my_store_goods, "field 'gvMyStoreGoods'");
    target.gvMyStoreGoods = finder.castView(view, R.id.gv_my_store_goods, "field 'gvMyStoreGoods'");
  }

  /**
   * Clearing both fields leaves the holder with no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStoreTypeName = null;
    target.gvMyStoreGoods = null;
  }
}
