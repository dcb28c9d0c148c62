/*
 * Lets a user apply to open a shop. A phone number first asks the backend for an SMS code; the
 * number, code, a six-digit password and an optional referrer phone are then posted for
 * registration. Both requests share ApplyCallback, which tells them apart by the tag given to
 * ApiClient.post: 1 for SMS and 2 for registration. On success the result, the typed phone and the
 * password go to ApplyOpenShopSuccessActivity, and this screen closes.
 */
package cn.bririnex.saohe;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.ForgetPWD;
import cn.bririnex.beans.WxOpenShoppingReturn;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.ApiUrls;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

/**
 * 申请开店：手机号、短信验证码、6位登录密码和推荐人手机号（可不填）。
 */
public class ApplyOpenShopActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.tv_send_verification_code)
    TextView tvSendVerificationCode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_recommend_phone)
    EditText etRecommendPhone;
    /**
     * Starts false, so the first tap on the eye icon reveals the digits.
     */
    private boolean passwordShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_open_shop);
        tvCenter.setText("申请开店");
    }

    public void hiddenShowPw(View view) {
        passwordShown = !passwordShown;
        // Both states keep the number class, so the keypad stays numeric; only the masking
        // variation changes.
        etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | (passwordShown ? InputType.TYPE_NUMBER_VARIATION_NORMAL : InputType.TYPE_NUMBER_VARIATION_PASSWORD));
        // Puts the cursor after the last digit, so typing continues at the end after the switch.
        etPwd.setSelection(etPwd.length());
    }

    public void onClick(View view) {
        // Read once before the switch, because the SMS branch and the apply branch check the same
        // 11-character length.
        String phone = etPhoneNumber.getText().toString();
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_send_verification_code:
                // Only the length is checked, so any 11 characters pass. An empty field fails here
                // too.
                if (phone.length() != 11) {
                    showShortToastById(R.string.please_enter_11_phone_number);
                } else {
                    // The SMS request runs without a loading dialog (false), unlike the
                    // registration below.
                    ApiClient.post(ApiUrls.SMS_VALIDATE_API, new RequestParams("PhoneNumber", phone), new ApplyCallback(context, false), 1);
                }
                break;
            case R.id.tv_apply_open_shop:
                String code = etVerificationCode.getText().toString();
                String password = etPwd.getText().toString();
                // Checks run in order and stop at the first failure: phone length, a non-empty
                // code, then exactly six password characters. For example, a 5-digit password
                // shows pwd_length_wrong even when the code is filled in.
                if (phone.length() != 11) {
                    showShortToastById(R.string.please_enter_11_phone_number);
                } else if (TextUtils.isEmpty(code)) {
                    showShortToastById(R.string.please_enter_verification_code);
                } else if (password.length() != 6) {
                    showShortToastById(R.string.pwd_length_wrong);
                } else {
                    RequestParams params = new RequestParams();
                    params.put("Name", phone);
                    params.put("password", password);
                    params.put("VerificationCode", code);
                    // Sent even when empty, as the referrer is optional.
                    params.put("RecommendName", etRecommendPhone.getText().toString());
                    ApiClient.post(ApiUrls.WEIXIN_REGISTER_API, params, new ApplyCallback(context, true), 2);
                }
                break;
            default:
                break;
        }
    }

    private class ApplyCallback extends BaseResponseHandler {

        ApplyCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            // Tag 1 marks the SMS reply; any other tag falls through to the registration result.
            if (getTag2() == 1) {
                ForgetPWD sms = AndroidUtils.parseJsonObject(response, ForgetPWD.class);
                // A reply that fails to parse (null) counts as a failure.
                showShortToast(sms != null && sms.isResultState() ? "验证码已发送，请查收" : "获取验证码异常，请重试");
                return;
            }
            WxOpenShoppingReturn result = AndroidUtils.parseJsonObject(response, WxOpenShoppingReturn.class);
            // Status 1 is success. Any other status, or a body that cannot be parsed, keeps the
            // user on this screen.
            if (result != null && result.getCustomStatus() == 1) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("0", PG.convertParcelable(result));
                // Re-read from the fields when the reply arrives, so edits made while the request
                // was in flight are what gets passed on.
                bundle.putString("userName", etPhoneNumber.getText().toString());
                bundle.putString("password", etPwd.getText().toString());
                openActivity(ApplyOpenShopSuccessActivity.class, bundle);
                // Closed after opening the success screen, so going back from there does not
                // return to the filled form.
                finish();
            } else {
                // The backend's own message is shown when it answered; the generic text appears
                // only when the body could not be parsed.
                showShortToast(result == null ? "申请失败，请重试" : result.getCustomMessage());
            }
        }
    }
}
