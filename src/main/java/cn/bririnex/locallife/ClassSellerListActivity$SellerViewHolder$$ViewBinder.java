/*
 * Fills a seller row holder from one inflated row view. bind looks up each required view by id and
 * casts it into the holder field the adapter writes. unbind sets every one of those fields back to
 * null. The adapter's getView writes to these fields right after constructing a holder, so they
 * must all be bound by then. A row layout lacking any of the ids makes bind fail instead of
 * leaving a field null.
 */
package cn.bririnex.locallife;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ClassSellerListActivity$SellerViewHolder$$ViewBinder<T extends ClassSellerListActivity.SellerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_vicinity_seller_name, "field 'tvVicinitySellerName'");
    target.tvVicinitySellerName = finder.castView(view, R.id.tv_vicinity_seller_name, "field 'tvVicinitySellerName'");
    view = finder.findRequiredView(source, R.id.tv_vicinity_distance, "field 'tvVicinityDistance'");
    target.tvVicinityDistance = finder.castView(view, R.id.tv_vicinity_distance, "field 'tvVicinityDistance'");
    view = finder.findRequiredView(source, R.id.iv_item_allow_right, "field 'ivItemAllowRight'");
    target.ivItemAllowRight = finder.castView(view, R.id.iv_item_allow_right, "field 'ivItemAllowRight'");
    view = finder.findRequiredView(source, R.id.tv_seller_address, "field 'tvSellerAddress'");
    target.tvSellerAddress = finder.castView(view, R.id.tv_seller_address, "field 'tvSellerAddress'");
    view = finder.findRequiredView(source, R.id.tv_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
    target.tvSellerDiscount = finder.castView(view, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
    view = finder.findRequiredView(source, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    // The rating bar is the last binding; getView hides it whenever the seller's grade is zero or
    // below.
    target.rbOfflineGrade = finder.castView(view, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
  }

  /**
   * Clearing the fields drops the holder's references to its row views, while the holder itself
   * stays in the row's tag.
   */
  @Override public void unbind(T target) {
    target.ivSellerPic = null;
    target.tvVicinitySellerName = null;
    target.tvVicinityDistance = null;
    target.ivItemAllowRight = null;
    target.tvSellerAddress = null;
    target.tvSellerType = null;
    target.tvSellerDiscount = null;
    target.rbOfflineGrade = null;
  }
}
