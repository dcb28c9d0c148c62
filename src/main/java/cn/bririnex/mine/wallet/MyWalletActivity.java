/*
 * Wallet screen. On creation it fills the header and sends two requests, one for the account
 * balance and one for the number of bound bank cards. Both are answered by BalanceResponseHandler,
 * which tells them apart by tag, 2 and 1. The balance also reloads when UPDATE_WALLET_EVENT
 * arrives on the EventBus, and both values reload on the next onResume after refreshOnResume is
 * set. Taps go through click: withdraw first checks certification, the bank row picks a screen
 * from the shown count, earnings opens the list screen, and transfer fetches the user's own member
 * info before opening the transfer detail screen.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Balance;
import cn.bririnex.beans.BoundBankNumber;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.MemberInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.TrunOutActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.DialogUtil;
import cn.bririnex.utils.AndroidUtils;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包界面
 */
public class MyWalletActivity extends BaseActivity {
    /**
     * Posting exactly this string on the default EventBus makes updateWallet reload the balance.
     */
    public static final String UPDATE_WALLET_EVENT = "EVENT_UPDATE_WALLET";
    private static final String TAG = MyWalletActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.ll_binding_bank)
    LinearLayout llBindingBank;
    @Bind(R.id.ll_my_earnings)
    LinearLayout llMyEarnings;
    @Bind(R.id.ll_transfer)
    LinearLayout llTransfer;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_binding_bank)
    TextView tvBindingBank;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Public and static, so it can be set from outside this screen. onResume then reloads the bank
     * count and balance once and clears it.
     */
    public static boolean refreshOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_activity);
        // Registration lasts from onCreate to onDestroy, so events are received even while the
        // screen is paused.
        EventBus.getDefault().register(this);
        loadPageData();
    }

    @Override
    protected void loadPageData() {
        setupHeader();
        loadBalance();
        loadBoundBankCount();
    }

    private void setupHeader() {
        tvCenter.setText(R.string.store_earnings);
        llMyEarnings.setVisibility(View.VISIBLE);
        llTransfer.setVisibility(View.VISIBLE);
    }

    private void loadBalance() {
        // Tag 2 selects the balance branch of BalanceResponseHandler.
        ApiClient.get("https://open.wallet-api.example/api/SystemUserAccount", new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId()), new BalanceResponseHandler(MyWalletActivity.this, true), 2);
    }

    //获取银行card数量
    private void loadBoundBankCount() {
        // Tag 1 selects the bank-count branch, which writes the count into tvBindingBank for
        // onBindingBankClick to read.
        ApiClient.get("https://open.wallet-api.example/api/SystemUserSettlementAccount", new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId()), new BalanceResponseHandler(context, false), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWallet(String event) {
        // Every String posted on the bus reaches this method, so the equality check filters them.
        // Only the balance reloads, not the bank count.
        if (UPDATE_WALLET_EVENT.equals(event)) {
            loadBalance();
        }
    }

    @OnClick({R.id.tv_withdraw, R.id.ll_binding_bank, R.id.ll_my_earnings, R.id.ll_transfer})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.tv_withdraw:
                checkCertification();
                break;
            case R.id.ll_binding_bank:
                onBindingBankClick();
                break;
            case R.id.ll_my_earnings:
                openActivityWithInt(EarningsDetailedListActivity.class, "0", 2);
                break;
            case R.id.ll_transfer:
                RequestParams params = new RequestParams();
                params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                // Tag REQUEST_SELF must match the check in MemberInfoResponseHandler. The same value
                // is forwarded as extra "0".
                ApiClient.get("https://open.wallet-api.example/api/member", params, new MemberInfoResponseHandler(context, true), TransferAccountsActivity.REQUEST_SELF);
                break;
        }
    }

    private class MemberInfoResponseHandler extends BaseResponseHandler {
        public MemberInfoResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            // Replies carrying any other tag are ignored.
            if (getTag2() == TransferAccountsActivity.REQUEST_SELF) {
                MemberInfo bean = AndroidUtils.parseJsonObject(response, MemberInfo.class);
                if (bean == null || bean.getCustomStatus() != 1) {
                    showShortToast("获取失败，请重试");
                } else {
                    Intent intent = new Intent(MyWalletActivity.this.context, TransferAccountsDetailActivity.class);
                    intent.putExtra("0", TransferAccountsActivity.REQUEST_SELF);
                    // PG converts the member bean into a Parcelable so that it can travel in the
                    // intent.
                    intent.putExtra("1", PG.convertParcelable(bean));
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Decides from the displayed text, not a stored number: "0" opens the bind screen and any
     * other text opens the card list. Both pass 100 under extra "0".
     */
    private void onBindingBankClick() {
        if (tvBindingBank.getText().toString().equals("0"))
            openActivityWithInt(BankCardBindActivity.class, "0", 100);
        else
            openActivityWithInt(BankCardListActivity.class, "0", 100);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                openActivity(WithdrawalsRecordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (refreshOnResume) {
            loadBoundBankCount();
            loadBalance();
            refreshOnResume = false;
        }
    }

    /**
     * Withdrawal waits on a certification lookup for the current user. The reply decides between
     * the transfer-out screen and a dialog.
     */
    private void checkCertification() {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.get("https://open.wallet-api.example/api/Certification", params, new CertificationResponseHandler(context, false), 2);
    }

    private class CertificationResponseHandler extends BaseResponseHandler {
        public CertificationResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            CertificationBean bean = AndroidUtils.parseJsonObject(response, CertificationBean.class);
            // Status 20 opens the withdraw screen. 0 prompts for certification, 10 means under review and 30
            // means rejected.
            if (bean != null && bean.getCustomStatus() == 1) {
                if (bean.getStatus() == 20) {
                    // Passes the transfer-out type as extra "0" and 100 as extra "1".
                    MyWalletActivity.this.openActivityWithTwoInts(TrunOutActivity.class, "0", TrunOutActivity.TYPE_TRANSFER_OUT, "1", 100);
                } else {
                    handleCertification(bean);
                }
            }
        }
    }

    /**
     * Status 0 gets a dialog whose listener leads to certification. Every other status gets a
     * dialog with the dismiss listener, and its message stays empty for statuses other than 10 and
     * 30.
     */
    private void handleCertification(CertificationBean bean) {
        if (bean.getStatus() == 0) {
            DialogUtil.showTwoButtonDialog(MyWalletActivity.this, "您需要实名认证\n才可以提现", "前往认证", new PersonalWalletIdAuthDialogListener(MyWalletActivity.this));
        } else {
            String message = "";
            switch (bean.getStatus()) {
                case 10:
                    message = "实名认证，审核中...";
                    break;
                case 30:
                    message = "实名认证，审核失败";
                    break;
            }
            DialogUtil.showTwoButtonDialog(MyWalletActivity.this, message, "确定", new PersonalWalletDismissDialogListener(MyWalletActivity.this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //设置余额
    private class BalanceResponseHandler extends BaseResponseHandler {

        public BalanceResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            int tag = getTag2();
            if (tag == 1) {
                BoundBankNumber bank = AndroidUtils.parseJsonObject(response, BoundBankNumber.class);
                Log.e(TAG, "onResponse: " + response);
                if (bank != null) {
                    // Status 1 shows the returned count and status 11 shows 0. Other statuses
                    // leave the text as it was.
                    if (bank.getCustomStatus() == 1) {
                        tvBindingBank.setText(String.valueOf(bank.getBankCount()));
                    } else if (bank.getCustomStatus() == 11) {
                        tvBindingBank.setText("0");
                    }
                }
            } else if (tag == 2) {
                Balance bean = AndroidUtils.parseJsonObject(response, Balance.class);
                if (bean != null && bean.getCustomStatus() == 1) {
                    // A zero or negative balance hides the withdraw text, e.g. 0.00 hides it and
                    // 0.01 shows it.
                    if (bean.getBalance() <= 0) {
                        tvWithdraw.setVisibility(View.GONE);
                    } else {
                        tvWithdraw.setVisibility(View.VISIBLE);
                    }
                    // Two decimals in the default locale, e.g. 3.456 shows as 3.46.
                    tvBalance.setText(String.format("%.2f", bean.getBalance()));
                } else if (bean != null) {
                    showShortToast(bean.getCustomMessage());
                }
            }
        }
    }
}
