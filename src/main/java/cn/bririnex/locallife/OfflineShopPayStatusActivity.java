/*
 * Shows the result of a scan-code payment: on start it reads a pay source and an order ID from the
 * intent, fetches that order's status, and fills the price, time, order number, phone and status
 * views from the reply. The confirm button either sends the user's star grade for the shop or,
 * with no grade, closes the screen. Both requests share one callback, which tells the replies
 * apart by the tag passed to ApiClient.get (1 for status, 2 for grade). A grade can only be sent
 * after a status reply has stored payInfo.
 */
package cn.bririnex.locallife;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.PayOrderInfoBean;
import cn.bririnex.beans.ZGLPayInfoBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

public class OfflineShopPayStatusActivity extends BaseActivity {

    private static final String TAG = OfflineShopPayStatusActivity.class.getSimpleName();

    /**
     * Values of the int extra under key "0"; they select how the order ID is read from the extra
     * under key "1".
     */
    public static final int PAY_SOURCE_ZGL = 1;
    public static final int PAY_SOURCE_ORDER_ID = 2;

    /**
     * One handler instance serves both requests; it is created lazily in initViews, so repeated
     * calls keep the same one.
     */
    private PayStatusCallback callback;
    private RequestParams requestParams;

    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;

    @Bind(R.id.iv_pay_status_pic)
    ImageView ivPayStatusPic;
    @Bind(R.id.tv_pay_status)
    TextView tvPayStatus;
    @Bind(R.id.tv_pay_status_msg)
    TextView tvPayStatusMsg;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;
    @Bind(R.id.tv_random_price)
    TextView tvRandomPrice;
    @Bind(R.id.tv_real_price)
    TextView tvRealPrice;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_pay_number)
    TextView tvPayNumber;
    @Bind(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @Bind(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @Bind(R.id.rb_offline_grade)
    RatingBar rbOfflineGrade;

    /**
     * Set only by a successfully parsed status reply with tag 1; submitGrade needs it for the shop
     * ID.
     */
    private PayOrderInfoBean payInfo; // 支付信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_offline_shop_pay_status);
        // initViews reads the bound view fields, so it runs only after the content view is set.
        initViews();
    }


    @Override
    protected void initViews() {
        llTopLeft.setVisibility(View.INVISIBLE);
        tvCenter.setText("支付状态");
        // Reused for every status request; put replaces any earlier orderID value.
        if(requestParams == null) {
            requestParams = new RequestParams();
        }
        if (callback == null) {
            callback = new PayStatusCallback(this, true);
        }

        // A missing or unknown source (default -1) makes no request, leaving the layout as
        // inflated.
        int paySource = getIntent().getIntExtra("0", -1);
        if (paySource == PAY_SOURCE_ZGL) {
            // The serialized bean carries the order ID; a null bean sends nothing.
            ZGLPayInfoBean zglPayInfoBean = (ZGLPayInfoBean) getIntent().getSerializableExtra("1");
            if (zglPayInfoBean != null) {
                String zglOrderId = zglPayInfoBean.getOrderID();
                requestOrderStatus(zglOrderId);
            }
        } else if (paySource == PAY_SOURCE_ORDER_ID) {
            String orderId = getIntent().getStringExtra("1");
            // Only an exact empty string is skipped here.
            if (!"".equals(orderId)) {
                requestOrderStatus(orderId);
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The cast truncates the rating: 3.5 stars sends 3, while 0.5 becomes 0 and closes
                // the screen without sending anything.
                int grade = (int) rbOfflineGrade.getRating();
                if (grade > 0) {
                    submitGrade(grade);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    private void requestOrderStatus(String orderID) {
        requestParams.put("orderID", orderID);
        // Tag 1 marks this as a status request for the shared callback.
        ApiClient.get("https://open.localshop.example/api/ScanCodePay", requestParams, callback, 1);
    }

    private void submitGrade(int grade) {
        // payInfo stays null until a status reply arrives, so confirming early shows an error
        // toast instead of sending.
        if (payInfo != null) {
            RequestParams params = new RequestParams();
            params.put("offlineShopID", payInfo.getOfflineShopID());
            params.put("grade", grade);
            Log.e(TAG, "requestOfflineShopGrade: " + params.toString());
            // Tag 2 routes the reply to the grade branch; the screen closes only when that reply
            // reports success.
            ApiClient.get("https://open.localshop.example/api/ScanCodePay", params, callback, 2);
        } else {
            showShortToast("数据错误");
        }
    }

    /**
     * Branches on getTag2, matching the tags 1 and 2 that the two requests pass to ApiClient.get.
     */
    private class PayStatusCallback extends BaseResponseHandler {

        public PayStatusCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            // Every reply is first parsed as a PayOrderInfoBean; if that yields null, neither
            // branch runs, the grade branch included.
            PayOrderInfoBean info = AndroidUtils.parseJsonObject(response, PayOrderInfoBean.class);
            if (info != null) {
                if (getTag2() == 1) { // 获取订单状态
                    payInfo = info;
                    // A custom status of 1 means the call succeeded; any other value only shows
                    // the server's message and leaves the views unchanged.
                    if (payInfo.getCustomStatus() == 1) {
                        // 支付金额
                        tvPayPrice.setText(getString(R.string.yuan, String.format("%.2f", payInfo.getPayPrice())));
                        // 随机金额
                        tvRandomPrice.setText(getString(R.string.yuan, String.format("%.2f", payInfo.getRandomPrice())));
                        // Like the amounts above, the value is formatted to two decimals and put
                        // into the yuan string, so 12.5 becomes "12.50".
                        tvRealPrice.setText(getString(R.string.yuan, String.format("%.2f", payInfo.getRealPrice())));
                        // 优惠价格
                        tvDiscountPrice.setText(getString(R.string.yuan, String.format("%.2f", payInfo.getDiscountPrice())));
                        // 加中划线
                        tvRealPrice.getPaint().setFlags(tvRealPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // 创建时间
                        try {
                            // "T" becomes two spaces and the text is cut at the first ".", so
                            // "dateTtime.fraction" shows as "date  time". Without a ".", the whole
                            // time is shown.
                            String realPrice = payInfo.getCreateTime().replace("T", "  ");
                            int index = realPrice.indexOf(".");
                            String s = index >= 0 ? realPrice.substring(0, index) : realPrice;
                            tvCreateTime.setText(s);
                        } catch (Exception e) {
                            // A null create time or any other failure here is only printed; the
                            // order number, phone and status are still filled.
                            e.printStackTrace();
                        }
                        // 支付订单号
                        tvPayNumber.setText(payInfo.getPayNumber());
                        // 商家电话
                        tvShopPhone.setText(payInfo.getShopPhnoe());

                        // Only 30 (payment complete) and 1 (awaiting payment) change the icon and
                        // label; any other status keeps what the layout shows.
                        int payStatus = payInfo.getPayStatus();
                        if (payStatus == 30) {
                            ivPayStatusPic.setImageResource(R.mipmap.icon_pay_success);
                            tvPayStatus.setText("支付完成");
                        } else if (payStatus == 1) {
                            ivPayStatusPic.setImageResource(R.mipmap.icon_verify_waiting);
                            tvPayStatus.setText("待支付");
                        }
                    } else {
                        showShortToast(payInfo.getCustomMessage());
                    }
                } else if (getTag2() == 2) { // 商家评价
                    // The grade reply is parsed a second time, as a BaseBean, to read its own
                    // status and message; success shows a toast, then finishes the screen.
                    Log.e(TAG, "onResponse: " + response);
                    BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getCustomStatus() == 1) {
                            showShortToast("评价成功");
                            finish();
                        } else {
                            showShortToast(baseBean.getCustomMessage());
                        }
                    }
                }
            }
        }
    }
}
