/*
 * Shows a shop's entry or renewal fee order and lets the user pay it by WeChat or Alipay. The
 * intent's "0" extra selects the mode. For a new shop, the order comes as a serializable "1"
 * extra; for a renewal, it is fetched from the OfflineShop API. Either path sets orderId. The pay
 * buttons then send orderId with a pay type, and PayCallback routes the response to the WeChat or
 * Alipay handler, which starts the payment SDK.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.ExtraKeys;
import cn.bririnex.base.pay.WxPayClient;
import cn.bririnex.base.pay.WxPayHelper;
import cn.bririnex.base.pay.alipay.util.AlipayHelper;
import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.beans.OrderInfo;
import cn.bririnex.beans.SellerAnnualFeeBean;
import cn.bririnex.beans.TrueShopResponseBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class SellerAnnualFeeActivity extends BaseActivity {

    private static final String TAG = SellerAnnualFeeActivity.class.getSimpleName();
    /**
     * Values of the "0" intent extra that initViews checks. Any other value fills no data.
     */
    public static final int TYPE_TRUE_SHOP = 1;
    public static final int TYPE_RENEWAL = 2;

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.iv_shop_pic)
    CustomHWImageView ivShopPic;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_shop_detail)
    TextView tvShopDetail;
    @Bind(R.id.tv_trade_no)
    TextView tvTradeNo;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_shop_use_time)
    TextView tvShopUseTime;
    private TrueShopResponseBean shopBean;
    private PayCallback payCallback;
    /**
     * Empty until an order is loaded. onClick refuses to pay while it is still "".
     */
    private String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_seller_annual_fee);
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("入驻费用");
        llTopLeft.setVisibility(View.INVISIBLE);
        // A missing extra gives -1, which matches neither branch. orderId then stays "", and both
        // pay buttons only show the error toast.
        int type = getIntent().getIntExtra("0", -1);
        if(type==TYPE_TRUE_SHOP){
            shopBean = (TrueShopResponseBean) getIntent().getSerializableExtra("1");
            if(shopBean!=null){
                showShopInfo(shopBean);
            }
        }else if(type==TYPE_RENEWAL){
            tvCenter.setText("入驻续费");
            // Not null-checked, unlike the first branch. The order fields and orderId arrive later
            // through AnnualFeeCallback.
            OfflineShopBean shopBean = (OfflineShopBean) getIntent().getSerializableExtra("1");
            RequestParams param = new RequestParams();
            param.put("renewalID", shopBean.getID());
            param.put("parameter", 1);
            ApiClient.get("http://api.shop.example/api/OfflineShop", param, new AnnualFeeCallback(this, true));
        }
        if(payCallback==null)
            payCallback = new PayCallback(this, true);
    }

    private void showShopInfo(TrueShopResponseBean shopBean) {
        BaseApplication.getInstance().getImageLoader().displayImage(shopBean.getPictUrl(), ivShopPic);
        tvShopName.setText(shopBean.getShopName());
        tvTradeNo.setText(shopBean.getOrderNo());
        // Two decimals in the default locale, e.g. 12.5 is shown as "12.50".
        tvPayMoney.setText(String.format("%.2f", shopBean.getPayAmount()));
        tvOrderTime.setText(shopBean.getOrderTime());
        tvShopDetail.setText(shopBean.getGoodsDetail());
        orderId = shopBean.getOrderID();
    }

    /**
     * Each button passes a payType that is sent to the server and a tag with the same value.
     * PayCallback switches on the tag: 1 goes to the WeChat handler and 2 to the Alipay handler.
     */
    @OnClick({R.id.tv_wechat_pay, R.id.tv_ali_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                if(!orderId.equals(""))
                requestPay(1, 1);
                else
                showToast("数据发生错误，不能进行支付");
                break;
            case R.id.tv_ali_pay:
                if(!orderId.equals(""))
                    requestPay(2, 2);
                else
                    showToast("数据发生错误，不能进行支付");
                break;
        }
    }

    private void requestPay(int type, int tag) {
        RequestParams param = new RequestParams();
        param.put("BusinessID", orderId);
        param.put("payType", type);
        Log.e(TAG, "requestPay: " + param.toString());
        ApiClient.get("http://api.shop.example/api/OfflineShop", param, payCallback, tag);
    }

    /**
     * Builds the key/value map that AlipayHelper.pay reads, with the keys exactly as they are
     * written here. The amount is a two-decimal string. A status other than 1 only shows the
     * server's message.
     */
    private void handleAlipayResponse(String response) {
        Log.e(TAG, "onResponse: 支付宝支付。。。。。。。");
        OrderInfo orderInfo = AndroidUtils.parseJsonObject(response, OrderInfo.class);
        if (orderInfo.getCustomStatus() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("appSecret", orderInfo.getAppsecret());
            map.put("amount", String.format("%.2f", orderInfo.getAmount()));
            map.put("subjiect", orderInfo.getPayName());
            map.put("tradeNo", orderInfo.getOrderNo());
            map.put("notifyUrl", orderInfo.getNotifyUrl());
            AlipayHelper.pay(this, map, new AlipayResultListener());
        } else {
            showToast(orderInfo.getCustomMessage());
        }
    }

    private void handlePaymentResponse(String response) {
        OrderInfo wechatOpenOrderInfo = AndroidUtils.parseJsonObject(response, OrderInfo.class);
        if (wechatOpenOrderInfo.getCustomStatus() == 1) {
            Map<String, String> map = new HashMap<>();
            map.put(ExtraKeys.idKey, wechatOpenOrderInfo.getOrderNo());
            // The amount is sent in hundredths with no decimals, e.g. 12.34 * 100 gives "1234".
            map.put(ExtraKeys.amountKey, String.format("%.0f", wechatOpenOrderInfo.getAmount() * 100));
            map.put(ExtraKeys.categoryKey, "12");
            WxPayClient.keepActivity = false;
            WxPayHelper.pay(this, map, wechatOpenOrderInfo.getAppsecret(), wechatOpenOrderInfo.getPayName(), wechatOpenOrderInfo.getNotifyUrl());
        } else {
            showToast(wechatOpenOrderInfo.getCustomMessage());
        }
    }

    /**
     * Every status opens PayStatusInfoActivity and then closes this screen. Success sets "0" to 1;
     * failure and error set "0" to 2 and put a message under "1".
     */
    class AlipayResultListener implements AlipayHelper.PayResultListener {
        @Override
        public void onPayResult(AlipayHelper.PayStatus status) {
            Bundle bundle = new Bundle();
            switch (status) {
                case SUCCESS:
                    bundle.putInt("0", 1);
                    openActivity(PayStatusInfoActivity.class, bundle);
                    finish();
                    break;
                case FAILURE:
                    bundle.putInt("0", 2);
                    bundle.putString("1", "支付宝支付失败");
                    openActivity(PayStatusInfoActivity.class, bundle);
                    finish();
                    break;
                case ERROR:
                    bundle.putInt("0", 2);
                    bundle.putString("1", "支付宝支付错误");
                    openActivity(PayStatusInfoActivity.class, bundle);
                    finish();
                    break;
            }
        }
    }

    private class PayCallback extends BaseResponseHandler {

        public PayCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse");
            // The static flag is cleared before either payment handler runs.
            PayStatusInfoActivity.showOrderTip = false;
            switch (getTag2()) {
                default:
                    break;
                case 1:
                    handlePaymentResponse(response);
                    break;
                case 2:
                    handleAlipayResponse(response);
                    break;
            }
        }
    }

    /**
     * Fills the same views as showShopInfo plus the shop's end time. A null parse or a status
     * other than 1 leaves orderId "", which keeps payment blocked.
     */
    private class AnnualFeeCallback extends BaseResponseHandler {

        public AnnualFeeCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            SellerAnnualFeeBean annualFeeBean = AndroidUtils.parseJsonObject(response, SellerAnnualFeeBean.class);
            if (annualFeeBean != null && annualFeeBean.getCustomStatus() == 1) {
                BaseApplication.getInstance().getImageLoader().displayImage(annualFeeBean.getPictUrl(), ivShopPic);
                tvShopName.setText(annualFeeBean.getShopName());
                tvTradeNo.setText(annualFeeBean.getOrderNo());
                tvPayMoney.setText(String.format("%.2f", annualFeeBean.getPayAmount()));
                tvOrderTime.setText(annualFeeBean.getOrderTime());
                tvShopDetail.setText(annualFeeBean.getGoodsDetail());
                tvShopUseTime.setText(annualFeeBean.getEndTime());
                orderId = annualFeeBean.getOrderID();
            }
        }

    }

}
