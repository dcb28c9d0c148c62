/*
 * Lets a user reset a password by phone number using two requests that share one callback, told
 * apart by tag. Tag 1 asks the SMS endpoint to send a verification code. Tag 2 posts the phone
 * number, the new six-character password and the code to the staff endpoint. A successful tag 1
 * reply starts a 60-second countdown that disables the send button and shows the seconds left. A
 * failed tag 1 request cancels the countdown and re-enables the button. A successful tag 2 reply
 * closes the screen. Each request is sent only after its input checks pass.
 */
package cn.bririnex.saohe;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.ForgetPWD;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

/**
 * 忘记密码界面
 */
public class ForgetPWDActivity extends BaseActivity {
    private static final String LOG_TAG = ForgetPWDActivity.class.getSimpleName();
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;//标题栏
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;//手机号码
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;//验证码
    @Bind(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;//发送验证码
    @Bind(R.id.et_please_enter_new_pwd)
    EditText etPleaseEnterNewPwd;//请输入新密码
    @Bind(R.id.et_please_enter_new_pwd_again)
    EditText etPleaseEnterNewPwdAgain;//请再输入新密码一次
    /**
     * Created in loadData, started only after a successful code reply, and cancelled in onDestroy.
     */
    private VerificationCountDownTimer countDownTimer; // 验证码计时器
    /**
     * Shared by both requests; the tag passed to each post decides which branch handles the reply.
     */
    private ResetPwdCallback responseCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.forget_pwd_activity);
        bindListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any remaining ticks, which would otherwise keep updating the send
        // button after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * binds listeners to the layout items.
     */
    @Override
    protected void bindListeners() {
        etPleaseEnterNewPwdAgain.setOnEditorActionListener(new ForgetPwdEditorListener(this));
    }

    /**
     * loads initial data to the layout.
     */
    @Override
    protected void loadData() {
        tvCenter.setText(getString(R.string.forget_pwd));
        String userNum = getIntent().getStringExtra("0");
        // Prefills the phone field only when the extra has length 11 and AndroidUtils.isNumeric
        // accepts it; a 10-character or empty extra leaves the field blank.
        if (userNum != null && userNum.length() == 11 && AndroidUtils.isNumeric(userNum)) {
            etPhoneNumber.setText(userNum);
        }

        // 60000 ms in total with 1000 ms ticks, so the countdown lasts one minute and updates
        // about once per second.
        countDownTimer = new VerificationCountDownTimer(60000, 1000);
        responseCallback = new ResetPwdCallback(context, true);
        showKeyboard(etPhoneNumber);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_verification_code:
                String tel = etPhoneNumber.getText().toString();
                // Only emptiness and length are checked here, so any 11-character entry is posted
                // as PhoneNumber with tag 1.
                if (TextUtils.isEmpty(tel)) {
                    showShortToastById(R.string.please_enter_phone_number);
                } else if (tel.length() != 11) {
                    showShortToastById(R.string.please_enter_11_phone_number);
                } else {
                    RequestParams requestParams = new RequestParams("PhoneNumber", tel);
                    ApiClient.post("http://open.shop-api.example/api/SMSValidate", requestParams, responseCallback, 1);
                }
                break;
            case R.id.tv_confirm:
                String phoneNum = etPhoneNumber.getText().toString();
                String verificationCode = etVerificationCode.getText().toString();
                // The checks run in order: phone empty, phone length 11, code empty, new password
                // exactly 6 characters, confirmation exactly 6, then the two passwords equal. The
                // first failure shows its toast and nothing is sent.
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToastById(R.string.please_enter_phone_number);
                } else if (phoneNum.length() != 11) {
                    showShortToastById(R.string.please_enter_11_phone_number);
                } else if (TextUtils.isEmpty(verificationCode)) {
                    showShortToastById(R.string.please_enter_verification_code);
                } else {
                    String formerPwd = etPleaseEnterNewPwd.getText().toString();
                    String afterPwd = etPleaseEnterNewPwdAgain.getText().toString();
                    if (TextUtils.isEmpty(formerPwd) || formerPwd.length() != 6) {
                        showShortToast("请输入6位数新密码");
                    } else if (TextUtils.isEmpty(afterPwd) || afterPwd.length() != 6) {
                        showShortToast("请输入6位数确认密码");
                    } else if (!formerPwd.equals(afterPwd)) {
                        showShortToast(getString(R.string.twice_pwd_enter_inconformity));
                    } else {
                        hideKeyboard(etVerificationCode);
                        RequestParams params = new RequestParams();
                        // The phone number is sent as the account Name.
                        params.put("Name", phoneNum);
                        params.put("password", formerPwd);
                        params.put("VerificationCode", verificationCode);
                        Log.e(LOG_TAG, "onClick: sending reset password request");
                        ApiClient.post("https://open.shop-api.example/api/systemUserStaff", params, responseCallback, 2);
                    }
                }
                break;
            case R.id.ll_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    private class ResetPwdCallback extends BaseResponseHandler {
        public ResetPwdCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        /**
         * For a failed code request (tag 1), the countdown is cancelled and the send button is
         * restored to a clickable "重新发送" state. A failed reset request (tag 2) gets only the base
         * handling.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            if (getTag2() == 1) {
                showShortToast("获取失败，请重试");
                countDownTimer.cancel();
                tvSendVerificationCode.setText("重新发送");
                tvSendVerificationCode.setClickable(true);
                tvSendVerificationCode.setEnabled(true);
                tvSendVerificationCode.setBackgroundResource(R.drawable.product_add_operation_bg);
            }
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(LOG_TAG, "onResponse: " + response);
            // Tag 1 reply: resultState true starts the countdown, false shows the server's
            // message, and an unparsable reply shows a generic error while the button stays
            // usable.
            if (getTag2() == 1) {
                ForgetPWD forgetPWD = AndroidUtils.parseJsonObject(response, ForgetPWD.class);
                if (forgetPWD != null) {
                    if (forgetPWD.isResultState()) {
                        countDownTimer.start();
                        showShortToast("验证码已发送，请查收");
                    } else {
                        showShortToast(forgetPWD.getResultMessage());
                    }
                } else {
                    showShortToast("获取验证码异常，请重试");
                }
            } else if (getTag2() == 2) {
                ForgetPWD forgetPWD = AndroidUtils.parseJsonObject(response, ForgetPWD.class);
                if (forgetPWD != null) {
                    if (forgetPWD.isResultState()) {
                        showShortToast("找回密码成功，请登录");
                        finish();
                    } else {
                        showShortToast(forgetPWD.getResultMessage());
                    }
                } else {
                    showShortToast("找回密码失败，请稍后重试");
                }
            }
        }
    }

    //计时器
    class VerificationCountDownTimer extends CountDownTimer {

        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Re-enables the send button when the countdown ends; the white text colour set by onTick
         * stays.
         */
        @Override
        public void onFinish() {
            tvSendVerificationCode.setText("重新发送");
            tvSendVerificationCode.setClickable(true);
            tvSendVerificationCode.setBackgroundResource(R.drawable.product_add_operation_bg);
            tvSendVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSendVerificationCode.setClickable(false);
            tvSendVerificationCode.setText(millisUntilFinished / 1000 + "秒重试");
            tvSendVerificationCode.setTextColor(Color.WHITE);
            tvSendVerificationCode.setBackgroundResource(R.drawable.product_add_operation_bg2);
            tvSendVerificationCode.setEnabled(false);
        }
    }

}
