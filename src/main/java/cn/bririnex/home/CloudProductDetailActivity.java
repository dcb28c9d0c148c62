/*
 * Shows one product's detail page and the actions on it. initData reads the goods id, name and
 * image URL from the launching intent and requests the product detail. ProductDetailCallback then
 * fills in the name, stock, price, HTML description and image carousel, sets up the quantity
 * stepper and requests the cart count that drives the cart badge. Tapping the price label opens
 * the order screen with the chosen quantity, and the cart button posts an add-to-cart request.
 * Share first fetches a promotion URL and then offers a bottom dialog of share targets. buyNow,
 * addToCart, shareProduct and setupQuantityControls all read productDetail, which only the detail
 * response sets.
 */
package cn.bririnex.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CloudProductDetail;
import cn.bririnex.beans.GetShareCommodityURL;
import cn.bririnex.beans.ShoppingCatCount;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.WriteOrderActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.shopping.ShoppingCartActivity;
import cn.bririnex.shopping.ShoppingCartFragment;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.ShareHelper;
import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;
import com.readystatesoftware.viewbadger.BadgeView;

import cz.msebera.android.httpclient.Header;

public class CloudProductDetailActivity extends BaseActivity {

    private static final String TAG = CloudProductDetailActivity.class.getSimpleName();
    /**
     * Static, so one listener is shared by every instance of this page; AddToCartCallback calls it
     * after the server confirms an add.
     */
    private static CartAddListener cartAddListener;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.infinite_anim_circle_box_detail_pic)
    InfiniteIndicatorLayout infiniteAnimCircleBoxDetailPic;
    @Bind(R.id.tv_commodity_description)
    TextView tvCommodityDescription;
    @Bind(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @Bind(R.id.wv_detail)
    WebView wvDetail;
    @Bind(R.id.vf_statistic_analysis)
    ViewFlipper vfStatisticAnalysis;
    @Bind(R.id.tv_current_inventory)
    TextView tvCurrentInventory;
    @Bind(R.id.sv_box_detail)
    ScrollView svBoxDetail;
    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;//购物车按钮
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.iv_dialog_product_minus_num)
    ImageView ivDialogProductMinusNum;//减按钮
    @Bind(R.id.tv_dialog_product_count)
    TextView tvDialogProductCount;
    @Bind(R.id.iv_dialog_product_add_num)
    ImageView ivDialogProductAddNum;//加按钮
    /**
     * Stays null until the detail response is parsed and is replaced by each response; the price,
     * stepper, share and cart actions read the goods id and inventory from it.
     */
    private CloudProductDetail productDetail;
    /**
     * Created on the first badge display and reused by later cart-count responses, so repeated
     * loads update one badge instead of stacking new ones.
     */
    private BadgeView cartBadge;
    /**
     * Taken from intent key "2" and used as the share thumbnail; when it is empty, sharing falls
     * back to the launcher icon.
     */
    private String productImageUrl;
    /**
     * Taken from intent key "1" and used as the title bar text and as both the share title and the
     * share description.
     */
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cloud_product_detail_activity);
        // initData writes to tvCenter and ivTopRight, so it runs only after the content view is
        // set.
        initData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, no request is sent and the page stays in its initial layout state.
        if (bundle != null) {
            productName = bundle.getString("1");
            productImageUrl = bundle.getString("2");
            tvCenter.setText(productName);
            ivTopRight.setImageResource(R.mipmap.icon_car_detail);
            // Key "0" carries the goods id; the shop id of the signed-in user is sent with it.
            RequestParams requestParams = new RequestParams("goodsID", bundle.getString("0"));
            requestParams.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
            Log.e(TAG, "init: " + requestParams.toString());
            // The response goes to ProductDetailCallback, which renders the page and then chains
            // the cart-count request.
            ApiClient.get("http://shop-api.example/api/ShopGoodsDetail", requestParams, new ProductDetailCallback(mContext, false));
        }
    }


    /**
     * 设置加减按钮
     */
    @Override
    protected void setupQuantityControls() {
        // Minus starts disabled. Both stepper listeners share the count view, the minus button and
        // the total inventory, so an add tap can re-enable minus through updateMinusButton.
        ivDialogProductMinusNum.setEnabled(false);
        ivDialogProductMinusNum.setOnClickListener(new QuantityClickListener(tvDialogProductCount, ivDialogProductMinusNum, productDetail.getProductDetailView().getTotalInventory()));
        ivDialogProductAddNum.setOnClickListener(new QuantityClickListener(tvDialogProductCount, ivDialogProductMinusNum, productDetail.getProductDetailView().getTotalInventory()));
    }


    /**
     * Handles the back and cart buttons by id, and other ids are ignored. Opening the cart also
     * finishes this page, so returning from the cart does not land here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                openActivity(ShoppingCartActivity.class);
                finish();
                break;
        }
    }


    /**
     * The response goes to CartCountCallback, which reveals the cart button and sets its badge
     * number.
     */
    private void loadCartCount() {
        RequestParams requestParams = new RequestParams("userID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.get("http://shop-api.example/api/ShoppingCart",
                requestParams,
                new CartCountCallback(this, false));
    }


    @OnClick({R.id.tv_current_money, R.id.tv_add_shopping_cart, R.id.iv_detail_share, R.id.ll_seller_info})
    public void onProductActionClick(View view) {
        switch (view.getId()) {
            case R.id.tv_current_money: // 购买
                buyNow();
                break;
            case R.id.tv_add_shopping_cart: // 加入购物车
                addToCart();
                break;
            case R.id.iv_detail_share: // 分享产品
                shareProduct();
                break;
            case R.id.ll_seller_info:
                showSellerInfo();
                break;
        }
    }

    /**
     * 购买
     */
    private void buyNow() {
        // The quantity is read from the stepper text. For example, a stepper showing 3 sends key
        // "2" = 3, alongside key "0" = 1 and key "1" = the goods id.
        int to1BuyCount = Integer.valueOf(tvDialogProductCount.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putInt("0", 1);
        bundle.putString("1", productDetail.getProductDetailView().getGoodsID());
        //传递购买数量
        bundle.putInt("2", to1BuyCount);
        openActivity(WriteOrderActivity.class, bundle);
        finish();
    }

    // 显示卖家信息
    private void showSellerInfo() {
        // The seller dialog is inflated without a parent and shown as a centered popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_seller_info, null);
        AndroidUtils.buildPopup(this, contentView, true, BottomDialog.DialogPosition.CENTER).show();
    }


    /**
     * 加入购物车
     */
    private void addToCart() {
        RequestParams requestParams = new RequestParams();
        // One unit is always added, whatever quantity the stepper shows.
        requestParams.put("num", 1);
        requestParams.put("goodsID", productDetail.getProductDetailView().getGoodsID());
        requestParams.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());
        Log.e(TAG, "addProductUpCart: " + requestParams.toString() + "  url ==== http://shop-api.example/api/ShopGoodsDetail");
        ApiClient.post("http://shop-api.example/api/ShopGoodsDetail",
                requestParams,
                new AddToCartCallback(this, true));
    }


    /**
     * 分享产品
     */
    private void shareProduct() {
        // Sends the goods id together with the sharer's shop, user, open-id and trusteeship
        // fields. ShareUrlCallback opens the share dialog only when the server answers with status
        // 1.
        RequestParams requestParams = new RequestParams("goodsID", productDetail.getProductDetailView().getGoodsID());
        requestParams.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());//分享人SHOPID
        requestParams.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());//分享人USERID
        requestParams.put("referrerOpenID", BaseApplication.getInstance().getUserInfo().getOpenId());//推荐人OpenID
        requestParams.put("referrerOriginalID", BaseApplication.getInstance().getUserInfo().getOriginalOpenId());//推荐人OriginalID
        requestParams.put("weChatTrusteeshipInfoShopID", BaseApplication.getInstance().getUserInfo().getTrusteeshipShopId());//微信托管信息SHOPID
        ApiClient.get("http://shop-api.example/api/Goods", requestParams, new ShareUrlCallback(this, true));
    }

    //购物车带数量
    private void showCartBadge(int carCount) {
        // The badge is anchored to rlTopRight, the container of the cart icon.
        if (cartBadge == null) {
            cartBadge = new BadgeView(mContext, rlTopRight);
        }
        // position: TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
        cartBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        cartBadge.setBadgeMargin(10, 45);  // dp, don't set it if you don't need it
        cartBadge.setTextSize(8); // sp, don't set it if you don't need it
        cartBadge.setBadgeBackgroundColor(getResources().getColor(R.color.red_text)); // don't set it if you don't need it
        // The badge takes text, so the int is converted by concatenation; for example, 4 becomes
        // "4".
        cartBadge.setText(carCount + "");
        cartBadge.show();   // or toggle()
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel scrolls only while the page is in the foreground; handleResponse also
        // starts it once the images are added.
        infiniteAnimCircleBoxDetailPic.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        infiniteAnimCircleBoxDetailPic.startAutoScroll();
    }

    //购物车加个数的监听
    public static void setCartAddListener(CartAddListener listener) {
        // Overwrites any earlier listener. The field is static, so the latest caller receives
        // notifications for all instances.
        cartAddListener = listener;
    }

    /**
     * 获取地址
     */
    class ShareUrlCallback extends BaseResponseHandler {

        public ShareUrlCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String content) {
            // Status 1 counts as success. A response that fails to parse, or any other status,
            // shows the retry toast instead of the dialog.
            GetShareCommodityURL getShareCommodityURL = AndroidUtils.parseJsonObject(content, GetShareCommodityURL.class);
            if (null != getShareCommodityURL && getShareCommodityURL.getCustomStatus() == 1) {

                View view = LayoutInflater.from(mContext).inflate(R.layout.wx_share, null);
                BottomDialog dialog = AndroidUtils.buildPopup(mContext, view, true, BottomDialog.DialogPosition.BOTTOM);

                // One listener serves all three dialog buttons and switches on their id; it keeps
                // the dialog so that any tap can dismiss it.
                ShareClickListener shareClickListener = new ShareClickListener(dialog, getShareCommodityURL.getPromotionGoodsUrl());
                ButterKnife.findById(view, R.id.tv_wechat).setOnClickListener(shareClickListener);
                ButterKnife.findById(view, R.id.tv_wechat_friend).setOnClickListener(shareClickListener);
                ButterKnife.findById(view, R.id.tv_cancel).setOnClickListener(shareClickListener);

                dialog.show();
            } else {
                showShortToast("获取失败，请稍后重试");
            }

        }
    }

    //添加购物车成功回调
    class AddToCartCallback extends BaseResponseHandler {

        public AddToCartCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String content) {
            BaseBean baseShare = AndroidUtils.parseJsonObject(content, BaseBean.class);
            // A response that fails to parse is dropped with no toast.
            if (baseShare == null) {
                return;
            }
            if (baseShare.getCustomStatus() == 1) {
                showShortToast("加入购物车成功");
                // On success, the static listener is notified, the cart fragment is flagged to
                // refresh, and the count is reloaded so the badge reflects the new item.
                cartAddListener.onCartAdded();
                ShoppingCartFragment.needsRefresh = true;
                loadCartCount();
            } else {
                showShortToast(baseShare.getCustomMessage());
            }
        }
    }

    //购物车数量回调
    private class CartCountCallback extends BaseResponseHandler {

        public CartCountCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String content) {
            ShoppingCatCount shoppingCatCount = AndroidUtils.parseJsonObject(content, ShoppingCatCount.class);
            if (shoppingCatCount == null) {
                return;
            }
            if (shoppingCatCount.getCustomStatus() == 1) {
                // The cart button becomes visible only after a successful count response.
                rlTopRight.setVisibility(View.VISIBLE);
                showCartBadge(shoppingCatCount.getShoppingCartGoodCount());
            }
        }
    }

    //详情产品数据回调
    private class ProductDetailCallback extends BaseResponseHandler {

        public ProductDetailCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A network failure shows the same flipper child (2) as a parsed response with a bad
            // status.
            vfStatisticAnalysis.setDisplayedChild(2);
        }

        @Override
        protected void handleResponse(String content) {
            Log.e(TAG, "onResponse: " + content);
            // The result is stored on the activity so later taps and setupQuantityControls can
            // read the product's id and inventory.
            productDetail = AndroidUtils.parseJsonObject(content, CloudProductDetail.class);
            if (productDetail != null && productDetail.getCustomStatus() == 1) {
                // setupQuantityControls reads productDetail, so it must run after the parse and
                // only on success.
                setupQuantityControls();
                loadCartCount();

                vfStatisticAnalysis.setDisplayedChild(1);
                tvCommodityDescription.setText(productDetail.getProductDetailView().getName());
                tvCurrentInventory.setText(getString(R.string.inventory_str, productDetail.getProductDetailView().getCurrentInventory()));
                // When the user's shop id equals the product's shop id, the member price is shown;
                // otherwise the sale price is shown. Either price is formatted to two decimals, so
                // 12.5 becomes "12.50".
                if (BaseApplication.getInstance().getUserInfo().getShopId().equals(productDetail.getProductDetailView().getShopID())) {
                    tvCurrentMoney.setText(Html.fromHtml("<html><strong>立即购买</strong><small>(" + getString(R.string.yuan, String.format("%.2f", productDetail.getProductDetailView().getMemberPrice())) + ")</small></html>"));

                } else {
                    tvCurrentMoney.setText(Html.fromHtml("<html><strong>立即购买</strong><small>(" + getString(R.string.yuan, String.format("%.2f", productDetail.getProductDetailView().getSalePrice())) + ")</small></html>"));

                }

                // Setting a plain WebViewClient makes link taps load inside this WebView rather
                // than handing them to another app.
                wvDetail.setWebViewClient(new WebViewClient());
                // The description HTML is wrapped by wrapHtmlWithViewport and loaded as inline
                // data with UTF-8 encoding.
                wvDetail.loadData(AndroidUtils.wrapHtmlWithViewport(productDetail.getProductDetailView().getDescription()), "text/html; charset=utf-8", "utf-8");

                // With no images, the carousel height is set to 0 so it takes no space. Otherwise
                // it becomes a square whose height equals the screen width.
                if (productDetail.getModelImgList().isEmpty()) {
                    LinearLayout.LayoutParams para;
                    para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    infiniteAnimCircleBoxDetailPic.setLayoutParams(para);
                } else {


                    LinearLayout.LayoutParams para;
                    para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseApplication.getInstance().getScreenWidth());
                    infiniteAnimCircleBoxDetailPic.setLayoutParams(para);

                    // Adds one slider per image entry, each scaled to fit, in list order.
                    for (CloudProductDetail.ModelImgListEntity pictureUrl : productDetail.getModelImgList()) {
                        DefaultSliderView defaultSliderView = new DefaultSliderView(mContext);
                        defaultSliderView.image(pictureUrl.getPictureUrl())
                                .setScaleType(BaseSliderView.ScaleType.Fit);
                        infiniteAnimCircleBoxDetailPic.addSlider(defaultSliderView);
                    }

                    infiniteAnimCircleBoxDetailPic.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
                    infiniteAnimCircleBoxDetailPic.startAutoScroll();
                }
            } else {
                vfStatisticAnalysis.setDisplayedChild(2);
            }
        }
    }

    //用于更新加减按钮的显示的
    class QuantityClickListener implements View.OnClickListener {

        private TextView countView;
        private ImageView minusButton;
        /**
         * The upper bound for add taps, fixed when the listener is built from the detail response.
         */
        private int totalInventory;

        public QuantityClickListener(TextView countView, ImageView minusButton, int totalInventory) {
            this.countView = countView;
            this.minusButton = minusButton;
            this.totalInventory = totalInventory;
        }

        @Override
        public void onClick(View v) {
            // The current count is parsed from the view text on every tap, so the text is the only
            // store of the quantity.
            int count = Integer.valueOf(countView.getText().toString().trim());
            switch (v.getId()) {
                case R.id.iv_dialog_product_minus_num:
                    count--;
                    break;
                case R.id.iv_dialog_product_add_num:
                    // Add stops at the stock limit. With an inventory of 5 and a count of 5, the
                    // toast is shown and the count stays 5.
                    if (count >= totalInventory) {
                        showShortToast("已经没有库存了");
                    } else {
                        count++;
                    }
                    break;
            }

            // updateMinusButton runs after each tap, so one minus tap from 2 to 1 disables minus
            // again.
            updateMinusButton(count, minusButton);
            countView.setText(String.valueOf(count));
        }
    }

    private class ShareClickListener implements View.OnClickListener {
        private BottomDialog shareDialog;
        private String shareUrl;

        public ShareClickListener(BottomDialog dialog, String shareUrl) {
            shareDialog = dialog;
            this.shareUrl = shareUrl;
        }

        @Override
        public void onClick(View v) {
            Log.e(TAG, "onClick: 分享" + "====================" + shareUrl);
            // The dialog is dismissed first, whichever button was tapped.
            shareDialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_wechat:
                    // Without an image URL, the launcher icon resource is shared instead.
                    if (TextUtils.isEmpty(productImageUrl)) {
                        ShareHelper.shareToWeixin(mContext, productName, productName, shareUrl, R.mipmap.ic_launcher);
                    } else {
                        ShareHelper.shareToWeixin(mContext, productName, productName, shareUrl, productImageUrl);
                    }
                    break;
                case R.id.tv_wechat_friend:
                    if (TextUtils.isEmpty(productImageUrl)) {
                        ShareHelper.shareToWeixinCircle(mContext, productName, productName, shareUrl, R.mipmap.ic_launcher);
                    } else {
                        ShareHelper.shareToWeixinCircle(mContext, productName, productName, shareUrl, productImageUrl);
                    }
                    break;
                case R.id.tv_cancel:
                    // Cancel only scrolls the page back to the top after closing the dialog.
                    svBoxDetail.fullScroll(ScrollView.FOCUS_UP);
                    break;
            }
        }
    }

    private void updateMinusButton(int count, ImageView minusButton) {
        // A count below 2 disables minus, so the stepper cannot go under 1. For example, a count
        // of 1 gives a disabled button with the grey icon, and a count of 2 enables it.
        if (count < 2) {
            minusButton.setEnabled(false);
            minusButton.setImageResource(R.mipmap.icon_minus_num_dis);
        } else {
            minusButton.setEnabled(true);
            minusButton.setImageResource(R.mipmap.icon_minus_num);
        }
    }

    //加入购物车成功的监听
    public interface CartAddListener {
        /**
         * Called after the server reports a successful add to cart.
         */
        void onCartAdded();
    }
}
