/*
 * A single screen that runs three transfer flows, chosen by the mode in intent extra "0".
 * REQUEST_SELF moves money to the user's own account, REQUEST_OTHER sends it to an account named
 * in etAccount, and MODE_TO_BALANCE moves it to the consumption balance. On confirm, the amount is
 * checked against balance when one is known. The screen then either looks up the recipient or goes
 * straight to a bottom dialog where PayKeyboardListener collects a six-digit password into
 * passwordInput and passwordBoxes. A complete password sends the transfer.
 * TransferResponseCallback handles the replies by request tag, while ScanCodeOrderCallback handles
 * the balance-mode reply. The shared fields mode, member and balance carry state between these
 * steps.
 */
package cn.bririnex.mine.wallet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Balance;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.MemberInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.MineFragment;
import cn.bririnex.mine.TransactionFlowActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import static butterknife.ButterKnife.findById;

public class TransferAccountsDetailActivity extends BaseActivity {


    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    /**
     * The recipient whose nickname and picture fill the password dialog and whose user ID is sent
     * with an account transfer. It comes from intent extra "1" in REQUEST_SELF and
     * MODE_TO_BALANCE, or from the account lookup in REQUEST_OTHER.
     */
    private MemberInfo member;

    /**
     * Holds the digits typed so far, at most six; it is emptied when a dialog opens and before
     * each submission.
     */
    private StringBuilder passwordInput = new StringBuilder();
    /**
     * Holds the six box views of the current dialog in order; box i is visible once more than i
     * digits are typed.
     */
    private ArrayList<View> passwordBoxes = new ArrayList<>();

    public static final int MODE_TO_BALANCE = 1;

    /**
     * One of REQUEST_SELF, REQUEST_OTHER or MODE_TO_BALANCE, set once in initView. It decides the
     * layout, the confirm path and which request a complete password sends.
     */
    private int mode;

    /**
     * The upper bound for the amount, kept at two decimal places. Null means no bound is checked,
     * as in REQUEST_OTHER or before the balance reply arrives.
     */
    private BigDecimal balance;

