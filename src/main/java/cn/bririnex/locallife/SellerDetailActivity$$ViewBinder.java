/*
 * Connects SellerDetailActivity's view fields to its inflated layout and attaches its click
 * listeners. bind looks up each view by resource id through ButterKnife's Finder, whose
 * findRequiredView fails with the given description when the id is absent. castView then checks
 * the type and assigns the matching field. Five views get a listener, each built with this binder
 * and the target; three of them also fill fields, and two are looked up only for their listener.
 * unbind nulls every field that bind assigned but leaves the listeners on the views.
 */
package cn.bririnex.locallife;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

/**
 * The type parameter lets the same binder fill any subclass of SellerDetailActivity, since it only
 * touches fields declared there.
 */
public class SellerDetailActivity$$ViewBinder<T extends SellerDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup, so each setOnClickListener call must
   * directly follow the lookup of its own view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
    target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
    // The description names both field and method because a missing view here would break the
    // field and the click handler together.
    view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight' and method 'onClick'");
    target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
    // The listener is set only after castView succeeds, so a view of the wrong type throws before
    // it ever gets one.
    view.setOnClickListener(new SellerDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.gv_seller_store_pic, "field 'gvSellerStorePic'");
    target.gvSellerStorePic = finder.castView(view, R.id.gv_seller_store_pic, "field 'gvSellerStorePic'");
    view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight'");
    target.tvTopRight = finder.castView(view, R.id.tv_top_right, "field 'tvTopRight'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_seller_type, "field 'tvSellerType'");
    target.tvSellerType = finder.castView(view, R.id.tv_seller_type, "field 'tvSellerType'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.ll_seller_address, "field 'llSellerAddress' and method 'onClick'");
    target.llSellerAddress = finder.castView(view, R.id.ll_seller_address, "field 'llSellerAddress'");
    view.setOnClickListener(new SellerDetailAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_shop_phone_number, "field 'tvShopPhoneNumber'");
    target.tvShopPhoneNumber = finder.castView(view, R.id.tv_shop_phone_number, "field 'tvShopPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount, "field 'tvShopDiscount'");
    target.tvShopDiscount = finder.castView(view, R.id.tv_shop_discount, "field 'tvShopDiscount'");
    view = finder.findRequiredView(source, R.id.tv_shop_discount_end_date, "field 'tvShopDiscountEndDate'");
    target.tvShopDiscountEndDate = finder.castView(view, R.id.tv_shop_discount_end_date, "field 'tvShopDiscountEndDate'");
    view = finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'");
    target.ivShopPic = finder.castView(view, R.id.iv_shop_pic, "field 'ivShopPic'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    view = finder.findRequiredView(source, R.id.tv_post_consumer_pay, "field 'tvPostConsumerPay' and method 'onClick'");
    target.tvPostConsumerPay = finder.castView(view, R.id.tv_post_consumer_pay, "field 'tvPostConsumerPay'");
    // The pay view keeps this listener even when bindShopInfo makes it invisible for the shop's
    // owner; an invisible view receives no taps.
    view.setOnClickListener(new SellerDetailPayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_discount, "field 'llDiscount'");
    target.llDiscount = finder.castView(view, R.id.ll_discount, "field 'llDiscount'");
    view = finder.findRequiredView(source, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    target.rbOfflineGrade = finder.castView(view, R.id.rb_offline_grade, "field 'rbOfflineGrade'");
    // The back row and the call row carry no field, so bind only requires them to exist and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(new SellerDetailBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_call_seller_phone, "method 'onClick'");
    view.setOnClickListener(new SellerDetailCallClickListener(this, target));
  }

  /**
   * After this runs, any code that reads these fields gets null.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.ivTopRight = null;
    target.rlTopRight = null;
    target.gvSellerStorePic = null;
    target.tvTopRight = null;
    target.tvShopName = null;
    target.tvSellerType = null;
    target.tvShopAddress = null;
    target.llSellerAddress = null;
    target.tvShopPhoneNumber = null;
    target.tvShopDiscount = null;
    target.tvShopDiscountEndDate = null;
    target.ivShopPic = null;
    target.vf = null;
    target.tvPostConsumerPay = null;
    target.llDiscount = null;
    target.rbOfflineGrade = null;
  }
}
