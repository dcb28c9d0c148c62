/*
 * Fills SellerDetailActivity.ViewHolder.ivPic with the iv_pic ImageView of one store-picture grid
 * cell, failing if the cell lacks it, and clears the field again on unbind.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class SellerDetailActivity$ViewHolder$$ViewBinder<T extends SellerDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
  }
}
