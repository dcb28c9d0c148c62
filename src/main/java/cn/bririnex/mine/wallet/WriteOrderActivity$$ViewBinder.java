/*
 * Connects WriteOrderActivity's widget fields and click handling to an inflated layout. bind looks
 * each id up in source through the finder, casts the found view to the field's declared type and
 * stores it on target, then attaches listener objects to the address row and to the three pay
 * buttons. unbind only nulls the eight stored fields and leaves those listeners on the views, so
 * bind must run before any of these fields is read.
 */
package cn.bririnex.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomListView;
import cn.bririnex.utils.CustomWTextView;

public class WriteOrderActivity$$ViewBinder<T extends cn.bririnex.mine.wallet.WriteOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field or method in that failure; castView then checks the view against the field's
    // type.
    view = (View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = (CustomWTextView) finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name_and_phone, "field 'tvUserNameAndPhone'");
    target.tvUserNameAndPhone = (TextView) finder.castView(view, R.id.tv_user_name_and_phone, "field 'tvUserNameAndPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_full_address, "field 'tvFullAddress'");
    target.tvFullAddress = (TextView) finder.castView(view, R.id.tv_full_address, "field 'tvFullAddress'");
    // One lookup serves both the llUserAddress field and its click listener, which is why the
    // description names both.
    view = (View) finder.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'click'");
    target.llUserAddress = (LinearLayout) finder.castView(view, R.id.ll_user_address, "field 'llUserAddress'");
    view.setOnClickListener(new WriteOrderAddressClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.lv_write_order, "field 'lvWriteOrder'");
    target.lvWriteOrder = (CustomListView) finder.castView(view, R.id.lv_write_order, "field 'lvWriteOrder'");
    view = (View) finder.findRequiredView(source, R.id.vf_write_order, "field 'vfWriteOrder'");
    target.vfWriteOrder = (ViewFlipper) finder.castView(view, R.id.vf_write_order, "field 'vfWriteOrder'");
    view = (View) finder.findRequiredView(source, R.id.vf_address, "field 'vfAddress'");
    target.vfAddress = (ViewFlipper) finder.castView(view, R.id.vf_address, "field 'vfAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_price_count, "field 'tvProductPriceCount'");
    target.tvProductPriceCount = (TextView) finder.castView(view, R.id.tv_product_price_count, "field 'tvProductPriceCount'");
    // The three pay buttons have no field on the activity; only a listener is attached, each given
    // this binder and the target.
    view = (View) finder.findRequiredView(source, R.id.tv_just_pay, "method 'click'");
    view.setOnClickListener(new WriteOrderJustPayClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_wechat_pay, "method 'click'");
    view.setOnClickListener(new WriteOrderWechatPayClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.tv_ali_pay, "method 'click'");
    view.setOnClickListener(new WriteOrderAliPayClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvUserNameAndPhone = null;
    target.tvFullAddress = null;
    target.llUserAddress = null;
    target.lvWriteOrder = null;
    target.vfWriteOrder = null;
    target.vfAddress = null;
    target.tvProductPriceCount = null;
  }
}
