/*
 * Drives one money-moving screen, where three constructor ints choose the labels, which balance is
 * fetched and what the submit button does. initViews fills in the form and requests the balance.
 * onSubmit then validates the input and, where needed, looks up the counterpart member.
 * showPayPasswordDialog collects a six-digit code through PayKeyboardListener, which then calls
 * withdrawWithPassword, sendTransfer or sendTransferRequest. Replies come back through
 * WithdrawResponseHandler and TransferResponseHandler, which branch on the request tag and write
 * walletBalance and memberInfo for later steps. The member lookup must finish before the dialog
 * opens for a member transfer, because both the dialog and the transfer request read memberInfo.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.Balance;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.BindingBankList;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.MemberInfo;
import cn.bririnex.beans.PersonalWallet;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.BankCardListActivity;
import cn.bririnex.mine.wallet.BankCardListAdapter;
import cn.bririnex.mine.wallet.TransferAccountsRecordActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 转出方式
 */
public class TrunoutWayFragment extends BaseFragment {

    private static final String TAG = TrunoutWayFragment.class.getSimpleName();
    /**
     * These nine views are set by TrunoutWayFragment$$ViewBinder in onCreateView and nulled in
     * onDestroyView, so they can only be used between those two calls.
     */
    @Bind(R.id.ll_select_bank)
    LinearLayout llSelectBank;
    @Bind(R.id.ll_input_money)
    LinearLayout llInputMoney;
    @Bind(R.id.tv_bank_account)
    TextView tvBankAccount;
    @Bind(R.id.tv_submit_request)
    TextView tvSubmitRequest;
    @Bind(R.id.et_withdrawals_money)
    EditText etWithdrawalsMoney;
    @Bind(R.id.et_pay_pwd)
    EditText etPayPwd;
    @Bind(R.id.tv_trun_type)
    TextView tvTrunType;
    @Bind(R.id.tv_pay_pwd)
    TextView tvPayPwd;
    @Bind(R.id.ll_pay_pwd)
    LinearLayout llPayPwd;

    /**
     * 提现
     */
    private BigDecimal walletBalance;

    /**
     * 转账
     */
    private MemberInfo memberInfo;
    /**
     * Holds the digits typed on the dialog keypad, at most six; it is cleared when a dialog opens,
     * after each completed entry and inside sendTransfer.
     */
    private StringBuilder payPassword = new StringBuilder();
    /**
     * Holds the six dot views of the current dialog, left to right; updatePasswordBoxes indexes
     * them by the typed length.
     */
    private ArrayList<View> passwordBoxes = new ArrayList<>();
    /**
     * 1 selects the bank-card flow, 2 a transfer to another member and 3 a balance transfer; any
     * other value makes submit do nothing.
     */
    private int accountType;
    /**
     * 200 and 100 each fetch a balance in initViews, from different endpoints; 8 fetches nothing
     * and only dims the controls.
     */
    private int walletType;
    /**
     * 4 is the outgoing direction and 5 the incoming one; incoming submits only show a toast.
     */
    private int transferDirection;
    /**
     * accountBalance receives the reply for wallet 100 and personalWallet the reply for wallet
     * 200.
     */
    private Balance accountBalance;
    private PersonalWallet personalWallet;
    private CertificationBean certification;

    public TrunoutWayFragment() {
    }

