/*
 * Runs the withdrawal form. A mode from the intent picks either a bank-picker row (100) or a
 * preselected account (200), and the screen then loads the matching balance and the user's
 * real-name certification. WithdrawalsRequestCallback branches on the number given as the last
 * ApiClient argument: 1 for the bank list, 2 for the submit result, 3 for the balance.
 * CertificationCallback handles certification separately. Those callbacks fill the balance, chosen
 * account and certification fields that submitWithdrawal reads, so confirm does nothing until
 * certification has arrived.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Balance;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.BindingBankList;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.PersonalWallet;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;
import com.widget.dialog.BottomDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WithdrawalsActivity extends BaseActivity {

    private static final String TAG = WithdrawalsActivity.class.getSimpleName();
    /**
     * Backs the bank-choice dialog. It is cleared and refilled in place on each bank-list reply,
     * so the adapter and BankItemClickListener index the same entries.
     */
    private List<BindingBankList.ResultEntity> bankList;
    /**
     * Holds the available amount parsed from the balance reply. It stays null until that reply
     * succeeds, and while null submitWithdrawal skips both its zero-balance and upper-limit
     * checks.
     */
    private BigDecimal balance;
    /**
     * Read from intent extra "0". 200 selects the preselected-account layout and wallet balance,
     * and 100 selects the bank-picker layout and account balance. Any other value changes neither
     * layout's visibility and requests no balance.
     */
    private int mode;

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.et_withdrawals_money)
    EditText etWithdrawalsMoney;
    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.ll_personal_wallet_layout)
    LinearLayout llPersonalWalletLayout;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    /**
     * Set only in mode 200, from intent extra "1". submitWithdrawal sends its ID as the settlement
     * account.
     */
    private BindingBankList.ResultEntity selectedAccount;
    /**
     * Stays null until CertificationCallback gets a reply with customStatus 1.
     */
    private CertificationBean certification;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.withdrawals_activity);
        mode = getIntent().getIntExtra("0", 0);
        // initData and initViews both use the view fields, so they run after setContentView.
        initData();
        initViews();

    }

    @Override
    protected void initData() {
        etWithdrawalsMoney.addTextChangedListener(new WithdrawalsAmountWatcher(this));
    }

    @Override
    protected void initViews() {
        tvCenter.setText("提现");
        updateViewsByMode();
        requestCertification();
        // Created before any bank-list reply can arrive, because the tag-1 branch clears and
        // refills it.
        bankList = new ArrayList<BindingBankList.ResultEntity>();
        if (mode == 200) {
            //获取钱包余额
            RequestParams rp = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            // Tag 3 routes the reply to the balance branch, which parses it as PersonalWallet
            // because mode is 200.
            ApiClient.get("https://open.service.example/api/Wallet", rp, new WithdrawalsRequestCallback(this, false), 3);
        } else if (mode == 100) {
            //获取账户余额
            ApiClient.get("https://open.service.example/api/SystemUserAccount", new RequestParams("systemUserID",
                    BaseApplication.getInstance().getUserInfo().getSystemUserId()),
                    new WithdrawalsRequestCallback(this, false), 3);
        }
    }

    private void requestCertification() {
        RequestParams params = new RequestParams();
        //获取认证信息
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        // CertificationCallback never reads the tag, so the 2 here does not reach the submit
        // branch of WithdrawalsRequestCallback.
        ApiClient.get("https://open.service.example/api/Certification", params, new CertificationCallback(context, false), 2);
    }

    private void updateViewsByMode() {
        switch (mode) {
            case 200:
                // Mode 200 hides the bank picker and fills the account display from the intent
                // instead.
                llBank.setVisibility(View.GONE);
                llPersonalWalletLayout.setVisibility(View.VISIBLE);
                showSelectedAccount();
                break;
            case 100:
                llBank.setVisibility(View.VISIBLE);
                llPersonalWalletLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void showSelectedAccount() {
        // Mode 200 requires a ResultEntity under extra "1". The label is the bank name plus the
        // last four characters of the account; for example, account 6222000011112345 with a known
        // bank code shows the name followed by (2345). If the bank code is not in bankCodes, the
        // account text is left as it was, but the holder name is still set.
        selectedAccount = (BindingBankList.ResultEntity) getIntent().getSerializableExtra("1");
        int position = BankCardListAdapter.bankCodes.indexOf(selectedAccount.getBank());
        if (position != -1) {
            String account = selectedAccount.getAccount().substring(selectedAccount.getAccount().length() - 4,
                    selectedAccount.getAccount().length());
            tvBankAccount.setText(BankCardListAdapter.bankNames[position] + "(" + account + ")");
        }
        tvAccountName.setText(selectedAccount.getAccountHolder());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm is ignored while certification is null. Status 20 goes on to the form
            // checks, and any other status reopens the certification dialog.
            case R.id.tv_confirm:
                if (certification != null) {
                    // 20: 已通过实名认证
                    if (certification.getStatus() == 20) {
                        submitWithdrawal();
                    } else {
                        handleCertificationStatus(certification);
                    }
                }
                break;
            // Requests only the first page, at most 10 accounts of type 1. The tag-1 reply either
            // opens the chooser or redirects to card binding.
            case R.id.ll_bank:
                //获取绑定银行卡列表
                RequestParams params = new RequestParams();
                params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                params.put("accountType", 1);
                params.put("pageSize", 10);
                params.put("pageIndex", 0);
                ApiClient.get("https://open.service.example/api/SystemUserSettlementAccount", params,
                        new WithdrawalsRequestCallback(context, true), 1);
                hideKeyboard(etPayPwd);
                break;
            case R.id.ll_top_left:
                new Thread(new WithdrawalsBackKeyTask(this)).start();
                break;
        }
    }

    private void submitWithdrawal() {
        // The checks run in order and stop at the first failure: zero balance, no account, empty
        // amount, amount above balance, empty password, password not six characters. The account
        // check fails only when tvBank text, tvBank tag and tvBankAccount text are all empty, so
        // in mode 200 a filled account line passes it.
        if (balance != null && balance.compareTo(new BigDecimal("0")) == 0) {
            showLongToast("您的余额为0");
        } else if (TextUtils.isEmpty(tvBank.getText().toString()) && tvBank.getTag() == null
                && TextUtils.isEmpty(tvBankAccount.getText().toString())) {
            showShortToast("请选择银行账户");
        } else if (TextUtils.isEmpty(etWithdrawalsMoney.getText().toString())) {
            showShortToast("请输入提现金额");
        } else if (balance != null && new BigDecimal(etWithdrawalsMoney.getText().toString()).compareTo(balance) == 1) {
            showLongToast("不能大于" + etWithdrawalsMoney.getHint().toString());
        } else if (TextUtils.isEmpty(etPayPwd.getText().toString())) {
            showShortToast("请输入支付密码");
        } else if (etPayPwd.getText().toString().length() != 6) {
            showShortToastById(R.string.pwd_length_wrong);
        } else {
            //提交提现申请
            RequestParams rp = new RequestParams();
            rp.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
            rp.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            // Mode 100 takes the account from tvBank's tag, which BankItemClickListener sets, and
            // mode 200 uses selectedAccount. In any other mode no account ID is sent.
            if (mode == 100) {
                rp.put("UserSettlementAccountID", ((BindingBankList.ResultEntity) tvBank.getTag()).getID());
            } else if (mode == 200 && selectedAccount != null) {
                rp.put("UserSettlementAccountID", selectedAccount.getID());
            }
            rp.put("Money", etWithdrawalsMoney.getText().toString());
            rp.put("password", etPayPwd.getText().toString());
            // Tag 2 routes the reply to the submit branch of the callback.
            ApiClient.post("https://open.service.example/api/MemberAccount", rp, new WithdrawalsRequestCallback(context, true), 2);
            hideKeyboard(etPayPwd);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogUtil.showDefaultConfirmDialog(this, "是否退出此次编辑", new WithdrawalsFinishDialogListener(this));
                // Back is consumed, so it only opens the confirm dialog, and any leaving is up to its
                // listener.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shared reply handler for the bank-list, submit and balance requests. showDialog is true for
     * the two click-triggered requests and false for the initial balance load.
     */
    class WithdrawalsRequestCallback extends BaseResponseHandler {
        final WithdrawalsActivity activity = WithdrawalsActivity.this;

        public WithdrawalsRequestCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                //获取绑定银行卡列表的回调
                BindingBankList bindingBankList = AndroidUtils.parseJsonObject(response, BindingBankList.class);
                // An unparsable reply, a customStatus other than 1, a total of 0 or a null result
                // all count as having no bound card. In each case the user is sent to
                // BankCardBindActivity with the current mode under extra "0".
                if (bindingBankList == null || bindingBankList.getCustomStatus() != 1
                        || bindingBankList.getTotal() == 0 || bindingBankList.getResult() == null) {
                    showShortToast("请先绑定银行卡");
                    //跳转到银行卡绑定页面
                    openActivityWithInt(BankCardBindActivity.class, "0", mode);
                } else {
                    //显示选择银行卡对话框
                    bankList.clear();
                    // The list is refilled in place rather than replaced, because the adapter and
                    // item listener both read the bankList field.
                    bankList.addAll(bindingBankList.getResult());
                    View customView = LayoutInflater.from(context).inflate(R.layout.choose_bank, null);
                    final BottomDialog bankChooseDialog = AndroidUtils.buildPopup(context, customView, true,
                            BottomDialog.DialogPosition.BOTTOM);
                    ButterKnife.findById(customView, R.id.iv_close)
                            .setOnClickListener(new WithdrawalsDialogCancelClickListener(this, bankChooseDialog));
                    BankItemClickListener bankItemClickListener = new BankItemClickListener(bankChooseDialog);
                    ListView lv = ButterKnife.findById(customView, R.id.lv_bank_list);
                    lv.setAdapter(new BankCardListAdapter(context, bankList));
                    lv.setOnItemClickListener(bankItemClickListener);
                    // Caps the list at half the screen height, for example 960 px on a 1920 px
                    // screen.
                    lv.getLayoutParams().height = (int) (BaseApplication.getInstance()
                            .getScreenHeight() * 0.5);
                    bankChooseDialog.show();
                }
            } else if (getTag2() == 2) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);

                Log.e(TAG, "onResponse: " + response);
                if (baseBean != null) {
                    if (baseBean.getCustomStatus() == 1) {
                        // customStatus 1 means the submission was accepted. Otherwise the server's
                        // message is shown, and an unparsable reply gets a generic failure toast.
                        DialogUtil.showTwoButtonDialog(WithdrawalsActivity.this, "您的提现申请已提交，请等待1-2个工作日",
                                "确定", new WithdrawalsBalanceDialogListener(this));
                    } else {
                        showLongToast(baseBean.getCustomMessage());
                    }
                } else {
                    showLongToast("提现失败，请重试");
                }
            } else if (getTag2() == 3) {
                if (mode == 200) {
                    PersonalWallet personalWallet = AndroidUtils.parseJsonObject(response, PersonalWallet.class);
                    if (personalWallet != null && personalWallet.getCustomStatus() == 1) {
                        tvMoney.setText(String.format("%.2f", personalWallet.getMyBalance()));
                        etWithdrawalsMoney.setHint("可提现余额：" + String.format("%.2f", personalWallet.getMyBalance()));
                        // The displayed strings use the default locale, but balance is parsed from
                        // a Locale.US format so the decimal mark is '.', which BigDecimal
                        // requires. For example, a balance of 12.5 becomes "12.50" and then
                        // BigDecimal 12.50.
                        balance = new BigDecimal(String.format(Locale.US, "%.2f", personalWallet.getMyBalance()));
                    }
                } else if (mode == 100) {
                    Balance accountBalance = AndroidUtils.parseJsonObject(response, Balance.class);

                    if (accountBalance != null && accountBalance.getCustomStatus() == 1) {
                        // Mode 100 updates only the hint and balance; tvMoney is left untouched.
                        etWithdrawalsMoney.setHint("可提现余额：" + String.format("%.2f", accountBalance.getBalance()));
                        balance = new BigDecimal(String.format(Locale.US, "%.2f", accountBalance.getBalance()));
                    }
                }
            }
        }
    }

    /**
     * Fills the bank row from the tapped entry and stores that entry as tvBank's tag.
     * submitWithdrawal later reads the tag for the account ID in mode 100.
     */
    private class BankItemClickListener implements AdapterView.OnItemClickListener {

        private BottomDialog dialog;

        public BankItemClickListener(BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The dialog closes even when the bank code is unknown; in that case tvBank and its
            // tag keep their previous values.
            dialog.dismiss();
            String account = bankList.get(position).getAccount();
            int bankPosition = BankCardListAdapter.bankCodes.indexOf(bankList.get(position).getBank());
            if (bankPosition == -1) {
                showShortToast("数据错误");
            } else {
                String bankAccount = BankCardListAdapter.bankNames[bankPosition]
                        + "（" + account.substring(account.length() - 4) + "）";
                tvBank.setText(bankAccount);
                tvBank.setTag(bankList.get(position));
            }
        }
    }

    private class CertificationCallback extends BaseResponseHandler {

        public CertificationCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            // Stores the certification only when customStatus is 1. Any status other than 20 shows
            // the status dialog at once, without waiting for confirm.
            CertificationBean certification = AndroidUtils.parseJsonObject(response, CertificationBean.class);
            if (certification != null && certification.getCustomStatus() == 1) {
                WithdrawalsActivity.this.certification = certification;
                if (WithdrawalsActivity.this.certification.getStatus() != 20) {
                    handleCertificationStatus(certification);
                }
            }
        }
    }

    /**
     * Both callers reach this only when the status is not 20. Status 0 offers a
     * go-to-certification dialog, and 10 and 30 show their message with a close button. Any other
     * status gets the same close dialog with no message text.
     */
    private void handleCertificationStatus(CertificationBean certification) {
        if (certification.getStatus() == 0) {
            DialogUtil.showTwoButtonDialog(WithdrawalsActivity.this, "您需要实名认证\n才可以提现",
                    "前往认证", new WithdrawalsIdAuthDialogListener(this));
        } else {
            String msg = "";
            switch (certification.getStatus()) {
                case 10:
                    msg = "实名认证，审核中...";
                    break;
                case 30:
                    msg = "实名认证，审核失败";
                    break;
            }
            DialogUtil.showTwoButtonDialog(WithdrawalsActivity.this, msg,
                    "确定", new WithdrawalsCloseDialogListener(this));
        }
    }
}
