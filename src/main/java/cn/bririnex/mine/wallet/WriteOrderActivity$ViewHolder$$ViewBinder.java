/*
 * Binds the views of one shop row of the order screen onto a WriteOrderActivity.ViewHolder: bind
 * finds each id in source, casts it to the holder field's type and stores it, and unbind nulls the
 * same eight fields. No listeners are attached here; ProductAdapter sets them on the holder's
 * views after binding.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;

public class WriteOrderActivity$ViewHolder$$ViewBinder<T extends cn.bririnex.mine.wallet.WriteOrderActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so a row layout lacking any of these ids fails to bind rather than
    // leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_pic_1, "field 'ivProductPic1'");
    target.ivProductPic1 = (CustomHWImageView) finder.castView(view, R.id.iv_product_pic_1, "field 'ivProductPic1'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_pic_2, "field 'ivProductPic2'");
    target.ivProductPic2 = (CustomHWImageView) finder.castView(view, R.id.iv_product_pic_2, "field 'ivProductPic2'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_pic_3, "field 'ivProductPic3'");
    target.ivProductPic3 = (CustomHWImageView) finder.castView(view, R.id.iv_product_pic_3, "field 'ivProductPic3'");
    // The view with id rl_shop_product is stored in rlProductPic, the area the adapter later makes
    // clickable to open the shop's product list.
    view = (View) finder.findRequiredView(source, R.id.rl_shop_product, "field 'rlProductPic'");
    target.rlProductPic = (RelativeLayout) finder.castView(view, R.id.rl_shop_product, "field 'rlProductPic'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = (TextView) finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    view = (View) finder.findRequiredView(source, R.id.et_buyer_feedback, "field 'etBuyerFeedback'");
    target.etBuyerFeedback = (EditText) finder.castView(view, R.id.et_buyer_feedback, "field 'etBuyerFeedback'");
    view = (View) finder.findRequiredView(source, R.id.ll_input_comment, "field 'llInputComment'");
    target.llInputComment = (LinearLayout) finder.castView(view, R.id.ll_input_comment, "field 'llInputComment'");
  }

  /**
   * unbind clears every field that bind set, so the holder keeps no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStoreName = null;
    target.ivProductPic1 = null;
    target.ivProductPic2 = null;
    target.ivProductPic3 = null;
    target.rlProductPic = null;
    target.tvProductCount = null;
    target.etBuyerFeedback = null;
    target.llInputComment = null;
  }
}