    /**
     * The three values are not saved in arguments, so if the system recreates the fragment through
     * the empty constructor all three are 0 and initViews only hides the bank row.
     */
    @SuppressLint("ValidFragment")
    public TrunoutWayFragment(int accountType, int walletType, int transferDirection) {
        this.accountType = accountType;
        this.walletType = walletType;
        this.transferDirection = transferDirection;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trunout_way, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after the views are bound and the host activity exists, because initViews
        // passes getActivity() to the balance request.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initViews() {
        // Only the bank-card flow shows the card picker row.
        if (accountType == 1) {
            llSelectBank.setVisibility(View.VISIBLE);
        } else {
            llSelectBank.setVisibility(View.GONE);
        }
        if (transferDirection == 5) {
            tvTrunType.setText("转入金额");
            tvSubmitRequest.setText("确定转入");
        } else if (transferDirection == 4) {
            tvSubmitRequest.setText("确定转出");
            tvTrunType.setText("转出金额");
            if (walletType == 200) {
                // For a member transfer the two inputs change roles: etWithdrawalsMoney takes the
                // counterpart account and etPayPwd the amount, which is why sendTransferRequest
                // reads Amount from etPayPwd.
                if (accountType == 2) {
                    tvTrunType.setText("对方账户");
                    etWithdrawalsMoney.setHint("请输入对方账户");
                    tvPayPwd.setText("转出金额");
                    etPayPwd.setHint("请输入转出金额");
                }
                // The reply arrives as tag 3 in WithdrawResponseHandler, which hands it to
                // handleBalanceResponse to set walletBalance and the hint.
                ApiClient.get("https://api.wallet.example/api/Wallet", new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId()), new WithdrawResponseHandler(getActivity(), true), 3);
            } else if (walletType == 100) {
                if (accountType == 2) {
                    // Member transfers are not offered from wallet 100, so submit and the input
                    // field are disabled and dimmed.
                    tvSubmitRequest.setEnabled(false);
                    tvSubmitRequest.setAlpha(0.5f);
                    etWithdrawalsMoney.setEnabled(false);
                    etWithdrawalsMoney.setAlpha(0.5f);
                }
                ApiClient.get("https://api.wallet.example/api/SystemUserAccount", new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId()), new WithdrawResponseHandler(getActivity(), true), 3);
            } else if (walletType == 8) {
                if (accountType == 2) {
                    tvSubmitRequest.setEnabled(false);
                    tvSubmitRequest.setAlpha(0.5f);
                    etWithdrawalsMoney.setEnabled(false);
                    etWithdrawalsMoney.setAlpha(0.5f);
                }
            }

        }
    }

    @OnClick({R.id.ll_select_bank_card, R.id.tv_submit_request})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bank_card:
                Intent intent = new Intent();
                intent.setClass(getActivity(), BankCardListActivity.class);
                // Passes the wallet type under extra key "0"; any other wallet opens the picker
                // with no extra. The chosen card comes back in onActivityResult under
                // REQUEST_SELECT_BANK.
                if (walletType == 200) {
                    intent.putExtra("0", 200);
                } else if (walletType == 100) {
                    intent.putExtra("0", 100);
                }
                startActivityForResult(intent, REQUEST_SELECT_BANK);
                break;
            case R.id.tv_submit_request:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        if (transferDirection == 4) {
            // For outgoing transfers: bank withdrawals go straight to the password dialog, member
            // transfers first look up the counterpart by name, and balance transfers first check
            // the amount.
            switch (accountType) {
                case 1:
                    checkBankAndPay();
                    break;
                case 2:
                    if (walletType == 200) {
                        if (TextUtils.isEmpty(etWithdrawalsMoney.getText().toString())) {
                            showShortToast("请输入对方账号");
                        } else {
                            RequestParams params = new RequestParams();
                            params.put("Name", etWithdrawalsMoney.getText().toString());
                            // Tag -100 sends the reply to the lookup branch of
                            // TransferResponseHandler, which stores memberInfo and opens the
                            // password dialog only when the member is found.
                            ApiClient.get("https://api.wallet.example/api/SystemUserTransferFlow", params, new TransferResponseHandler(context, true), -100);
                            hideKeyboard(etWithdrawalsMoney);
                        }
                    } else {
                        showShortToast("转出到余额收益");
                    }
                    break;
                case 3:
                    validateAmount();
                    break;
            }
        } else if (transferDirection == 5) {
            switch (accountType) {
                case 1:
                    showShortToast("从银行卡转入");
                    break;
                case 2:
                    showShortToast("会员店余额转入");
                    break;
                case 3:
                    showShortToast("消费余额转入");
                    break;
            }
        }
    }

    /**
     * 转出到银行卡： 判断是否选择了银行卡，输入密码
     */
    public void checkBankAndPay() {
        // A card counts as chosen once the label has more than one character; onActivityResult
        // sets it to the bank name plus the card tail.
        if (tvBankAccount.getText().toString().length() > 1) {
            hideKeyboard(etPayPwd);
            hideKeyboard(etWithdrawalsMoney);
            showPayPasswordDialog();
        } else {
            showShortToast("请先选择银行卡");
        }
    }

    /**
     * 余额账户，输入密码之前，先去检查金额,去获取对方信息
     */
    private void validateAmount() {
        // The amount must be in (0, balance]. Empty or non-numeric input parses as 0 and is
        // rejected. walletBalance is filled by the balance reply of either wallet.
        String amount = etWithdrawalsMoney.getText().toString().trim();
        double money;
        try {
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // 非数字或空输入按无效金额处理
            money = 0;
        }
        // Example: with a balance of 30.00, input "25" passes and requests the member record (tag
        // 3). "30.01", "0", "abc", or any input entered before the balance reply arrives is
        // rejected.
        if (money > 0 && walletBalance != null && money <= walletBalance.doubleValue()) {
            RequestParams params = new RequestParams();
            params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            ApiClient.get("https://api.wallet.example/api/member", params, new TransferResponseHandler(context, true), 3);
        } else {
            showShortToast("请输入有效金额");
        }
    }

    public static final int REQUEST_SELECT_BANK = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the card picker are handled; a result without data leaves the label as
        // it was.
        if (data != null && requestCode == REQUEST_SELECT_BANK) {
            BindingBankList.ResultEntity resultEntity = (BindingBankList.ResultEntity) data.getSerializableExtra("0");
            if (resultEntity != null) {
                // bankCodes and bankNames are parallel, so the index of the card's bank code picks
                // its display name; an unknown code leaves the label unchanged.
                int index = BankCardListAdapter.bankCodes.indexOf((resultEntity.getBank()));
                if (index != -1) {
                    // Takes the last four characters, so the account must have at least four.
                    // Example: an account ending in 1234 shows as name(1234).
                    String tail = resultEntity.getAccount().substring(resultEntity.getAccount().length() - 4, resultEntity.getAccount().length());
                    tvBankAccount.setText(BankCardListAdapter.bankNames[index] + "(" + tail + ")");
                    // The tag keeps the whole card record; withdrawWithPassword reads its ID from
                    // here.
                    tvBankAccount.setTag(resultEntity);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields, pairing with the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * 密码输入之后的操作
     */
    private void withdrawWithPassword(String password) {
        // Checks run in order: zero balance, then no card, then empty amount. A null
        // walletBalance, before the balance reply arrives, skips the first check.
        if (walletBalance != null && walletBalance.compareTo(new BigDecimal("0")) == 0) {
            showLongToast("您的余额为0");
        } else if (TextUtils.isEmpty(tvBankAccount.getText().toString()) && tvBankAccount.getTag() == null && TextUtils.isEmpty(tvBankAccount.getText().toString())) {
            showShortToast("请选择银行账户");
        } else if (TextUtils.isEmpty(etWithdrawalsMoney.getText().toString())) {
            showShortToast("请输入提现金额");
        } else {
            RequestParams params = new RequestParams();
            params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
            params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            // Relies on the card record that onActivityResult stored as the label's tag.
            params.put("UserSettlementAccountID", ((BindingBankList.ResultEntity) tvBankAccount.getTag()).getID());
            params.put("Money", etWithdrawalsMoney.getText().toString());
            params.put("password", password);
            // Tag 2 sends the reply to the withdrawal branch of WithdrawResponseHandler.
            ApiClient.post("https://api.wallet.example/api/Withdraw", params, new WithdrawResponseHandler(context, true), 2);
            hideKeyboard(etWithdrawalsMoney);
            hideKeyboard(etPayPwd);
        }
    }

    /**
     * 输入密码成功后，转如其他钱包
     *
     * @param angleType
     */
    private void sendTransfer(int angleType) {
        // Reads the code before clearing payPassword. The amount comes from etWithdrawalsMoney and
        // the recipient from memberInfo, so the member reply must already have arrived. angleType
        // becomes the reply tag, and the caller passes 4, whose branch finishes the activity on
        // success.
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("password", payPassword.toString());
        payPassword.setLength(0);
        params.put("Amount", etWithdrawalsMoney.getText().toString());
        params.put("MemberUserID", memberInfo.getUserID());
        params.put("OperatorUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.post("https://api.wallet.example/api/SystemUserTransferFlow", params, new TransferResponseHandler(context, true), angleType);
    }

    /**
     * 余额请求 提现输入框显示 可转出余额
     *
     * @param response
     */
    private void handleBalanceResponse(String response) {
        // Sets walletBalance only when the status is 1; otherwise it shows the server message and
        // keeps the previous value.
        if (walletType == 200) {
            //个人钱包
            personalWallet = AndroidUtils.parseJsonObject(response, PersonalWallet.class);
            if (personalWallet != null && personalWallet.getCustomStatus() == 1) {

                if (accountType == 2) {
                    llPayPwd.setVisibility(View.VISIBLE);
                    // For member transfers the amount is typed into etPayPwd, so the
                    // available-balance hint goes there.
                    etPayPwd.setHint("可转出余额：" + String.format("%.2f", personalWallet.getMyBalance()));
                } else {
                    etWithdrawalsMoney.setHint("可转出余额：" + String.format("%.2f", personalWallet.getMyBalance()));
                }
                // Locale.US forces a dot as the decimal separator so BigDecimal can parse the
                // text. Example: 12.5 becomes "12.50" and walletBalance 12.50, while the hint
                // above uses the device locale.
                walletBalance = new BigDecimal(String.format(Locale.US, "%.2f", personalWallet.getMyBalance()));
            } else if (personalWallet != null) {
                showShortToast(personalWallet.getCustomMessage());
            }
        } else if (walletType == 100) {
            accountBalance = AndroidUtils.parseJsonObject(response, Balance.class);
            if (accountBalance != null && accountBalance.getCustomStatus() == 1) {
                etWithdrawalsMoney.setHint("可转出余额：" + String.format("%.2f", accountBalance.getBalance()));
                walletBalance = new BigDecimal(String.format(Locale.US, "%.2f", accountBalance.getBalance()));
            } else if (accountBalance != null) {
                showShortToast(accountBalance.getCustomMessage());
            }

        }
    }

    /**
     * 输入钱包密码
     */
    private void showPayPasswordDialog() {
        // Each call inflates a fresh dialog view, which is why the box list and typed code are
        // reset below to match it.
        View payPasswordView = LayoutInflater.from(getActivity()).inflate(R.layout.pay_pwd_dialog, null);
        BottomDialog dlg = AndroidUtils.buildPopup(getActivity(), payPasswordView, true, BottomDialog.DialogPosition.BOTTOM);
        PayKeyboardListener keyboardListener = new PayKeyboardListener(dlg);

        ImageView ivUserPic = ButterKnife.findById(payPasswordView, R.id.iv_user_pic);
        TextView tvUserName = ButterKnife.findById(payPasswordView, R.id.tv_user_name);
        LinearLayout llUserInfo = ButterKnife.findById(payPasswordView, R.id.ll_user_info);
        // The counterpart's name and picture are shown only for member transfers from wallet 200,
        // which needs memberInfo to be loaded already.
        if (walletType == 200) {
            if (accountType == 2) {
                llUserInfo.setVisibility(View.VISIBLE);
                // 个人钱包
                tvUserName.setText(memberInfo.getNickname());
                /**
                 * 头像
                 */
                BaseApplication.getInstance().getImageLoader().displayImage(memberInfo.getPictureUrl(), ivUserPic);
            }
        } else {
            llUserInfo.setVisibility(View.GONE);
        }

        // Cleared first so that boxes from an earlier dialog are dropped; the six added next get
        // indexes 0 to 5, as updatePasswordBoxes expects.
        passwordBoxes.clear();
        payPassword.setLength(0);
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_1));
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_2));
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_3));
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_4));
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_5));
        passwordBoxes.add(ButterKnife.findById(payPasswordView, R.id.iv_pay_box_6));

        // All keys share one listener: each digit key must carry a tag whose text is appended, and
        // the delete key is recognised by its id.
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_0).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_1).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_2).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_3).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_4).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_5).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_6).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_7).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_8).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_9).setOnClickListener(keyboardListener);
        ButterKnife.findById(payPasswordView, R.id.pay_keyboard_del).setOnClickListener(keyboardListener);
        View keyboardView = ButterKnife.findById(payPasswordView, R.id.ll_keyboard);

        ViewGroup.LayoutParams layoutParams = keyboardView.getLayoutParams();
        // Sets the keypad to 40% of the screen height. The params object is changed in place
        // before show, so the new height applies at the first layout. Example: a 1920-pixel screen
        // gives 768.
        layoutParams.height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.4);

        dlg.show();
    }

    private void updatePasswordBoxes() {
        // Shows one box per typed digit and hides the rest. Example: three digits show boxes 0 to
        // 2 and hide 3 to 5. Assumes passwordBoxes holds exactly six views.
        int passwordLength = payPassword.length();
        for (int i = 0; i < passwordLength; i++) {
            passwordBoxes.get(i).setVisibility(View.VISIBLE);
        }
        for (int i = passwordLength; i < 6; i++) {
            passwordBoxes.get(i).setVisibility(View.GONE);
        }
    }

    private class PayKeyboardListener implements View.OnClickListener {
        private BottomDialog dialog;

        public PayKeyboardListener(BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Input is accepted only below six digits; delete on an empty code does nothing.
            if (payPassword.length() < 6 && payPassword.length() >= 0) {
                if (v.getId() == R.id.pay_keyboard_del) {
                    if (payPassword.length() != 0)
                        payPassword.deleteCharAt(payPassword.length() - 1);
                } else
                    payPassword.append(v.getTag().toString());
                updatePasswordBoxes();
            }
            // On the sixth digit the dialog closes and the code is dispatched by direction and
            // account type, following the same cases as onSubmit.
            if (payPassword.length() == 6) {
                dialog.dismiss();
                if (transferDirection == 4) {
                    switch (accountType) {
                        case 1:
                            withdrawWithPassword(payPassword.toString());
                            break;
                        case 2:
                            if (walletType == 200) {
                                // sendTransferRequest reads payPassword directly, so the clear
                                // below must stay after this call.
                                sendTransferRequest();
                            } else {
                                showShortToast("转出到余额收益");
                            }
                            break;
                        case 3:
                            // 4 becomes the reply tag, handled by the tag-4 branch of
                            // TransferResponseHandler.
                            sendTransfer(4);
                            break;
                    }
                } else if (transferDirection == 5) {
                    switch (accountType) {
                        case 1:
                            showShortToast("从银行卡转入");
                            break;
                        case 2:
                            showShortToast("会员店余额转入");
                            break;
                        case 3:
                            showShortToast("消费余额转入");
                            break;
                    }
                }
                // Clearing here makes the next dialog start from an empty code;
                // withdrawWithPassword has already received its own String copy.
                payPassword.setLength(0);
            }
        }
    }

    /**
     * Handles the withdrawal reply (tag 2) and the balance replies (tag 3); other tags are
     * ignored.
     */
    class WithdrawResponseHandler extends BaseResponseHandler {
        final TrunoutWayFragment fragment = TrunoutWayFragment.this;

        public WithdrawResponseHandler(Context context, boolean showProgressDialog) {
            super(context, showProgressDialog);
        }

        @Override
        protected void handleResponse(String response) {
            // getTag2() is compared with the values this fragment passes as the last argument of
            // its ApiClient calls.
            if (getTag2() == 2) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getCustomStatus() == 1) {
                        // On success a confirmation dialog opens with
                        // TrunoutWayConfirmDialogListener; a failed status shows the server
                        // message, and an unparseable reply shows a generic retry toast.
                        DialogUtil.showTwoButtonDialog(TrunoutWayFragment.this.getActivity(), "您的提现申请已提交，请等待1-2个工作日", "确定", new TrunoutWayConfirmDialogListener(this));
                    } else {
                        showLongToast(baseBean.getCustomMessage());
                    }
                } else {
                    showLongToast("提现失败，请重试");
                }
            } else if (getTag2() == 3) {
                handleBalanceResponse(response);
            }
        }

    }

    /**
     * Handles the counterpart lookups (tags -100 and 3) and the transfer results (tags 2 and 4),
     * writing memberInfo, which the dialog and the senders read.
     */
    private class TransferResponseHandler extends BaseResponseHandler {

        public TransferResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            // Lookup by name for a member transfer: success stores memberInfo and opens the
            // password dialog, whose header and sendTransferRequest both read it.
            if (getTag2() == -100) {
                memberInfo = AndroidUtils.parseJsonObject(response, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCustomStatus() == 1) {
                    showPayPasswordDialog();
                } else {
                    showLongToast("获取信息失败，请确认对方账户是否正确");
                }
            } else if (getTag2() == 2) {//提交操作（其他钱包模式）
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                // A successful member transfer sets MineFragment.sHasVisibleShown, finishes the
                // host activity and opens the transfer record screen; status 20 shows the server
                // message, and other statuses show nothing.
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    showShortToast("转账成功");
                    MineFragment.sHasVisibleShown = true;
                    getActivity().finish();
                    openActivity(TransferAccountsRecordActivity.class);
                } else if (baseBean != null && baseBean.getCustomStatus() == 20) {
                    showShortToast(baseBean.getCustomMessage());
                }
            } else if (getTag2() == 3) {
                // Member lookup from validateAmount: on success the dialog opens for a balance
                // transfer, which PayKeyboardListener sends through sendTransfer(4).
                memberInfo = AndroidUtils.parseJsonObject(response, MemberInfo.class);
                if (memberInfo != null && memberInfo.getCustomStatus() == 1) {
                    showPayPasswordDialog();
                    hideKeyboard(etPayPwd);
                } else {
                    showShortToast("获取失败，请重试");
                }
            } else if (getTag2() == 4) {
                // Balance transfer result: success shows a toast and finishes the host activity;
                // any other reply changes nothing on screen.
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    showShortToast("转账成功");
                    getActivity().finish();
                }
            }
        }
    }
    //----------------------------------------转账相关------------------------------------------------------------

    private void sendTransferRequest() {
        // Sends a member transfer: the amount comes from etPayPwd, which initViews repurposes, and
        // the recipient from memberInfo set by the tag -100 lookup. Reply tag 2 goes to the
        // transfer-result branch of TransferResponseHandler.
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("password", payPassword.toString());
        params.put("Amount", etPayPwd.getText().toString());
        params.put("MemberUserID", memberInfo.getUserID());
        params.put("OperatorUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.post("https://api.wallet.example/api/SystemUserTransferFlow", params, new TransferResponseHandler(context, true), 2);
    }
}
