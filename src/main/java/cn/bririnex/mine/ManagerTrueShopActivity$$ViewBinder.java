/*
 * Connects the shop management screen to its activity. bind finds each view by id, casts six of
 * them into the activity's fields, and gives each of seven clickable regions its own listener
 * object, built from this binder and the target. Every lookup is required, so a layout missing any
 * of these ids fails inside bind instead of leaving a null field. unbind clears only the six
 * fields.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ManagerTrueShopActivity$$ViewBinder<T extends cn.bririnex.mine.ManagerTrueShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_not_pay, "field 'tvNotPay'");
    target.tvNotPay = finder.castView(view, R.id.tv_not_pay, "field 'tvNotPay'");
    view = finder.findRequiredView(source, R.id.tv_offline_shop_discount, "field 'tvOfflineShopDiscount'");
    target.tvOfflineShopDiscount = finder.castView(view, R.id.tv_offline_shop_discount, "field 'tvOfflineShopDiscount'");
    view = finder.findRequiredView(source, R.id.tv_true_shop_end_date, "field 'tvTrueShopEndDate'");
    target.tvTrueShopEndDate = finder.castView(view, R.id.tv_true_shop_end_date, "field 'tvTrueShopEndDate'");
    view = finder.findRequiredView(source, R.id.vf, "field 'vf'");
    target.vf = finder.castView(view, R.id.vf, "field 'vf'");
    // The seven listener classes match the seven ids listed in the activity's @OnClick annotation.
    // What each listener calls is defined in its own class.
    view = finder.findRequiredView(source, R.id.ll_top_left, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_discount_setting, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopDiscountSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_store_flow, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopStoreFlowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopContactServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_show_qr_code, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopShowQrCodeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_liquidated, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopLiquidatedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_be_liquidated, "method 'onClick'");
    view.setOnClickListener(
      new cn.bririnex.mine.ManagerTrueShopBeLiquidatedClickListener(this, target));
  }

  /**
   * The listeners stay set on their views after unbind. Only the six field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvCenter = null;
    target.tvPay = null;
    target.tvNotPay = null;
    target.tvOfflineShopDiscount = null;
    target.tvTrueShopEndDate = null;
    target.vf = null;
  }
}
