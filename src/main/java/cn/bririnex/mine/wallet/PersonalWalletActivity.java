/*
 * Shows the user's wallet: balance, pending and settled commission, number of bound bank cards and
 * integral balance. Each figure is fetched by its own GET request and shown by a matching inner
 * response handler. The screen refreshes on several triggers: the update_balance EventBus event, a
 * paid order reported through PayStatusInfoActivity's callback, the reward-integral screen
 * returning result code 6, and a resume while the static needsRefresh flag is set. The withdraw
 * button first asks for certification and shows either a status dialog or the bank card list.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BoundBankNumber;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.IntegralInfo;
import cn.bririnex.beans.PersonalWallet;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.BalanceDetailActivity;
import cn.bririnex.mine.BalanceIncomeActivity;
import cn.bririnex.mine.RechargeIntegralActivity;
import cn.bririnex.mine.RewardIntegralActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人钱包页面
 */
public class PersonalWalletActivity extends BaseActivity implements PayStatusInfoActivity.PayStatusCallback {
    /**
     * Request codes, passed to the bank card list or to startActivityForResult; only
     * REQUEST_REWARD_INTEGRAL is checked in onActivityResult.
     */
    public static final int REQUEST_CERTIFIED_BANK_CARD = 0x03;
    public static final int REQUEST_BINDING_BANK_CARD = 0x04;
    public static final int REQUEST_REWARD_INTEGRAL = 0x05;
    /**
     * Passed to PersonalEarningsDetailedListActivity so one list screen serves both pending and
     * settled commission.
     */
    public static final int EXPECTED_EARNINGS_TYPE = 1;
    public static final int PRACTICAL_EARNINGS_TYPE = 2;
    /**
     * Static, so the last balance outlives this instance; it is overwritten on every successful
     * wallet response.
     */
    public static double balance;
    /**
     * Static flag that onResume reads and then clears, so one set of the flag causes exactly one
     * refresh.
     */
    public static boolean needsRefresh = false;
    public static final String UPDATE_BALANCE_EVENT = "update_balance";
    private static final String TAG = PersonalWalletActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_balance)
    TextView tvBalance;//余额
    @Bind(R.id.tv_expected_earnings)
    TextView tvExpectedEarnings;//预计收益
    @Bind(R.id.tv_practical_earnings)
    TextView tvPracticalEarnings;//实际收益
    @Bind(R.id.vf)
    ViewFlipper vf;
    @Bind(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @Bind(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    /**
     * Last certification response whose custom status was 1; responses with any other status leave
     * it unchanged.
     */
    private CertificationBean certification;
    /**
     * Stays -1 until a successful integral response arrives.
     */
    private double integralBalance = -1;

    /**
     * The activity registers with EventBus before the loads start and unregisters in onDestroy, so
     * onRefreshData receives events only while the activity is alive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.personal_wallet_activity);
        EventBus.getDefault().register(this);
        initViews();
        initListeners();
    }

    /**
     * Fires three independent requests. Their handlers may finish in any order, and each one
     * updates only its own views.
     */
    @Override
    protected void initViews() {
        tvCenter.setText("个人钱包");
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("提现记录");
        loadWalletInfo();//加载钱包信息
        loadBankCardNumber();//加载绑定的银行卡数量
        loadIntegralInfo();//加载积分信息
    }

    /**
     * 加载积分信息
     */
    private void loadIntegralInfo() {
        // The only load here whose handler is created with showLoadingDialog true; the other loads
        // pass false.
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.get("https://api.wallet-service.example/api/MemberIntegralAccount", params, new IntegralResponseHandler(this, true));
    }

    /**
     * 加载钱包信息
     */
    private void loadWalletInfo() {
        ApiClient.get("https://api.wallet-service.example/api/Wallet", new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId()), new WalletResponseHandler(context, false));
    }

    /**
     * 加载绑定的银行卡数量
     */
    private void loadBankCardNumber() {
        ApiClient.get("https://api.wallet-service.example/api/UserSettlementAccount", new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId()), new BankNumberResponseHandler(context, false));
    }

    /**
     * 提现认证
     */
    private void requestWithdraw() {
        // The fourth argument 2 is passed to ApiClient.get only here. The response, not this
        // method, decides what happens next.
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.get("https://api.wallet-service.example/api/Certification", params, new CertificationResponseHandler(context, false), 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadBankCardNumber();
            loadIntegralInfo();
            needsRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only the top-left id and closes the screen; other ids fall through.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REWARD_INTEGRAL && resultCode == 6) {
            loadWalletInfo();
        }
    }

    @Override
    protected void initListeners() {
        //添加支付监听
        PayStatusInfoActivity.setRefreshCallback(this);
    }

    @OnClick({R.id.tv_withdraw, R.id.rl_top_right, R.id.rl_expected_earnings, R.id.rl_practical_earnings, R.id.rl_balance_detail, R.id.rl_binding_bank_card, R.id.rl_integral, R.id.rl_reward_integral, R.id.rl_balance_income})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_top_right://提现记录
                openActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.tv_withdraw:
                requestWithdraw();//提现
                break;
            case R.id.rl_expected_earnings:
                openActivityWithInt(PersonalEarningsDetailedListActivity.class, "0", EXPECTED_EARNINGS_TYPE);//预计收益
                break;
            case R.id.rl_practical_earnings:
                openActivityWithInt(PersonalEarningsDetailedListActivity.class, "0", PRACTICAL_EARNINGS_TYPE);//实际收益
                break;
            case R.id.rl_balance_detail:
                openActivity(BalanceDetailActivity.class);//余额明细
                break;
            case R.id.rl_binding_bank_card:
                openActivityWithTwoInts(BankCardListActivity.class, "0", 200, "1", REQUEST_BINDING_BANK_CARD);//绑定银行卡
                break;
            case R.id.rl_integral:
                openActivity(RechargeIntegralActivity.class);//充积分
                break;
            case R.id.rl_reward_integral:
                startActivityForResult(new Intent(this, RewardIntegralActivity.class), REQUEST_REWARD_INTEGRAL);//打赏积分
                break;
            case R.id.rl_balance_income:
                openActivity(BalanceIncomeActivity.class);//余额收益
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(String action) {
        if (UPDATE_BALANCE_EVENT.equals(action)) {
            loadWalletInfo();
        }
    }

    @Override
    public void onOrderPaid() {
        loadIntegralInfo();
    }

    //加载钱包信息的回调
    private class WalletResponseHandler extends BaseResponseHandler {

        public WalletResponseHandler(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        @Override
        protected void handleResponse(String response) {
            PersonalWallet wallet = AndroidUtils.parseJsonObject(response, PersonalWallet.class);
            Log.e(TAG, "onResponse: " + response);
            if (wallet != null && wallet.getCustomStatus() == 1) {
                vf.setDisplayedChild(1);
                balance = wallet.getMyBalance();
                // Two decimals, e.g. a balance of 12.5 is shown as "12.50".
                tvBalance.setText(String.format("%.2f", balance));
                tvExpectedEarnings.setText(getString(R.string.rmb, String.format("%.2f", wallet.getPendingSettlementCommission())));
                tvPracticalEarnings.setText(getString(R.string.rmb, String.format("%.2f", wallet.getSettledCommission())));
            } else {
                vf.setDisplayedChild(2);
            }
        }
    }

    //加载绑定的银行卡数量的回调
    private class BankNumberResponseHandler extends BaseResponseHandler {

        public BankNumberResponseHandler(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            BoundBankNumber bankNumber = AndroidUtils.parseJsonObject(response, BoundBankNumber.class);
            if (bankNumber != null && bankNumber.getCustomStatus() == 1) {
                tvBankCardNumber.setText(String.valueOf(bankNumber.getBankCount()));
            }
        }
    }

    //加载积分信息的回调
    private class IntegralResponseHandler extends BaseResponseHandler {

        public IntegralResponseHandler(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        @Override
        protected void handleResponse(String response) {
            IntegralInfo integralInfo = AndroidUtils.parseJsonObject(response, IntegralInfo.class);
            if (integralInfo == null) {
                return;
            }
            if (integralInfo.getCustomStatus() == 1) {
                integralBalance = integralInfo.getBalance();
                // The balance is a double, so 100 is shown as "100.0".
                tvIntegralNum.setText(String.valueOf(integralBalance));
            } else {
                showShortToast(integralInfo.getCustomMessage());
            }
        }
    }

    //提现认证的回调
    private class CertificationResponseHandler extends BaseResponseHandler {

        public CertificationResponseHandler(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        @Override
        protected void handleResponse(String response) {
            CertificationBean temp = AndroidUtils.parseJsonObject(response, CertificationBean.class);
            if (temp != null && temp.getCustomStatus() == 1) {
                certification = temp;
                if (certification.getStatus() != 20) {
                    handleCertification(certification);
                } else {
                    openActivityWithTwoInts(BankCardListActivity.class, "0", 200, "1", REQUEST_CERTIFIED_BANK_CARD);
                }
            }
        }
    }

    private void handleCertification(CertificationBean certification) {
        // Status 0 offers a button that leads to certification. Status 10 shows an under-review
        // tip and 30 a failure tip; any other status shows an empty tip with a plain confirm
        // button.
        if (certification.getStatus() == 0) {
            DialogUtil.showTwoButtonDialog(this, "您需要实名认证\n才可以提现", "前往认证", new PersonalWalletIdAuthDialogListener(this));
        } else {
            String tips;
            switch (certification.getStatus()) {
                case 10:
                    tips = "实名认证，审核中...";
                    break;
                case 30:
                    tips = "实名认证，审核失败";
                    break;
                default:
                    tips = "";
                    break;
            }
            DialogUtil.showTwoButtonDialog(this, tips, "确定", new PersonalWalletDismissDialogListener(this));
        }
    }
}
