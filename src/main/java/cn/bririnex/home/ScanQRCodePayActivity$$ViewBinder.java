/*
 * Connects the pay screen's layout to a ScanQRCodePayActivity instance. bind looks up each view by
 * id in source, casts it to the type of the matching field on target and stores it there. It also
 * gives the back row and the four payment buttons click listeners built from this binder and the
 * target. unbind only clears the sixteen view fields again, and the listeners stay set on the
 * views. bind therefore has to run before any code on the target touches those fields.
 */
package cn.bririnex.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ScanQRCodePayActivity$$ViewBinder<T extends cn.bririnex.home.ScanQRCodePayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        // castView casts the found view to the field's declared type, here CustomWTextView, so the
        // layout's element for this id must be of that class.
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        // This view is both stored and given a listener, which is why its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft' and method 'onClick'");
        target.llTopLeft = finder.castView(view, R.id.ll_top_left, "field 'llTopLeft'");
        view.setOnClickListener(new ScanQRCodePayTopLeftClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_shop_icon, "field 'ivShopIcon'");
        target.ivShopIcon = finder.castView(view, R.id.iv_shop_icon, "field 'ivShopIcon'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.tv_shop_phone_number, "field 'tvShopPhoneNumber'");
        target.tvShopPhoneNumber = finder.castView(view, R.id.tv_shop_phone_number, "field 'tvShopPhoneNumber'");
        view = finder.findRequiredView(source, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
        target.tvSellerDiscount = finder.castView(view, R.id.tv_seller_discount, "field 'tvSellerDiscount'");
        view = finder.findRequiredView(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        target.tvDiscountAmount = finder.castView(view, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        view = finder.findRequiredView(source, R.id.tv_random_offers, "field 'tvRandomOffers'");
        target.tvRandomOffers = finder.castView(view, R.id.tv_random_offers, "field 'tvRandomOffers'");
        view = finder.findRequiredView(source, R.id.et_pay_money, "field 'etPayMoney'");
        target.etPayMoney = finder.castView(view, R.id.et_pay_money, "field 'etPayMoney'");
        view = finder.findRequiredView(source, R.id.tv_overage_balance, "field 'tvOverageBalance'");
        target.tvOverageBalance = finder.castView(view, R.id.tv_overage_balance, "field 'tvOverageBalance'");
        view = finder.findRequiredView(source, R.id.tv_overage_integral, "field 'tvOverageIntegral'");
        target.tvOverageIntegral = finder.castView(view, R.id.tv_overage_integral, "field 'tvOverageIntegral'");
        view = finder.findRequiredView(source, R.id.tv_discount_info, "field 'tvDiscountInfo'");
        target.tvDiscountInfo = finder.castView(view, R.id.tv_discount_info, "field 'tvDiscountInfo'");
        view = finder.findRequiredView(source, R.id.ll_overage_balance, "field 'llOverageBalance'");
        target.llOverageBalance = finder.castView(view, R.id.ll_overage_balance, "field 'llOverageBalance'");
        view = finder.findRequiredView(source, R.id.ll_overage_integral, "field 'llOverageIntegral'");
        target.llOverageIntegral = finder.castView(view, R.id.ll_overage_integral, "field 'llOverageIntegral'");
        view = finder.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount'");
        target.rlDiscount = finder.castView(view, R.id.rl_discount, "field 'rlDiscount'");
        // The four payment buttons get a listener only and no field, so the activity cannot reach
        // them through a field and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_balance_pay, "method 'onClick'");
        view.setOnClickListener(new ScanQRCodePayBalanceClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_integral_pay, "method 'onClick'");
        view.setOnClickListener(new ScanQRCodePayIntegralClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_ali_pay, "method 'onClick'");
        view.setOnClickListener(new ScanQRCodePayAlipayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_wechat_pay, "method 'onClick'");
        view.setOnClickListener(new ScanQRCodePayWechatClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.tvCenter = null;
        target.llTopLeft = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvShopPhoneNumber = null;
        target.tvSellerDiscount = null;
        target.tvDiscountAmount = null;
        target.tvRandomOffers = null;
        target.etPayMoney = null;
        target.tvOverageBalance = null;
        target.tvOverageIntegral = null;
        target.tvDiscountInfo = null;
        target.llOverageBalance = null;
        target.llOverageIntegral = null;
        target.rlDiscount = null;
    }

}
