/*
 * Manages one offline shop for the current user. It loads the shop's figures from the server,
 * shows them in a ViewFlipper, and sends taps on the screen's regions to other screens, a
 * phone-call dialog or a member lookup. initData reads the shop id from the launching intent and
 * asks for the shop info. ShopInfoCallback parses the reply into shopInfo, then shows child 1 on
 * success and child 2 otherwise. shopInfo is shared state that the discount-setting and liquidated
 * actions read later. Coming back from discount setting with a result shows child 0 and loads the
 * shop info again.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ManagerTrueShopInfoBean;
import cn.bririnex.beans.MemberInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.TransferAccountsDetailActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;
import com.widget.dialog.BottomDialog;

import cz.msebera.android.httpclient.Header;

public class ManagerTrueShopActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_not_pay)
    TextView tvNotPay;
    @Bind(R.id.tv_offline_shop_discount)
    TextView tvOfflineShopDiscount;
    @Bind(R.id.tv_true_shop_end_date)
    TextView tvTrueShopEndDate;
    @Bind(R.id.vf)
    ViewFlipper vf;
    /**
     * This is the request code for DiscountSettingActivity. onActivityResult reloads the shop info
     * only for this code.
     */
    public static final int REQUEST_DISCOUNT_SETTING = 1;


    /**
     * This is overwritten by every shop-info reply, and it is null until a reply has been parsed.
     */
    private ManagerTrueShopInfoBean shopInfo;
    private ShopInfoCallback shopInfoCallback;

    private static final String TAG = ManagerTrueShopActivity.class.getSimpleName();
    /**
     * The shop id is kept for reloads and is copied into shopInfo before the discount settings
     * screen opens.
     */
    private String shopId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_manager_true_shop);
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("管理实体店");
        // The launching intent passes the shop id under the extra key "0".
        shopId = getIntent().getStringExtra("0");
        if (shopInfoCallback == null) {
            // One callback is created and reused for every shop-info request, including reloads
            // from onActivityResult, with showDialog set to false.
            shopInfoCallback = new ShopInfoCallback(this, false);
        }

        // Only an empty id skips the request. In that case the flipper stays on the child the
        // layout starts with.
        if (!"".equals(shopId)) {
            requestShopInfo(shopId);
        }


    }


    @OnClick({R.id.ll_top_left, R.id.ll_discount_setting, R.id.ll_store_flow, R.id.ll_contact_service, R.id.ll_show_qr_code, R.id.ll_liquidated, R.id.ll_be_liquidated})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.ll_discount_setting:
                Intent intent = new Intent(ManagerTrueShopActivity.this, DiscountSettingActivity.class);
                // The bean from the last shop-info reply is sent under key "0", with the current
                // shop id written into it first.
                shopInfo.setShopId(shopId);
                intent.putExtra("0", shopInfo);
                startActivityForResult(intent, REQUEST_DISCOUNT_SETTING);
                break;
            case R.id.ll_store_flow:
                // Opens the transaction flow screen with extra "0" set to 1.
                openActivityWithExtra(TransactionFlowActivity.class, "0", 1);
                break;
            case R.id.ll_contact_service:
                callService();
                break;
            case R.id.ll_liquidated:
                // Member info is fetched first. The transfer screen opens from MemberInfoCallback
                // only if that reply has status 1.
                requestMemberInfo();
                break;
            case R.id.ll_be_liquidated:
                break;
            case R.id.ll_show_qr_code:
                openActivity(SellerQRCodeActivity.class);
                break;
        }
    }

    /**
     * Handles shop-info replies by writing shopInfo and updating the activity's views, so every
     * reload replaces what the previous reply showed.
     */
    private class ShopInfoCallback extends BaseResponseHandler {

        public ShopInfoCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The base handler runs first. Child 2 is the same error view used for a rejected or
            // unparsable reply.
            super.onFailure(statusCode, headers, responseBody, error);
            if (vf != null) {
                vf.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            shopInfo = AndroidUtils.parseJsonObject(response, ManagerTrueShopInfoBean.class);
            if (shopInfo != null) {
                // Status 1 shows child 1 with the figures. Any other status shows the server's
                // message and child 2.
                if (shopInfo.getCustomStatus() == 1) {
                    vf.setDisplayedChild(1);
                    // Amounts are shown with two decimals, so 12.5 appears as "12.50".
                    tvPay.setText(String.format("%.2f", shopInfo.getPay()));
                    tvNotPay.setText(String.format("%.2f", shopInfo.getNotPay()));
                    // The discount is shown only when it is strictly between 0 and 10, with one
                    // decimal and the 折 suffix. For example, 8.5 becomes "8.5 折", while 0 or 10
                    // leaves the text empty.
                    if (shopInfo.getDiscount() <= 0 || shopInfo.getDiscount() >= 10) {
                        tvOfflineShopDiscount.setText("");
                    } else {
                        tvOfflineShopDiscount.setText(String.format("%.1f", shopInfo.getDiscount()) + " 折");
                    }
                    try {
                        String discountEndTime = shopInfo.getDiscountEndTime();
                        // Only the part before the first "T" is kept, so a value shaped like
                        // "<date>T<time>" shows just the date. If there is no "T", indexOf returns
                        // -1 and substring throws; that exception, like one from a null value, is
                        // caught, and the end-date text keeps its previous content.
                        int tIndex = discountEndTime.indexOf("T");
                        tvTrueShopEndDate.setText(discountEndTime.substring(0, tIndex));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast(shopInfo.getCustomMessage());
                    vf.setDisplayedChild(2);
                }
            } else {
                vf.setDisplayedChild(2);
            }

        }


    }

    /**
     * Sends the user's system id and the shop id as request parameters. The reply goes to the
     * shared shopInfoCallback.
     */
    private void requestShopInfo(String offlineShopId) {
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("offlineShopID", offlineShopId);
        Log.e(TAG, "requestManagerShop: " + params.toString());
        ApiClient.get("https://open.shop-service.example/api/ScanCodeOrder", params, shopInfoCallback);
    }

    /**
     * On status 1 this opens the transfer detail screen with these extras: "0" set to 1, "1" set
     * to the member info converted by PG.convertParcelable, and "2" set to the shop's pay amount.
     * It uses request code 1, the same value as REQUEST_DISCOUNT_SETTING, so a non-zero result
     * with data from that screen also triggers a reload in onActivityResult.
     */
    private class MemberInfoCallback extends BaseResponseHandler {

        public MemberInfoCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            MemberInfo info = AndroidUtils.parseJsonObject(response, MemberInfo.class);
            if (info != null && info.getCustomStatus() == 1) {
                Intent intent = new Intent(ManagerTrueShopActivity.this.context, TransferAccountsDetailActivity.class);
                intent.putExtra("0", 1);
                intent.putExtra("1", PG.convertParcelable(info));
                intent.putExtra("2", shopInfo.getPay());
                startActivityForResult(intent, 1);
            } else {
                showToast("获取失败，请重试");
            }
        }
    }


    private void requestMemberInfo() {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        // Each request gets a new callback, with showDialog set to true.
        ApiClient.get("https://open.shop-service.example/api/member", params, new MemberInfoCallback(context, true));
    }

    private void showQrCodeDialog() {
        // Builds a centered BottomDialog from its own layout. The download view's listener
        // receives the dialog, so it can act on that same dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_true_shop_show_qr_code, null);
        BottomDialog bottomDialog = AndroidUtils.buildPopup(context, view, true, BottomDialog.DialogPosition.CENTER);
        View tvDownLoadQrCode = ButterKnife.findById(view, R.id.tv_download_qr_code);
        tvDownLoadQrCode.setOnClickListener(new ManagerTrueShopDialogClickListener(this, bottomDialog));
        bottomDialog.show();
    }


    private void callService() {
        // Asks for confirmation before calling. CallPhoneListener handles what happens after the
        // user answers.
        DialogUtil.showDefaultConfirmDialog(this, "拨打电话400-000-0000 ？", new CallPhoneListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled screen changes nothing
        // here.
        if (0 == resultCode) {
            return;
        } else {
            if (requestCode == REQUEST_DISCOUNT_SETTING) {
                // The reload runs only when data was returned. Child 0 is shown first, and the
                // shared callback then switches to child 1 or child 2.
                if (data != null) {
                    vf.setDisplayedChild(0);
                    requestShopInfo(shopId);
                }
            }
        }
    }
}
