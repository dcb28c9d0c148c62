/*
 * Lists the bound settlement bank accounts from one of two endpoints, chosen by the account mode
 * read from the intent, and requests them again on every resume. The flipper shows child 0 while
 * loading, child 1 with the list, and child 2 when the list request fails or returns no rows. One
 * BankListCallback handles every response and tells them apart by getTag2(): tag 1 is read as the
 * list and tag 2 as a delete result. After a successful delete it reloads the list and flags the
 * matching wallet screen. The top-right "new" button opens BankCardBindActivity with the same
 * mode.
 */
package cn.bririnex.mine.wallet;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BindingBankList;
import cn.bririnex.beans.DeleteBank;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseActivity {

    //Current activity is opened by who
    private int listMode;

    //Account mode with two different means
    public static int accountMode;

    static final String TAG = BankCardListActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    TextView tvCenter;

    @Bind(R.id.tv_top_right)
    TextView tvTopRight;

    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    @Bind(R.id.lv_bank_list)
    SwipeMenuListView lvBankList;

    @Bind(R.id.vf_bank_list)
    ViewFlipper vfBankList;

    /**
     * Built once in initViews and reused for every list request, including the reload after a
     * delete. It holds the user key for the mode plus accountType 1, pageSize 100 and pageIndex 0,
     * and this class never changes pageIndex.
     */
    private RequestParams requestParams;

    /**
     * A single callback instance is shared by all requests, so it must branch on getTag2() to know
     * what it received.
     */
    private BankListCallback responseCallback;

    /**
     * The same list object is cleared and refilled on each successful load.
     */
    List<BindingBankList.ResultEntity> bankList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.bank_list_activity);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {

        tvCenter.setText("银行卡列表");
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("新建");
        // The field is static, so other screens can write it, but initViews and onResume both read
        // it again from the intent and replace any such value.
        accountMode = getIntent().getIntExtra("0",0);
        Drawable addDrawable = resources.getDrawable(R.mipmap.icon_add);
        // setCompoundDrawables uses the drawable's own bounds, so without setting them the icon
        // would have zero size.
        addDrawable.setBounds(0,0,addDrawable.getMinimumWidth(),addDrawable.getMinimumHeight());
        tvTopRight.setCompoundDrawables(addDrawable,null,null,null);
        bankList = new ArrayList<>();
        responseCallback = new BankListCallback(context,false);
        requestParams = new RequestParams();
        if (accountMode == 200) {
            requestParams.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            // listMode is read only in mode 200, and it stays 0 otherwise.
            listMode = getIntent().getIntExtra("1",0);
        } else if (accountMode == 100) {
            requestParams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        }
        requestParams.put("accountType",1);
        requestParams.put("pageSize",100);
        requestParams.put("pageIndex",0);
        BankCardMenuCreator creator =
                new BankCardMenuCreator(this);
        lvBankList.setMenuCreator(creator);
    }

    @Override
    protected void initData() {

        lvBankList.setOnMenuItemClickListener(new BankCardListMenuItemListener(this));
        // Rows become clickable only when listMode is 3 or the screen was started for a result,
        // since getCallingActivity() is non-null only in that case.
        if (listMode == 3 || getCallingActivity() != null) {
            lvBankList.setOnItemClickListener(new BankCardItemClickListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume shows child 0 and requests the list again, so accounts added on the bind
        // screen appear on return.
        accountMode = getIntent().getIntExtra("0",0);
        vfBankList.setDisplayedChild(0);
        if (accountMode == 200) {
            ApiClient.get("https://open.bankwallet.example/api/UserSettlementAccount", requestParams,responseCallback, 1);
        } else if (accountMode == 100) {
            ApiClient.get("https://open.bankwallet.example/api/SystemUserSettlementAccount", requestParams,responseCallback, 1);
        }
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_retry:
                vfBankList.setDisplayedChild(0);
                if (accountMode == 100) {
                    ApiClient.get("https://open.bankwallet.example/api/SystemUserSettlementAccount", requestParams,responseCallback, 1);
                } else if (accountMode == 200) {
                    // Retry puts UserID again, which replaces the value already stored under that
                    // key.
                    requestParams.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                    ApiClient.get("https://open.bankwallet.example/api/UserSettlementAccount", requestParams,responseCallback, 1);
                }
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                // Passes the mode under key "0", the same key the bind screen reads.
                openActivityWithInt(BankCardBindActivity.class,"0",accountMode);
                break;
            default:
                break;
        }
    }

    class BankListCallback extends BaseResponseHandler{

        public BankListCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            // The base handling runs first. Only a failed tag 1 request then switches the flipper
            // to child 2.
            super.onFailure(statusCode, headers, responseBody, error);
            if (getTag2() == 1) {
                vfBankList.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {

            Log.e(TAG, "onResponse: received bank list response");
            BindingBankList model = AndroidUtils.parseJsonObject(response, BindingBankList.class);
            if (getTag2() == 1) {
                // Shows the list only if the model is not null, the status is 1, and the result is
                // present and not empty. Anything else shows child 2.
                if (model != null && model.getCustomStatus() == 1 && model.getResult() != null && !model.getResult().isEmpty()) {
                    bankList.clear();
                    vfBankList.setDisplayedChild(1);
                    bankList.addAll(model.getResult());
                    // A new adapter is set on each load, built over the same refilled list.
                    lvBankList.setAdapter(new BankCardListAdapter(BankCardListActivity.this.context, bankList));
                } else {
                    vfBankList.setDisplayedChild(2);
                }
            } else if (getTag2() == 2){

                // A tag 2 response is parsed as a delete result.
                DeleteBank deleteBank = AndroidUtils.parseJsonObject(response,DeleteBank.class);
                if (deleteBank != null) {
                    if (deleteBank.getCustomStatus() == 1) {
                        showShortToastById(R.string.delete_success);
                        // On success the list is requested again with the same parameters.
                        // MyWalletActivity is flagged in mode 100 and PersonalWalletActivity in
                        // mode 200, while a successful bind flags both.
                        if (accountMode == 100) {
                            ApiClient.get("https://open.bankwallet.example/api/SystemUserSettlementAccount", requestParams,responseCallback, 1);
                            MyWalletActivity.refreshOnResume = true;
                        } else if (accountMode == 200) {
                            ApiClient.get("https://open.bankwallet.example/api/UserSettlementAccount", requestParams,responseCallback, 1);
                            PersonalWalletActivity.needsRefresh = true;
                        }
                    } else {
                        showShortToast(deleteBank.getCustomMessage());
                    }
                } else {
                    showShortToastById(R.string.delete_failed);
                }
            }
        }
    }



}
