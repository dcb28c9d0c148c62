/*
 * Runs the scan-to-pay screen for one offline shop. initViews requests the shop's details with the
 * id passed in the intent, and ShopInfoCallback stores them in shopInfo and shows them along with
 * the user's remaining balance and points. The pay buttons reach onClick: balance and points
 * payments are checked against shopInfo and confirmed in a password dialog, requestZglPay posts
 * such a payment with its password, and Alipay and WeChat go through requestThirdPartyPay. Every
 * payment response arrives in the one PayCallback, which picks its branch from the request
 * constant carried as its tag. The third-party reply is kept in thirdPayInfo for the result
 * listeners, which open the status screen on success.
 */
package cn.bririnex.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.ExtraKeys;
import cn.bririnex.base.pay.WxPayClient;
import cn.bririnex.base.pay.WxPayHelper;
import cn.bririnex.base.pay.alipay.util.AlipayHelper;
import cn.bririnex.beans.ScanQRCodeInfoBean;
import cn.bririnex.beans.ScanQRThirdPayBean;
import cn.bririnex.beans.ZGLPayInfoBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.locallife.OfflineShopPayStatusActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.saohe.wxapi.WXPayEntryActivity;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ScanQRCodePayActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.iv_shop_icon)
    CircleImageView ivShopIcon;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.tv_shop_phone_number)
    TextView tvShopPhoneNumber;
    @Bind(R.id.tv_seller_discount)
    TextView tvSellerDiscount;
    @Bind(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @Bind(R.id.tv_random_offers)
    TextView tvRandomOffers;
    @Bind(R.id.et_pay_money)
    EditText etPayMoney;
    @Bind(R.id.tv_overage_balance)
    TextView tvOverageBalance;
    @Bind(R.id.tv_overage_integral)
    TextView tvOverageIntegral;
    @Bind(R.id.tv_discount_info)
    TextView tvDiscountInfo;
    @Bind(R.id.ll_overage_balance)
    LinearLayout llOverageBalance;
    @Bind(R.id.ll_overage_integral)
    LinearLayout llOverageIntegral;
    @Bind(R.id.rl_discount)
    RelativeLayout rlDiscount;
    private static final String LOG_TAG = ScanQRCodePayActivity.class.getCanonicalName();
    /**
     * Request kinds passed along with each payment request and read back in PayCallback through
     * getTag2 to pick a branch. BALANCE_PAY_REQUEST selects the direct in-app payment branch, and
     * a value outside these three gets no handling at all.
     */
    public static final int BALANCE_PAY_REQUEST = 1;
    public static final int ALIPAY_PAY_REQUEST = 2;
    public static final int WECHAT_PAY_REQUEST = 3;
    /**
     * Created once in initViews and then reused. payCallback serves every payment request, so the
     * tag, not the callback instance, tells the responses apart.
     */
    private ShopInfoCallback shopInfoCallback;
    private PayCallback payCallback;
    /**
     * Set by ShopInfoCallback from the shop response and read by the pay methods and
     * requestZglPay. It is null until that response has been parsed.
     */
    ScanQRCodeInfoBean shopInfo;
    /**
     * Holds the latest Alipay or WeChat order response. Both result listeners read its order id
     * when the payment finishes, so a newer third-party response arriving in between changes which
     * order they report.
     */
    private ScanQRThirdPayBean thirdPayInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_scan_qrcode_pay);
        // initViews writes to the bound views, so it has to follow setContentView.
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("支付");
        // The shop id arrives under extra key "0". Only an empty string stops the flow below;
        // anything else is sent as it is.
        String tempShopId = getIntent().getStringExtra("0");
        // The null checks keep one callback of each kind even if initViews runs again.
        if (shopInfoCallback == null) {
            shopInfoCallback = new ShopInfoCallback(this, true);
        }
        if (payCallback == null) {
            payCallback = new PayCallback(this, true);
        }

        if (!"".equals(tempShopId)) {
            RequestParams params = new RequestParams();
            params.put("tempShopID", tempShopId);
            params.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());
            params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
            Log.e(LOG_TAG, "init: " + params.toString());
            // The response goes to ShopInfoCallback, which fills shopInfo and the shop views.
            ApiClient.get("https://open.vendor.example/api/ScanCodePay", params, shopInfoCallback);
        } else {
            showShortToast("信息有误，无法进行支付");
            // Closing here means no shop request is made and shopInfo stays null.
            finish();
        }


    }

    /**
     * The back row skips the amount check and just finishes. Each pay method then reads and parses
     * the amount text on its own.
     */
    @OnClick({R.id.tv_wechat_pay, R.id.tv_ali_pay, R.id.tv_balance_pay, R.id.tv_integral_pay, R.id.ll_top_left})
    public void onClick(View view) {
        // A lone "." is no amount, and the pay methods below could not parse it.
        if (view.getId() != R.id.ll_top_left && ".".equals(etPayMoney.getText().toString().trim())) {
            showShortToast("请输入支付金额");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                payByWechat();
                break;
            case R.id.tv_ali_pay:
                payByAlipay();
                break;
            case R.id.tv_balance_pay:
                payByBalance();
                break;
            case R.id.tv_integral_pay:
                payByIntegral();
                break;
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        etPayMoney.addTextChangedListener(new ScanQRCodeAmountWatcher(this));
    }

    /**
     * An empty amount does nothing, and a non-positive amount or one above shopInfo's balance gets
     * a toast. Only an amount in (0, balance] opens the password dialog, which receives the amount
     * and the balance as strings. For example, with a balance of 50, entering 60 is refused, while
     * 20 opens the dialog showing "20.0" and "50.0".
     */
    private void payByBalance() {
        if (shopInfo == null) {
            showShortToast("信息有误，无法进行支付");
            return;
        }
        double balance = shopInfo.getBalance();
        if (!"".equals(etPayMoney.getText().toString().trim())) {
            double payAmount = Double.parseDouble(etPayMoney.getText().toString().trim());
            if (payAmount > 0) {
                if (payAmount <= balance) {
                    DialogUtil.showPasswordDialog(this, String.valueOf(payAmount),
                            String.valueOf(balance), new ScanQRCodeBalancePayCallback(this));
                } else {
                    showShortToast("您的余额不足 ，不能完成此次支付");
                }
            } else {
                showShortToast("请输入支付金额");
            }
        }
    }

    /**
     * Same checks as payByBalance, but against shopInfo's points. The dialog gets
     * ScanQRCodeIntegralPayCallback, so the two flows differ only in the limit and the callback.
     */
    private void payByIntegral() {
        if (shopInfo == null) {
            showShortToast("信息有误，无法进行支付");
            return;
        }
        double integral = shopInfo.getIntegral();
        if (!"".equals(etPayMoney.getText().toString().trim())) {
            double payAmount = Double.parseDouble(etPayMoney.getText().toString().trim());
            if (payAmount > 0) {
                if (payAmount <= integral) {
                    DialogUtil.showPasswordDialog(this, String.valueOf(payAmount),
                            String.valueOf(integral), new ScanQRCodeIntegralPayCallback(this));
                } else {
                    showShortToast("您的积分不足 ，不能完成此次支付");
                }
            } else {
                showShortToast("请输入支付积分");
            }
        }
    }

    /**
     * Only checks that the amount is above zero. The shopInfo check happens in
     * requestThirdPartyPay, and payType 2 is what marks this request as Alipay.
     */
    private void payByAlipay() {
        if (!"".equals(etPayMoney.getText().toString().trim())) {
            double payAmount = Double.parseDouble(etPayMoney.getText().toString().trim());
            if (payAmount > 0) {
                requestThirdPartyPay(2, ALIPAY_PAY_REQUEST);
            } else {
                showShortToast("请输入支付金额");
            }
        }
    }

    /**
     * Mirrors payByAlipay, with payType 1 and WECHAT_PAY_REQUEST.
     */
    private void payByWechat() {
        if (!"".equals(etPayMoney.getText().toString().trim())) {
            double payAmount = Double.parseDouble(etPayMoney.getText().toString().trim());
            if (payAmount > 0) {
                requestThirdPartyPay(1, WECHAT_PAY_REQUEST);
            } else {
                showShortToast("请输入支付金额");
            }
        }
    }

    /**
     * Reads shopInfo without a null check, so it must only be reached after a pay method above has
     * confirmed shopInfo. Price goes out as the trimmed text rather than the parsed number, so
     * "20" stays "20", not "20.0". PayCallback handles the response according to requestType.
     */
    void requestZglPay(int payType, String payPassword, int requestType) {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("SystemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("OfflineShopID", shopInfo.getOfflineShopID());
        params.put("Price", etPayMoney.getText().toString().trim());
        params.put("PayType", payType);
        // logged before the password is added so it never reaches the log
        Log.e(LOG_TAG, "requestZGLPay:" + params.toString());
        params.put("Password", payPassword);
        ApiClient.post("https://open.vendor.example/api/ScanCodePay", params, payCallback, requestType);
    }

    /**
     * Asks for a third-party order covering the entered price, the shop's discount and the current
     * user. The response lands in PayCallback's Alipay or WeChat branch, chosen by requestType.
     */
    private void requestThirdPartyPay(int payType, int requestType) {
        if (shopInfo == null) {
            showShortToast("信息有误，无法进行支付");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("payType", payType);
        params.put("price", etPayMoney.getText().toString().trim());
        params.put("discount", shopInfo.getDiscount());
        params.put("offlineShopID", shopInfo.getOfflineShopID());
        params.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());

        Log.e(LOG_TAG, "requestThirdPartyPay: " + params.toString());
        ApiClient.get("https://open.vendor.example/api/ScanCodePay", params, payCallback, requestType);
    }


    private class ShopInfoCallback extends BaseResponseHandler {

        public ShopInfoCallback(Context context, boolean showWaitDialog) {
            super(context, showWaitDialog);
        }

        @Override
        protected void handleResponse(String content) {
            Log.e(LOG_TAG, "onResponse: " + content);
            // shopInfo is replaced before the status check, so a reply with a status other than 1
            // still leaves it set and lets the pay methods go on. An unparsable reply sets it to
            // null.
            shopInfo = AndroidUtils.parseJsonObject(content, ScanQRCodeInfoBean.class);
            if (shopInfo != null) {
                if (shopInfo.getCustomStatus() == 1) {
                    showShopInfo(shopInfo);
                } else {
                    showShortToast(shopInfo.getCustomMessage());
                }
            }
        }
    }

    private void showShopInfo(ScanQRCodeInfoBean info) {
        //设置基本信息
        BaseApplication.getInstance().getImageLoader().displayImage(info.getShopPicture(), ivShopIcon);
        tvShopName.setText(info.getShopName());
        tvShopAddress.setText(info.getAddress());
        tvShopPhoneNumber.setText(info.getShopPhone());
        double discount = info.getDiscount();
        // The discount row shows only for values strictly between 0 and 10; for example, 8.5 shows
        // "8.5折", while 0 or 10 hide the row. The negated comparisons also let NaN through as
        // shown.
        if (!(discount <= 0) && !(discount >= 10)) {
            rlDiscount.setVisibility(View.VISIBLE);
            tvSellerDiscount.setText(info.getDiscount() + "折");
        } else {
            tvSellerDiscount.setVisibility(View.INVISIBLE);
            rlDiscount.setVisibility(View.GONE);
        }
        // The cast truncates, so a maximum of 5.9 shows as "0 - 5".
        tvRandomOffers.setText("0 - " + (int) info.getRandomMaxPrice());
        //显示余额 和 积分
        showOverage(info.getBalance(), info.getIntegral());

    }

    /**
     * A zero or negative amount dims its row to half opacity and disables it. The text always
     * shows the raw double, so a balance of 3 reads "剩余 3.0".
     */
    private void showOverage(double overageBalance, double overageIntegral) {
        if (overageBalance <= 0) {
            tvOverageBalance.setText("剩余 " + overageBalance);
            llOverageBalance.setEnabled(false);
            llOverageBalance.setAlpha(0.5f);
        } else {
            llOverageBalance.setEnabled(true);
            llOverageBalance.setAlpha(1.0f);
            tvOverageBalance.setText("剩余 " + overageBalance);
        }

        if (overageIntegral <= 0) {
            tvOverageIntegral.setText("剩余 " + overageIntegral);
            llOverageIntegral.setAlpha(0.5f);
            llOverageIntegral.setEnabled(false);
        } else {
            tvOverageIntegral.setText("剩余 " + overageIntegral);
            llOverageIntegral.setAlpha(1.0f);
            llOverageIntegral.setEnabled(true);
        }


    }

    /**
     * 余额、积分、支付宝、微信支付结果回调处理
     */
    private class PayCallback extends BaseResponseHandler {

        public PayCallback(Context context, boolean showWaitDialog) {
            super(context, showWaitDialog);
        }

        @Override
        protected void handleResponse(String content) {
            // The tag set when the request was sent picks the branch below.
            int requestType = this.getTag2();

            // Parsed for every response but used only in the balance branch.
            ZGLPayInfoBean balanceAndIntegralInfo =
                    AndroidUtils.parseJsonObject(content, ZGLPayInfoBean.class);
            if (requestType == BALANCE_PAY_REQUEST) {
                //余额支付or积分支付
                if (balanceAndIntegralInfo != null && balanceAndIntegralInfo.getCustomStatus() == 1) {
                    // The status screen receives 1 under "0" for direct payments and the whole
                    // response bean under "1". The Alipay and WeChat successes pass 2 and just the
                    // order id instead.
                    openActivityWithIntAndSerializable(OfflineShopPayStatusActivity.class,
                            "0", 1,
                            "1", balanceAndIntegralInfo);
                    finish();
                } else if (balanceAndIntegralInfo != null) {
                    showShortToast(balanceAndIntegralInfo.getCustomMessage());
                }
            } else if (requestType == ALIPAY_PAY_REQUEST) {//支付宝支付
                Log.e(LOG_TAG, "onResponse");
                thirdPayInfo = AndroidUtils.parseJsonObject(content, ScanQRThirdPayBean.class);
                if (thirdPayInfo != null && thirdPayInfo.getCustomStatus() == 1) {
                    Map<String, String> alipayParams = new HashMap<>();
                    alipayParams.put("appSecret", thirdPayInfo.getAppsecret());
                    // The amount is sent with two decimals, so 12.5 becomes "12.50".
                    alipayParams.put("amount", String.format("%.2f", thirdPayInfo.getAmount()));
                    alipayParams.put("subjiect", thirdPayInfo.getPayName());
                    alipayParams.put("tradeNo", thirdPayInfo.getOrderNo());
                    alipayParams.put("notifyUrl", thirdPayInfo.getNotifyUrl());

                    AlipayHelper.pay(
                            ScanQRCodePayActivity.this,
                            alipayParams,
                            new PayResultListener());
                } else if (thirdPayInfo != null) {
                    showShortToast(thirdPayInfo.getCustomMessage());
                }


            } else if (requestType == WECHAT_PAY_REQUEST) {//微信支付
                Log.e(LOG_TAG, "onResponse: wx");
                thirdPayInfo = AndroidUtils.parseJsonObject(content, ScanQRThirdPayBean.class);
                if (thirdPayInfo != null && thirdPayInfo.getCustomStatus() == 1) {
                    Map<String, String> wxpayParams = new HashMap<>();
                    wxpayParams.put(ExtraKeys.idKey, thirdPayInfo.getOrderNo());
                    // WeChat takes the amount in hundredths as a whole number: 12.5 becomes
                    // "1250". Likewise, 0.1 * 100, which is slightly above 10 in floating point,
                    // rounds to "10".
                    wxpayParams.put(ExtraKeys.amountKey, String.format("%.0f", thirdPayInfo.getAmount() * 100));
                    wxpayParams.put(ExtraKeys.categoryKey, "12");
                    WxPayHelper.pay(ScanQRCodePayActivity.this, wxpayParams, thirdPayInfo.getAppsecret(),
                            thirdPayInfo.getPayName(), thirdPayInfo.getNotifyUrl());
                    // These flags and the result callback are set right after WxPayHelper.pay
                    // returns. WxPayResultListener resets useCallback once a result arrives.
                    WXPayEntryActivity.useCallback = true;
                    WxPayClient.keepActivity = true;
                    WXPayEntryActivity.setCallback(new WxPayResultListener());
                } else if (thirdPayInfo != null) {
                    showShortToast(thirdPayInfo.getCustomMessage());
                }
            }
        }

    }

    /**
     * 支付宝支付结果回调处理
     */
    class PayResultListener implements AlipayHelper.PayResultListener {
        final ScanQRCodePayActivity activity = ScanQRCodePayActivity.this;

        @Override
        public void onPayResult(AlipayHelper.PayStatus status) {
            Bundle bundle = new Bundle();
            switch (status) {
                case SUCCESS:
                    openActivityWithIntAndSerializable(OfflineShopPayStatusActivity.class,
                            "0", 2,
                            "1", thirdPayInfo.getOrderID());
                    finish();
                    break;
                case FAILURE:
                    runOnUiThread(new ScanQRCodeAlipayFailRunnable(this));
                    break;
                case ERROR:
                    runOnUiThread(new ScanQRCodeWalletErrorRunnable(this));
                    break;
            }
        }
    }

    /**
     * 微信支付结果回调处理
     */
    private class WxPayResultListener implements WXPayEntryActivity.PayResultCallback {
        @Override
        public void onPayResult(WXPayEntryActivity.PayResult result) {
            WXPayEntryActivity.useCallback = false; // later WeChat payments elsewhere open their own result page

            // Failure and cancel only show a toast, so the entered amount stays and another pay
            // button can be used.
            switch (result) {
                case PAY_SUCCESS:
                    openActivityWithIntAndSerializable(OfflineShopPayStatusActivity.class,
                            "0", 2,
                            "1", thirdPayInfo.getOrderID());
                    finish();
                    break;
                case PAY_FAILURE:
                    showShortToast("微信支付失败 ， 您可以选择其他方式支付");
                    break;
                case PAY_CANCEL:
                    showShortToast("微信支付取消 ， 您可以选择其他方式支付");
                    break;
            }
        }
    }

}
