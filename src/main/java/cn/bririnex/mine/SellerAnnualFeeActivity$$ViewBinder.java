/*
 * Binds the annual fee screen's nine views to activity fields and sends both payment buttons'
 * clicks to listener objects that receive the target. Each lookup throws if its id is missing from
 * the layout.
 */
package cn.bririnex.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

public class SellerAnnualFeeActivity$$ViewBinder
        <T extends SellerAnnualFeeActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The second argument to castView is the id, used only in the error message if the cast
        // fails.
        target.tvCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'"), R.id.tv_center, "field 'tvCenter'");
        target.ivShopPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_shop_pic, "field 'ivShopPic'"), R.id.iv_shop_pic, "field 'ivShopPic'");
        target.tvShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvPayMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
        target.tvShopDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_detail, "field 'tvShopDetail'"), R.id.tv_shop_detail, "field 'tvShopDetail'");
        target.tvTradeNo = finder.castView((View) finder.findRequiredView(source, R.id.tv_trade_no, "field 'tvTradeNo'"), R.id.tv_trade_no, "field 'tvTradeNo'");
        target.tvOrderTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.llTopLeft = finder.castView((View) finder.findRequiredView(source, R.id.ll_top_left, "field 'llTopLeft'"), R.id.ll_top_left, "field 'llTopLeft'");
        target.tvShopUseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_use_time, "field 'tvShopUseTime'"), R.id.tv_shop_use_time, "field 'tvShopUseTime'");
        ((View) finder.findRequiredView(source, R.id.tv_wechat_pay, "method 'onClick'")).setOnClickListener(
                new SellerAnnualFeeClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.tv_ali_pay, "method 'onClick'")).setOnClickListener(
                new SellerAnnualFeeAliPayClickListener(this, target));
    }

    /**
     * Only the nine fields are nulled here. The click listeners set in bind stay attached to the
     * two pay buttons.
     */
    @Override
    public void unbind(T target) {
        target.tvCenter = null;
        target.ivShopPic = null;
        target.tvShopName = null;
        target.tvPayMoney = null;
        target.tvShopDetail = null;
        target.tvTradeNo = null;
        target.tvOrderTime = null;
        target.llTopLeft = null;
        target.tvShopUseTime = null;
    }

}
