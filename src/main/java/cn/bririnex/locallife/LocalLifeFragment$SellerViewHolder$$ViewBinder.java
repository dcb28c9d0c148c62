/*
 * Fills a seller row holder from an inflated row view. bind finds each of the seven required views
 * by id and casts it into the holder field of the same name, and unbind sets all seven back to
 * null. No click listeners are attached, so the row shows only what the list adapter writes into
 * these fields.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class LocalLifeFragment$SellerViewHolder$$ViewBinder<T extends LocalLifeFragment.SellerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The picture view is cast to the holder's custom image type, so the row layout must use that
    // type at this id or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_vicinity_seller_name, "field 'tvVicinitySellerName'");
    target.tvVicinitySellerName = finder.castView(view, R.id.tv_vicinity_seller_name, "field 'tvVicinitySellerName'");
    view = finder.findRequiredView(source, R.id.tv_vicinity_distance, "field 'tvVicinityDistance'");
    target.tvVicinityDistance = finder.castView(view, R.id.tv_vicinity_distance, "field 'tvVicinityDistance'");
    view = finder.findRequiredView(source, R.id.tv_seller_address, "field 'tvSellerAddress'");
    target.tvSellerAddress = finder.castView(view, R.id.tv_seller_address, "field 'tvSellerAddress'");
    view = finder.findRequiredView(source, R.id.tv_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
    target.tvSellerDiscount = finder.castView(view, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
    view = finder.findRequiredView(source, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    target.rbOfflineGrade = finder.castView(view, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
  }

  /**
   * Clearing mirrors bind one for one, so a new field must be added in both places.
   */
  @Override public void unbind(T target) {
    target.ivSellerPic = null;
    target.tvVicinitySellerName = null;
    target.tvVicinityDistance = null;
    target.tvSellerAddress = null;
    target.tvSellerType = null;
    target.tvSellerDiscount = null;
    target.rbOfflineGrade = null;
  }
}
