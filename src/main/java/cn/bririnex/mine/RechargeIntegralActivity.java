/*
 * Screen for buying points: it fetches the user's points rule, shows available and inactive
 * points, offers the rule's price tiers in a grid and turns the chosen tier into a WeChat or
 * Alipay payment. onCreate runs initViews, which opens preferences and sends the rule request,
 * then initData, which hooks up grid clicks. One RuleResponseHandler type serves all three
 * requests and branches on the request code: 1 fills priceList, builds the adapter and preselects
 * the first tier, while 2 and 3 hand the created order to WxPayHelper or AlipayHelper. The price
 * and givePrice fields carry the current selection from there to justPay.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.ExtraKeys;
import cn.bririnex.base.pay.WxPayHelper;
import cn.bririnex.base.pay.alipay.util.AlipayHelper;
import cn.bririnex.beans.IntegralRule;
import cn.bririnex.beans.OrderInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.saohe.wxapi.WXPayEntryActivity;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeIntegralActivity extends BaseActivity {
    /**
     * Passed to PayStatusInfoActivity under the key "2" with every Alipay outcome.
     */
    public static final int INTEGRAL_PAY_TYPE = 3;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;

    public static final String LOG_TAG = RechargeIntegralActivity.class.getSimpleName();
    /**
     * Preference file holding the "integral" flag; a stored value other than 1 makes the rule
     * dialog open when the rule loads.
     */
    private static String SHARED_PREFS_NAME = "integral_flag";
    private SharedPreferences sharedPreferences;
    @Bind(R.id.vf)
    ViewFlipper vf;
    @Bind(R.id.tv_show_select_integral)
    TextView tvShowSelectIntegral;
    @Bind(R.id.gv_select_buy_integral)
    GridView gvSelectBuyIntegral;
    @Bind(R.id.tv_overage_integral)
    TextView tvOverageIntegral;
    @Bind(R.id.tv_not_active_integral)
    TextView tvNotActiveIntegral;
    @Bind(R.id.tv_show_active_integral)
    TextView tvShowActiveIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_recharge_integral);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        tvCenter.setText("积分");
        // sharedPreferences is assigned before requestIntegralRule fires, so it is ready when the
        // rule response reads the flag.
        sharedPreferences = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        requestIntegralRule();
    }

    private void requestIntegralRule() {
        // Reads the user id from BaseApplication's user info, which must already be set when this
        // screen opens.
        RequestParams params = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        Log.e(LOG_TAG, "requestIntegralRule: " + params.toString() + " --- url --- http://api.shop.example/api/IntegralRule");
        // Request code 1 routes the reply to the rule branch of RuleResponseHandler; showProgress
        // is false here, unlike the order requests, which pass true.
        ApiClient.get("http://api.shop.example/api/IntegralRule", params, new RuleResponseHandler(this, false), 1);
    }

    private void showIntegralInfo(double integral, double waitActiveIntegral) {
        // Each text is HTML: a white label, a line break, the value with two decimals in a
        // highlight color, then the unit; e.g. integral 1234.5 shows as 1234.50.
        String overageIntegralDesc = "<font color='#ffffff'>可用积分:<br/></font><font color='#fee26f' size='100'>" + String.format("%.2f", integral) + "</font><font color='#ffffff'>积分</font>";
        String inactiveIntegralDesc = "<font color='#ffffff'>未激活积分:<br/></font><font color='#fee26f' size='100'>" + String.format("%.2f", waitActiveIntegral) + "</font><font color='#ffffff'>积分</font>";
        tvOverageIntegral.setText(Html.fromHtml(overageIntegralDesc));
        tvNotActiveIntegral.setText(Html.fromHtml(inactiveIntegralDesc));
    }

    /**
     * Closes the screen for the top-left back control; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_wechat_pay, R.id.tv_ali_pay})
    public void justPay(View view) {
        // The recharge total is the tier price plus its bonus; e.g. price 100 and givePrice 20
        // send RechargeAmount 120, RealPayAmount 100 and GiveAmount 20.
        double money = price + givePrice;
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                // givePrice stays -1 until a tier is set, and price must be positive, so before
                // the rule loads or with a non-positive amount the user only gets a prompt.
                if (givePrice == -1 || price <= 0) {
                    showShortToast("请选择或输入金额");
                    return;
                }
                payWithWechat(money, price, givePrice);
                break;
            case R.id.tv_ali_pay:
                if (givePrice == -1 || price <= 0) {
                    showShortToast("请选择或输入金额");
                    return;
                }
                payWithAlipay(money, price, givePrice);
                break;
        }
    }

    @OnClick(R.id.tv_show_integral_rule)
    public void showIntegralRule(View view) {
        // Relies on integralRule having been set by the rule response.
        showRuleDialog(Html.fromHtml(integralRule.getIntegralInfo()));
    }

    private void showRuleDialog(Spanned htmlString) {
        DialogUtil.showIntegralRuleDialog(this, htmlString, new RechargeConfirmDialogListener(this));
    }

    /**
     * requestCode decides which handler branch starts the payment, and payType is the matching
     * value the server receives.
     */
    private void requestPay(double rechargeAmount, double realPayAmount, double giveAmount, String payType, int requestCode) {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("RechargeAmount", rechargeAmount);
        params.put("RealPayAmount", realPayAmount);
        params.put("GiveAmount", giveAmount);
        params.put("payType", payType);   // 1=微信;2=支付宝
        Log.e(LOG_TAG, "requestPay: " + params.toString());
        // true makes the handler show progress while the order is created.
        ApiClient.post("http://api.shop.example/api/MemberIntegralAccount", params, new RuleResponseHandler(this, true), requestCode);
    }

    private void payWithWechat(double rechargeAmount, double realPayAmount, double giveAmount) {
        // Sets a static flag on WXPayEntryActivity before the order is requested; the Alipay path
        // leaves it untouched.
        WXPayEntryActivity.showExtraStatus = true;
        // payType "1" with request code 2 pairs WeChat on both the server side and the handler
        // side.
        requestPay(rechargeAmount, realPayAmount, giveAmount, "1", 2);
    }

    private void payWithAlipay(double rechargeAmount, double realPayAmount, double giveAmount) {
        // payType "2" with request code 3 routes the reply to the Alipay branch.
        requestPay(rechargeAmount, realPayAmount, giveAmount, "2", 3);
    }


    /**
     * Created only when a valid rule arrives, so it is null before that.
     */
    SelectIntegralAdapter adapter;

    /**
     * Tiers from the rule response; addAll appends, so each successful rule response adds its
     * tiers to whatever is already here.
     */
    List<IntegralRule.PriceJsonEntity> priceList = new ArrayList<>();
    IntegralRule integralRule;
    /**
     * Price and bonus of the current selection; -1 means nothing chosen yet, which justPay
     * rejects, and both are set from the first tier when the rule loads.
     */
    double price = -1, givePrice = -1;

    @Override
    protected void initData() {
        // The grid has no adapter until the rule response arrives, so no item clicks reach this
        // listener before then.
        gvSelectBuyIntegral.setOnItemClickListener(new RechargeItemClickListener(this));
    }

    SharedPreferences.Editor editor;


    /**
     * Holds the views of one tier cell and is stored as the cell's tag, so recycled cells skip the
     * view lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_integral)
        TextView tvIntegral;
        @Bind(R.id.ll_select_buy_integral)
        LinearLayout llSelectBuyIntegral;
        @Bind(R.id.integral_view_line)
        View integralViewLine;
        @Bind(R.id.iv_check_pic)
        ImageView ivCheckPic;

        /**
         * ButterKnife.bind fills the fields above from the cell's view tree through the matching
         * ViewHolder binder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Grid adapter over priceList plus one trailing custom-amount cell; it reads priceList and
     * writes tvShowSelectIntegral of the enclosing activity.
     */
    class SelectIntegralAdapter extends BaseAdapter {

        /**
         * Index of the highlighted tier; setting it does not refresh the grid, so callers follow
         * it with notifyDataSetChanged.
         */
        private int selectedIndex = 0;
        /**
         * Custom amount for the last cell; only a value above zero highlights that cell and shows
         * the amount.
         */
        private double otherMoney = 0;

        public SelectIntegralAdapter() {
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

        public void setSelectedIndex(int position) {
            selectedIndex = position;
        }

        @Override
        public int getCount() {
            // One more than the tier count for the trailing cell; e.g. 3 tiers give 4 cells,
            // positions 0 to 2 for tiers and 3 for the custom amount.
            return priceList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return priceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Initialized when the adapter is constructed, through the enclosing activity's
         * getSystemService.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View llOtherMoney = null;
            TextView tvOtherMoney = null;
            ViewHolder holder = null;
            View ivCheckPic = null;

            // the last cell is the "other amount" item
            if (position == getCount() - 1) {
                // The custom-amount cell is inflated fresh each time and never reuses convertView,
                // since its layout differs from a tier cell's.
                convertView = inflater.inflate(R.layout.integral_other_money_layout, null);
                llOtherMoney = convertView.findViewById(R.id.ll_other_money);
                tvOtherMoney = (TextView) convertView.findViewById(R.id.tv_other_money);
                ivCheckPic = convertView.findViewById(R.id.iv_check_pic);
            } else {
                // Tier cells reuse an offered recycled view together with its ViewHolder tag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_select_integral_layout, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
            }

            // tvOtherMoney is only set for the last cell, so this styling applies there alone;
            // e.g. otherMoney 50 shows "50.00元".
            if (tvOtherMoney != null && otherMoney > 0) {
                tvOtherMoney.setText(String.format("%.2f", otherMoney) + "元");
                llOtherMoney.setBackgroundResource(R.drawable.item_select_integral_check_bg);
                tvOtherMoney.setTextColor(Color.RED);
                ivCheckPic.setVisibility(View.VISIBLE);
            }
            // holder is null for the last cell, and the size check limits this block to tier
            // positions.
            if (position < priceList.size() && holder != null) {
                IntegralRule.PriceJsonEntity priceJsonEntity = priceList.get(position);
                holder.tvMoney.setText(getString(R.string.rmb, String.format("%.2f", priceJsonEntity.getPrice())));
                holder.tvIntegral.setText(getString(R.string.send_integral_str, String.format("%.2f", priceJsonEntity.getGivePrice())));

                // Both branches set every styled property, so a recycled cell never keeps the look
                // of the position it showed before.
                if (position == selectedIndex) {
                    holder.llSelectBuyIntegral.setBackgroundResource(R.drawable.item_select_integral_check_bg);
                    holder.tvMoney.setTextColor(Color.parseColor("#DC423A"));
                    holder.tvIntegral.setTextColor(Color.parseColor("#DC423A"));
                    holder.integralViewLine.setBackgroundColor(Color.parseColor("#DC423A"));
                    holder.ivCheckPic.setVisibility(View.VISIBLE);

                    // Drawing the selected cell also writes its summary to tvShowSelectIntegral;
                    // e.g. price 100 and bonus 20 yield "购 100.00 送 20.00".
                    String info = "<font color='#333333'>购 </font><font color='#f17c3e'>" + String.format("%.2f", priceJsonEntity.getPrice()) +
                            " </font><font color='#333333'>送</font><font color='#f17c3e'> " + String.format("%.2f", priceJsonEntity.getGivePrice()) + "</font>";
                    Log.e(LOG_TAG, "getView: " + info);
                    tvShowSelectIntegral.setText(Html.fromHtml(info));
                } else {
                    holder.llSelectBuyIntegral.setBackgroundResource(R.drawable.item_select_integral_uncheck_bg);
                    holder.tvMoney.setTextColor(Color.parseColor("#666666"));
                    holder.tvIntegral.setTextColor(Color.parseColor("#666666"));
                    holder.integralViewLine.setBackgroundColor(Color.parseColor("#E0E0E0"));
                    holder.ivCheckPic.setVisibility(View.INVISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * One handler type for the rule request and both order requests; showProgress is false for the
     * rule and true for orders.
     */
    private class RuleResponseHandler extends BaseResponseHandler {

        public RuleResponseHandler(Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        protected void handleResponse(String response) {
            // order responses carry the payment secret, so only the rule response is logged in full
            if (getTag2() == 1)
                Log.e(LOG_TAG, "onResponse: rule ==== " + response);
            // Cases line up with the request codes given to ApiClient: 1 from requestIntegralRule,
            // 2 from payWithWechat, 3 from payWithAlipay.
            switch (getTag2()) {
                case 1:
                    integralRule = AndroidUtils.parseJsonObject(response, IntegralRule.class);
                    // Only a parsed rule with customStatus 1 fills the screen; otherwise the
                    // ViewFlipper stays on its current child.
                    if (integralRule != null && integralRule.getCustomStatus() == 1) {
                        showIntegralInfo(integralRule.getIntegral(), integralRule.getWaitActiveIntegral());
                        String inactiveIntegralDesc = "此次购买积分最多能激活<font color='#f17c3e' >" + integralRule.getMaxActivePrice() + "</font>积分";
                        tvShowActiveIntegral.setText(Html.fromHtml(inactiveIntegralDesc));

                        // priceList is filled before the adapter is set, since getCount and
                        // getView read it directly.
                        priceList.addAll(integralRule.getPriceJson());
                        adapter = new SelectIntegralAdapter();
                        gvSelectBuyIntegral.setAdapter(adapter);

                        // The first tier becomes the default selection, so justPay accepts a
                        // payment without a grid tap; this expects getPriceJson to return at least
                        // one tier.
                        IntegralRule.PriceJsonEntity priceJsonEntity = priceList.get(0);
                        price = priceJsonEntity.getPrice();
                        givePrice = priceJsonEntity.getGivePrice();
                        adapter.setSelectedIndex(0);
                        adapter.notifyDataSetChanged();
                        // The rule dialog opens unless the stored flag equals 1; a missing key
                        // reads as 0, so it appears while no flag has been stored.
                        if (sharedPreferences.getInt("integral", 0) != 1)
                            showRuleDialog(Html.fromHtml(integralRule.getIntegralInfo()));
                        // Switches the ViewFlipper to its second child once the data is in place.
                        vf.setDisplayedChild(1);
                    }
                    break;
                case 2:
                    // With customStatus 1 the order number, amount and category go to WxPayHelper
                    // together with the order's secret, pay name and notify URL; otherwise its
                    // customMessage is shown.
                    OrderInfo orderInfo = AndroidUtils.parseJsonObject(response, OrderInfo.class);
                    if (orderInfo.getCustomStatus() == 1) {
                        Map<String, String> payInfoMap = new HashMap<>();
                        payInfoMap.put(ExtraKeys.idKey, orderInfo.getOrderNo());
                        // The amount goes in hundredths with no decimals; e.g. 12.34 becomes
                        // "1234".
                        payInfoMap.put(ExtraKeys.amountKey, String.format("%.0f", orderInfo.getAmount() * 100));
                        payInfoMap.put(ExtraKeys.categoryKey, 12 + "");
                        WxPayHelper.pay(RechargeIntegralActivity.this, payInfoMap,
                                orderInfo.getAppsecret(), orderInfo.getPayName(), orderInfo.getNotifyUrl());
                    } else showShortToast(orderInfo.getCustomMessage());
                    break;
                case 3:
                    Log.e(LOG_TAG, "onResponse: 支付宝支付。。。。。。。");
                    OrderInfo alipayOrderInfo = AndroidUtils.parseJsonObject(response, OrderInfo.class);
                    if (alipayOrderInfo.getCustomStatus() == 1) {
                        Map<String, String> params = new HashMap<>();
                        params.put("appSecret", alipayOrderInfo.getAppsecret());
                        // Alipay takes the amount with two decimals, e.g. 12.3 becomes "12.30";
                        // these map keys, spelling included, are what AlipayHelper.pay receives.
                        params.put("amount", String.format("%.2f", alipayOrderInfo.getAmount()));
                        params.put("subjiect", alipayOrderInfo.getPayName());
                        params.put("tradeNo", alipayOrderInfo.getOrderNo());
                        params.put("notifyUrl", alipayOrderInfo.getNotifyUrl());
                        AlipayHelper.pay(RechargeIntegralActivity.this, params, new PayResultListener());
                    } else {
                        showShortToast(alipayOrderInfo.getCustomMessage());
                    }
                    break;

            }
        }
    }

    /**
     * Maps the Alipay outcome to PayStatusInfoActivity: success puts 1 under "0", failure and
     * error put 2 there plus a message under "1", and each adds INTEGRAL_PAY_TYPE under "2".
     */
    class PayResultListener implements AlipayHelper.PayResultListener {

        @Override
        public void onPayResult(AlipayHelper.PayStatus status) {
            Bundle bundle = new Bundle();
            switch (status) {
                case SUCCESS:
                    bundle.putInt("0", 1);
                    bundle.putInt("2", INTEGRAL_PAY_TYPE);
                    openActivity(PayStatusInfoActivity.class, bundle);
                    // The recharge screen closes after each of the three handled outcomes, leaving
                    // the status screen in its place.
                    RechargeIntegralActivity.this.finish();
                    break;
                case FAILURE:
                    bundle.putInt("0", 2);
                    bundle.putString("1", "支付宝支付失败");
                    bundle.putInt("2", INTEGRAL_PAY_TYPE);
                    openActivity(PayStatusInfoActivity.class, bundle);
                    RechargeIntegralActivity.this.finish();
                    break;
                case ERROR:
                    bundle.putInt("0", 2);
                    bundle.putString("1", "支付宝支付错误");
                    bundle.putInt("2", INTEGRAL_PAY_TYPE);
                    openActivity(PayStatusInfoActivity.class, bundle);
                    RechargeIntegralActivity.this.finish();
                    break;
            }
        }
    }
}
