/*
 * Binds one goods cell by finding the image, the name and the two price text views in the cell
 * view and assigning them to the holder; binding fails at once if any id is missing, and unbind
 * nulls all four.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class MyStoreFragment$ViewHolder2$$ViewBinder<T extends cn.bririnex.home.MyStoreFragment.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivImg is filled later by the image loader, and the two price views receive the HTML-styled
    // price strings.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvAmount = null;
    target.tvOriginalPrice = null;
  }
}
