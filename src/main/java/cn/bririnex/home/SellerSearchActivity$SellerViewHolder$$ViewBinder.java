/*
 * Binds the eight views of one shop result row into a SellerViewHolder. Each id is looked up and
 * then cast to the type of the matching holder field. Butter Knife raises an error naming the
 * field when a view is missing or has the wrong type. For example, the id iv_seller_pic must be a
 * CustomHWImageView and rb_offline_grade a RatingBar. unbind sets all eight fields back to null,
 * so the holder no longer refers to the row's views. The descriptions passed to each lookup only
 * serve those error messages.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

// Generated code from Butter Knife. Do not modify!
public class SellerSearchActivity$SellerViewHolder$$ViewBinder<T extends SellerSearchActivity.SellerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    target.rbOfflineGrade = finder.castView(view, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
  }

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
