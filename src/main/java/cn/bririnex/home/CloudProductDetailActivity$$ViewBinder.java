/*
 * Binds the views of CloudProductDetailActivity by id and routes its tap targets to one handler.
 * bind looks up each id in source, casts the view to its field's type and assigns it to the
 * target. For four views it also attaches a debouncing click listener that forwards the tapped
 * view to onProductActionClick. unbind sets the same thirteen fields back to null, so the activity
 * may touch these fields only between bind and unbind.
 */
package cn.bririnex.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bririnex.saohe.R;
import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

/**
 * Type parameter T lets the binder serve CloudProductDetailActivity or any subclass, assigning the
 * package-visible fields directly.
 */
public class CloudProductDetailActivity$$ViewBinder<T extends CloudProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so a layout missing any of these ids stops binding here.
        view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter'");
        target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
        view = finder.findRequiredView(source, R.id.infinite_anim_circle_box_detail_pic, "field 'infiniteAnimCircleBoxDetailPic'");
        target.infiniteAnimCircleBoxDetailPic = finder.castView(view, R.id.infinite_anim_circle_box_detail_pic, "field 'infiniteAnimCircleBoxDetailPic'");
        view = finder.findRequiredView(source, R.id.tv_commodity_description, "field 'tvCommodityDescription'");
        target.tvCommodityDescription = finder.castView(view, R.id.tv_commodity_description, "field 'tvCommodityDescription'");
        // tv_current_money is both a kept field and a tap target, so a single lookup serves the
        // field assignment and the listener.
        view = finder.findRequiredView(source, R.id.tv_current_money, "field 'tvCurrentMoney' and method 'onProductActionClick'");
        target.tvCurrentMoney = finder.castView(view, R.id.tv_current_money, "field 'tvCurrentMoney'");
        // The debouncing listener collapses rapid repeated taps, so one tap on the buy label
        // starts one buy flow rather than several order screens.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // The tapped view is passed through so onProductActionClick can switch on
                        // its id; all four listeners forward to this same method.
                        target.onProductActionClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.wv_detail, "field 'wvDetail'");
        target.wvDetail = finder.castView(view, R.id.wv_detail, "field 'wvDetail'");
        view = finder.findRequiredView(source, R.id.vf_statistic_analysis, "field 'vfStatisticAnalysis'");
        target.vfStatisticAnalysis = finder.castView(view, R.id.vf_statistic_analysis, "field 'vfStatisticAnalysis'");
        view = finder.findRequiredView(source, R.id.tv_current_inventory, "field 'tvCurrentInventory'");
        target.tvCurrentInventory = finder.castView(view, R.id.tv_current_inventory, "field 'tvCurrentInventory'");
        view = finder.findRequiredView(source, R.id.sv_box_detail, "field 'svBoxDetail'");
        target.svBoxDetail = finder.castView(view, R.id.sv_box_detail, "field 'svBoxDetail'");
        view = finder.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight'");
        target.ivTopRight = finder.castView(view, R.id.iv_top_right, "field 'ivTopRight'");
        view = finder.findRequiredView(source, R.id.rl_top_right, "field 'rlTopRight'");
        target.rlTopRight = finder.castView(view, R.id.rl_top_right, "field 'rlTopRight'");
        view = finder.findRequiredView(source, R.id.iv_dialog_product_minus_num, "field 'ivDialogProductMinusNum'");
        target.ivDialogProductMinusNum = finder.castView(view, R.id.iv_dialog_product_minus_num, "field 'ivDialogProductMinusNum'");
        view = finder.findRequiredView(source, R.id.tv_dialog_product_count, "field 'tvDialogProductCount'");
        target.tvDialogProductCount = finder.castView(view, R.id.tv_dialog_product_count, "field 'tvDialogProductCount'");
        view = finder.findRequiredView(source, R.id.iv_dialog_product_add_num, "field 'ivDialogProductAddNum'");
        target.ivDialogProductAddNum = finder.castView(view, R.id.iv_dialog_product_add_num, "field 'ivDialogProductAddNum'");
        // The share, add-to-cart and seller-info views only receive a listener and are not stored
        // on the target, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_detail_share, "method 'onProductActionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onProductActionClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_add_shopping_cart, "method 'onProductActionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onProductActionClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_seller_info, "method 'onProductActionClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onProductActionClick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.tvCenter = null;
        target.infiniteAnimCircleBoxDetailPic = null;
        target.tvCommodityDescription = null;
        target.tvCurrentMoney = null;
        target.wvDetail = null;
        target.vfStatisticAnalysis = null;
        target.tvCurrentInventory = null;
        target.svBoxDetail = null;
        target.ivTopRight = null;
        target.rlTopRight = null;
        target.ivDialogProductMinusNum = null;
        target.tvDialogProductCount = null;
        target.ivDialogProductAddNum = null;
    }
}
