/*
 * Builds the pay-password screen, fills the phone field from the logged-in user's profile and
 * locks it, then sends two requests: one for an SMS code (tag 1) and one that saves the new
 * password (tag 2). Both requests go through PayPwdCallback, which tells them apart by that tag
 * and closes the screen only after the save succeeds.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

/**
 * 设置支付密码: a new six-digit pay password for the merchant account, confirmed by an SMS code
 * sent to the account's phone. Opened by TransferAccountsDetailActivity when the pay password was
 * wrong and the user chose "forgot password".
 */
public class ChangeCharPwdActivity extends BaseActivity {
    /**
     * Boolean extra: true when the user came here because the pay password was forgotten.
     */
    public static final String FORGET_PWD_FLAG = "forget_pwd_flag";

    private EditText etPhoneNumber;
    private EditText etVerificationCode;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; the title after it shows the
        // "forgot" text only when FORGET_PWD_FLAG is true, and a missing extra counts as false.
        super.setContentView(R.layout.forget_pwd_activity);
        ((TextView) findViewById(R.id.tv_center)).setText(getIntent().getBooleanExtra(FORGET_PWD_FLAG, false) ? "忘记支付密码" : "修改支付密码");
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        etVerificationCode = (EditText) findViewById(R.id.et_verification_code);
        etNewPwd = (EditText) findViewById(R.id.et_please_enter_new_pwd);
        etNewPwdAgain = (EditText) findViewById(R.id.et_please_enter_new_pwd_again);
        // The number comes from the stored user info and the field is disabled, so the SMS code is
        // requested for the account's own phone.
        etPhoneNumber.setText(BaseApplication.getInstance().getUserInfo().getMobile());
        etPhoneNumber.setEnabled(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_send_verification_code:
                // Tag 1: only the phone number is sent; the reply is a toast.
                ApiClient.post("http://open.shop-api.example/api/SMSValidate",
                        new RequestParams("PhoneNumber", etPhoneNumber.getText().toString()), new PayPwdCallback(context), 1);
                break;
            case R.id.tv_confirm:
                // The checks run in order and the first failure shows a toast and sends nothing:
                // an empty code, then a length other than 6 (e.g. "12345" is rejected), then a
                // mismatch with the repeated entry.
                String pwd = etNewPwd.getText().toString();
                if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
                    showShortToastById(R.string.please_enter_verification_code);
                } else if (pwd.length() != 6) {
                    showShortToast("请输入6位数新密码");
                } else if (!pwd.equals(etNewPwdAgain.getText().toString())) {
                    showShortToast(getString(R.string.twice_pwd_enter_inconformity));
                } else {
                    // Tag 2: the server gets the system user id, the SMS code and the new
                    // password; the phone number is not sent again.
                    RequestParams params = new RequestParams();
                    params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                    params.put("VerificationCode", etVerificationCode.getText().toString());
                    params.put("password", pwd);
                    ApiClient.put("https://open.wallet-api.example/api/SystemUserAccount", params, new PayPwdCallback(context), 2);
                }
                break;
        }
    }

    /**
     * Tag 1: the SMS code was sent; tag 2: the pay password was changed, and the screen closes.
     */
    private class PayPwdCallback extends BaseResponseHandler {

        PayPwdCallback(Context context) {
            super(context, true);
        }

        @Override
        protected void handleResponse(String response) {
            BaseBean bean = AndroidUtils.parseJsonObject(response, BaseBean.class);
            // An unparsable reply gives a generic error, and a status other than 1 shows the
            // server's own message; only a status of 1 reaches the tag check.
            if (bean == null) {
                showShortToastById(R.string.error);
            } else if (bean.getCustomStatus() != 1) {
                showShortToast(bean.getCustomMessage());
            } else if (getTag2() == 1) {
                showShortToast("验证码已发送，请查收");
            } else {
                showShortToast("支付密码已修改");
                // Closing only happens here, so a failed save leaves the form open for another
                // try.
                finish();
            }
        }
    }
}