    private static final String TAG = TransferAccountsDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.transfer_accounts_detail_activity);
        // The amount watcher is attached before initView fills hints and moves focus to the amount
        // field.
        initListener();
        initView();
    }

    @Override
    protected void initListener() {
        etMoney.addTextChangedListener(new TransferAccountsAmountWatcher(this));
    }

    @Override
    protected void initView() {
        tvCenter.setText("赚到消费余额");

        // A missing extra falls back to REQUEST_OTHER.
        mode = getIntent().getIntExtra("0", TransferAccountsActivity.REQUEST_OTHER);
        if (mode == TransferAccountsActivity.REQUEST_SELF) {
            rlTopRight.setVisibility(View.VISIBLE);
            tvTopRight.setText("转账记录");
            // Fetches the current balance with tag 1 and no progress dialog. The callback later
            // fills the hint and balance, so until then the amount has no upper bound.
            ApiClient.get("http://open.transferhub.example/api/SystemUserAccount",
                    new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId()),
                    new TransferResponseCallback(TransferAccountsDetailActivity.this, false), 1);
            member = getIntent().getParcelableExtra("1");
            if (member == null) {
                showToast("数据错误，请重试");
            } else {
                tvAccountName.setText("自己账号");
                tvAccount.setVisibility(View.VISIBLE);
                tvAccount.setText(member.getName());
                showKeyboard(etMoney);
            }
        } else if (mode == TransferAccountsActivity.REQUEST_OTHER) {
            etAccount.setVisibility(View.VISIBLE);
            showKeyboard(etAccount);
        } else if (mode == MODE_TO_BALANCE) {
            tvCenter.setText("转到消费余额");
            rlTopRight.setVisibility(View.VISIBLE);
            tvTopRight.setText("转出明细");
            member = getIntent().getParcelableExtra("1");
            // The available balance comes from extra "2" and defaults to -1 when absent.
            double balanceValue = getIntent().getDoubleExtra("2", -1);

            if (member == null) {
                showToast("数据错误，请重试");
            } else {
                tvAccountName.setText("自己账号");
                tvAccount.setVisibility(View.VISIBLE);
                tvAccount.setText(member.getName());
                // Locale.US keeps a dot as the decimal separator so BigDecimal can parse the text,
                // and %.2f rounds to two places, so 8.5 becomes 8.50.
                balance = new BigDecimal(String.format(Locale.US, "%.2f", balanceValue));
                etMoney.setHint("可转账余额：" + String.format("%.2f", balanceValue));
                showKeyboard(etMoney);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would
                // not equal 0.
                if (balance != null && balance.compareTo(new BigDecimal("0")) == 0) {
                    showTip("您的余额为0");
                    break;
                }

                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    showToast("请输入转账金额");
                    break;
                }

                String temp = etMoney.getText().toString();
                // A trailing dot is cut off, so "12." is parsed as "12".
                if (temp.endsWith(".")) {
                    temp = temp.substring(0, temp.length() - 1);
                }
                BigDecimal txt = new BigDecimal(temp);
                // BigDecimal.compareTo returns 1 only when the amount is larger: with a balance of
                // 50.00, an amount of 50.5 is refused and 50 passes.
                if (balance != null && txt.compareTo(balance) == 1) {
                    // The hint holds the available-balance text set in initView or by the balance
                    // reply.
                    showTip("不能大于" + etMoney.getHint().toString());
                    break;
                }

                // Own-account and balance modes already have member, so they go straight to the
                // password. Other-account mode first looks up the typed name and opens the dialog
                // only if the lookup succeeds.
                if (mode == TransferAccountsActivity.REQUEST_SELF) {
                    openPayPasswordDialog();
                } else if (mode == TransferAccountsActivity.REQUEST_OTHER) {
                    if (TextUtils.isEmpty(etAccount.getText().toString())) {
                        showToast("请输入对方账号");
                    } else {
                        RequestParams params = new RequestParams();
                        params.put("Name", etAccount.getText().toString());
                        // The REQUEST_OTHER tag routes the reply to the lookup branch of
                        // TransferResponseCallback.
                        ApiClient.get("http://open.transferhub.example/api/SystemUserTransferFlow", params, new TransferResponseCallback(context, true), TransferAccountsActivity.REQUEST_OTHER);
                        hideKeyboard(etMoney);
                    }
                } else if (mode == MODE_TO_BALANCE) {
                    openPayPasswordDialog();
                }
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                // The top-right action is visible only in REQUEST_SELF and MODE_TO_BALANCE, where
                // initView shows it.
                if (mode == TransferAccountsActivity.REQUEST_SELF) {
                    // 转账记录
                    openActivity(TransferAccountsRecordActivity.class);
                } else if (mode == MODE_TO_BALANCE) {
                    // 转出明细
                    openActivity(TransactionFlowActivity.class, "0", 2);
                }
                break;
        }
    }

    /**
     * Opens the password dialog and hides the amount field's soft keyboard; it is used both by
     * confirm and by the wrong-password retry.
     */
    private void openPayPasswordDialog() {
        showPayPasswordDialog();
        hideKeyboard(etMoney);
    }

    /**
     * Sends a balance-mode transfer with the password and the amount text exactly as typed,
     * without the trailing-dot trim that the confirm check applies. ScanCodeOrderCallback handles
     * the reply.
     */
    private void requestTrueShopTransfer(String pwd, String amount) {
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("password", pwd);
        params.put("price", amount);
        Log.e(TAG, "requestTrueShopTransfer");
        ApiClient.get("https://open.transferhub.example/api/ScanCodeOrder", params, new ScanCodeOrderCallback(this, true));
    }

    private class ScanCodeOrderCallback extends BaseResponseHandler {

        public ScanCodeOrderCallback(Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        protected void handleResponse(String response) {
            // A reply that does not parse leaves the screen unchanged, with no message.
            BaseBean bean = AndroidUtils.parseJsonObject(response, BaseBean.class);
            if (bean != null) {
                if (bean.getCustomStatus() == 1) {
                    showToast("转出成功");
                    // The starting intent is reused as result data, so the caller gets its own
                    // extras back, plus an empty extra "0", under result code 2.
                    Intent data = getIntent();
                    if (data == null) {
                        data = new Intent();
                    }
                    data.putExtra("0", "");
                    setResult(2, data);
                    finish();
                } else {
                    showToast(bean.getCustomMessage());
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call and hides the user-info row. It reads the nickname and
     * picture from member, so member must be set before this runs.
     */
    private void showPayPasswordDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pay_pwd_dialog, null);
        BottomDialog dialog = AndroidUtils.buildPopup(this,
                inflate, true, BottomDialog.DialogPosition.BOTTOM);
        PayKeyboardListener payKeyboardListener = new PayKeyboardListener(dialog);
        ImageView iv_user_pic = findById(inflate, R.id.iv_user_pic);
        TextView tv_user_name = findById(inflate, R.id.tv_user_name);
        findById(inflate, R.id.ll_user_info).setVisibility(View.GONE);
        tv_user_name.setText(member.getNickname());
        BaseApplication.getInstance().getImageLoader().
                displayImage(member.getPictureUrl(), iv_user_pic);

        // The boxes are replaced rather than appended because refreshPasswordBoxes indexes them 0
        // to 5 and each dialog has new views. Clearing the buffer lets the listener start from
        // zero.
        passwordBoxes.clear();
        passwordInput.setLength(0);
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_1));
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_2));
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_3));
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_4));
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_5));
        passwordBoxes.add(findById(inflate, R.id.iv_pay_box_6));


        // All eleven keys share one listener.
        findById(inflate, R.id.pay_keyboard_0).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_1).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_2).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_3).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_4).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_5).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_6).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_7).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_8).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_9).setOnClickListener(payKeyboardListener);
        findById(inflate, R.id.pay_keyboard_del).setOnClickListener(payKeyboardListener);
        // The keypad takes 40% of the screen height, so a 1920 px screen gives 768 px.
        findById(inflate, R.id.ll_keyboard).getLayoutParams().height =
                (int) (BaseApplication.getInstance().getScreenHeight() * 0.4);

        dialog.show();
    }

    // Collects the six-digit pay password and submits the transfer once it is complete
    private class PayKeyboardListener implements View.OnClickListener {

        private BottomDialog dialog;

        public PayKeyboardListener(BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Taps are accepted only while fewer than six digits are typed, and delete on an empty
            // buffer does nothing.
            if (passwordInput.length() < 6 && passwordInput.length() >= 0) {
                if (v.getId() == R.id.pay_keyboard_del) {
                    if (passwordInput.length() != 0) {
                        passwordInput.deleteCharAt(passwordInput.length() - 1);
                    }
                } else {
                    // Each digit key's tag holds the digit that key types.
                    passwordInput.append(v.getTag().toString());
                }
                refreshPasswordBoxes();
            }

            // At six digits the dialog closes and the buffer is emptied before the request goes
            // out, so a retry starts with empty boxes.
            if (passwordInput.length() == 6) {
                // Balance mode goes through requestTrueShopTransfer. Both account modes post the
                // transfer to member's user ID with tag 2, which TransferResponseCallback treats
                // as the transfer result.
                if (mode == MODE_TO_BALANCE) {
                    dialog.dismiss();
                    String pwd = passwordInput.toString();
                    passwordInput.setLength(0);
                    requestTrueShopTransfer(pwd, etMoney.getText().toString());
                } else {
                    dialog.dismiss();
                    RequestParams params = new RequestParams();
                    params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                    params.put("password", passwordInput.toString());
                    passwordInput.setLength(0);
                    params.put("Amount", etMoney.getText().toString());
                    params.put("MemberUserID", member.getUserID());
                    params.put("OperatorUserID", BaseApplication.getInstance().getUserInfo().getUserId());
                    Log.e(TAG, "onClick");
                    ApiClient.post("https://open.transferhub.example/api/SystemUserTransferFlow", params, new TransferResponseCallback(TransferAccountsDetailActivity.this.context, true), 2);
                }
            }
        }
    }

    /**
     * Routes each reply by the tag given with its request: 1 for the balance fetch, REQUEST_OTHER
     * for the account lookup and 2 for the transfer itself.
     */
    class TransferResponseCallback extends BaseResponseHandler {
        final TransferAccountsDetailActivity activity = TransferAccountsDetailActivity.this;

        public TransferResponseCallback(Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                Balance balance = AndroidUtils.parseJsonObject(response, Balance.class);
                if (balance != null && balance.getCustomStatus() == 1) {
                    etMoney.setHint("可转账余额：" + String.format("%.2f", balance.getBalance()));
                    // The field is qualified because the local balance above shadows it; it uses
                    // the same Locale.US two-place rounding as initView.
                    TransferAccountsDetailActivity.this.balance = new BigDecimal(String.format(Locale.US, "%.2f", balance.getBalance()));
                }
            } else if (getTag2() == TransferAccountsActivity.REQUEST_OTHER) {
                // Replaces member with the looked-up account, which the dialog and the transfer
                // request then use.
                member = AndroidUtils.parseJsonObject(response, MemberInfo.class);
                if (member == null || member.getCustomStatus() != 1) {
                    showTip("获取信息失败，请确认对方账户是否正确");
                } else {
                    showPayPasswordDialog();
                }
            } else if (getTag2() == 2) {
                BaseBean bean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (bean != null && bean.getCustomStatus() == 1) {
                    showToast("转账成功");
                    // Sets the MineFragment flag and posts the "EVENT_UPDATE_WALLET" string to
                    // EventBus subscribers, then closes this screen and opens the transfer record
                    // list.
                    MineFragment.sHasVisibleShown = true;
                    EventBus.getDefault().post("EVENT_UPDATE_WALLET");
                    finish();
                    openActivity(TransferAccountsRecordActivity.class);
                } else if (bean != null && bean.getCustomStatus() == 20) {
                    if (bean.getCustomMessage().contains("密码错误")) {
                        View inflate = LayoutInflater.from(TransferAccountsDetailActivity.this.context).inflate(R.layout.tips_dialog, null);
                        final AlertDialog dialog = new AlertDialog.Builder(TransferAccountsDetailActivity.this.context).setView(inflate).create();
                        TextView tv_tips = findById(inflate, R.id.tv_tips);
                        tv_tips.setText("支付密码错误");
                        TextView tv_yes = findById(inflate, R.id.tv_yes);
                        tv_yes.setText("重试");
                        tv_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The retry rebuilds the dialog from the still-set member, with
                                // new empty boxes.
                                openPayPasswordDialog();
                            }
                        });
                        TextView tv_not = findById(inflate, R.id.tv_not);
                        tv_not.setText(R.string.forget_pwd);
                        tv_not.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Intent intent = new Intent(TransferAccountsDetailActivity.this.context, ChangeCharPwdActivity.class);
                                intent.putExtra(ChangeCharPwdActivity.FORGET_PWD_FLAG, true);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else {
                        showToast(bean.getCustomMessage());
                    }
                } else {
                    // This branch covers an unparsable reply and any status other than 1 or 20.
                    showTip("转账失败，请确认账户和密码是否正确");
                }
            }
        }
    }

    /**
     * Shows one box per typed digit and hides the rest, so three digits show boxes 0 to 2 and hide
     * 3 to 5. It needs all six boxes in passwordBoxes.
     */
    private void refreshPasswordBoxes() {
        int i;
        for (i = 0; i < passwordInput.length(); i++) {
            passwordBoxes.get(i).setVisibility(View.VISIBLE);
        }
        for (; i < 6; i++) {
            passwordBoxes.get(i).setVisibility(View.GONE);
        }
    }
}
