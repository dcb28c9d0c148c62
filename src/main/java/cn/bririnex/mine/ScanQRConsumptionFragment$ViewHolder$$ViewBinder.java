/*
 * Fills the four text fields of a ScanQRConsumptionFragment.ViewHolder from one list row and nulls
 * them in unbind. The ViewHolder constructor binds itself to each newly inflated row, and each
 * lookup is required, so the row layout must contain all four ids.
 */
package cn.bririnex.mine;

import android.view.View;

import butterknife.ButterKnife;

import cn.bririnex.saohe.R;

public class ScanQRConsumptionFragment$ViewHolder$$ViewBinder<T extends ScanQRConsumptionFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
        target.tvRealPay = finder.castView((View) finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'"), R.id.tv_real_pay, "field 'tvRealPay'");
        target.tvPayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'"), R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'"), R.id.tv_pay_amount, "field 'tvPayAmount'");
    }

    @Override
    public void unbind(T target) {
        // Resets the same four fields that bind set.
        target.tvShopName = null;
        target.tvRealPay = null;
        target.tvPayTime = null;
        target.tvPayAmount = null;
    }
}
