/*
 * Signs a user in either with phone and password, sent as a GET with Name and password, or through
 * WeChat authorisation. The phone path ends in LoginCallback. That callback saves the login in the
 * application, records the sign-in with analytics and opens MainActivity with the first-login
 * status. initViews attaches listener objects built with this activity to the fields and to the
 * keyboard. userName links a request to its reply.
 */
package cn.bririnex.saohe;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Login;
import cn.bririnex.beans.WXReturnUserInfo;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.loading.LoadingDialog;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.ApiUrls;
import cn.bririnex.utils.DialogUtil;
import cn.bririnex.utils.SoftKeyboardHelper;

import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.q;

/**
 * 登录界面：手机号和6位密码登录，或微信登录；也是申请开店和找回密码的入口。
 */
public class LoginActivity extends BaseActivity {
    /**
     * Passed to WXAPIFactory only to ask whether the WeChat app is installed.
     */
    static final String WX_APP_ID = "wx_app_id";
    @Bind(R.id.ll_login_layout)
    LinearLayout llLoginLayout;
    @Bind(R.id.iv_saohe_icon)
    ImageView ivSaoHeIcon;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    /**
     * For example, 200 dp is 400 px at density 2.
     */
    int slideDistance = 200;// 键盘弹出时登录框上移的距离(dp)
    boolean isFirstStart;// 手机号已输满11位
    boolean isExiting;// 密码已输满6位
    /**
     * Must be set before startWxLoginWithListener runs, which reads the nickname from it.
     */
    WXReturnUserInfo wxUserInfo;
    /**
     * Only created on the WeChat path, so it may still be null when dismissProgressDialog runs.
     */
    private LoadingDialog progressDialog;
    /**
     * Held in a field because the reply handler reads it for analytics and for the stored Name.
     */
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    @Override
    protected void initViews() {
        etUserName.addTextChangedListener(new PhoneNumberTextWatcher(this));
        etPwd.addTextChangedListener(new VerifyCodeTextWatcher(this));
        etPwd.setOnEditorActionListener(new LoginEditorActionListener(this));
        etPwd.setOnFocusChangeListener(new PasswordFocusListener(this));
        etUserName.setOnFocusChangeListener(new PasswordLengthFocusListener(this));
        SoftKeyboardHelper.addKeyboardListener(this, new KeyboardVisibilityListener(this));
        // Must run before sharedPrefs is read on the next line. The Name stored by the last
        // successful password login pre-fills the field; it is empty on first use.
        initPrefs("default");
        etUserName.setText(sharedPrefs.getString("Name", ""));
        setSubmitBtnState(tvLogin, R.drawable.login_normal_btn, getResources().getColor(R.color.normal_btn_font_color));
        // The button starts disabled with the normal style; login() still validates both fields
        // itself.
        tvLogin.setEnabled(false);
    }

    void setSubmitBtnState(TextView button, int backgroundRes, int textColor) {
        button.setBackgroundResource(backgroundRes);
        button.setTextColor(textColor);
    }

    /** The login button, the keyboard's go key (view null) and the WeChat button. */
    public void login(View view) {
        // Null-checked because a call without a view goes straight to the phone login.
        if (view != null && view.getId() == R.id.tv_wx_login) {
            loginWithWeixin();
            return;
        }
        userName = etUserName.getText().toString();
        String password = etPwd.getText().toString();
        // Checks stop at the first failure. For example, 10 digits gives the 11-digit toast, and a
        // 7-digit password gives pwd_length_wrong.
        if (TextUtils.isEmpty(userName)) {
            showShortToastById(R.string.please_enter_phone_number);
        } else if (userName.length() != 11) {
            showShortToastById(R.string.please_enter_11_phone_number);
        } else if (password.length() != 6) {
            showShortToastById(R.string.pwd_length_wrong);
        } else {
            hideKeyboard(etPwd);
            RequestParams params = new RequestParams();
            params.put("Name", userName);
            params.put("password", password);
            // Tag 1 marks this as the password login; the callback stores the Name preference only
            // for that tag.
            ApiClient.get(ApiUrls.SYSTEM_USER_STAFF_API, params, new LoginCallback(context, R.string.is_being_login), 1);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                // Passes whatever is typed, even an empty string, as extra "0".
                openActivityWithString(ForgetPWDActivity.class, "0", etUserName.getText().toString());
                break;
            case R.id.tv_apply_open_shop:
                openActivity(ApplyOpenShopActivity.class);
                break;
            default:
                break;
        }
    }

    private void loginWithWeixin() {
        // If the WeChat app is not installed, the user is asked to download it instead of
        // authorisation starting.
        if (!WXAPIFactory.createWXAPI(this, WX_APP_ID).isWXAppInstalled()) {
            DialogUtil.showConfirmDialog(this, "您还没有安装微信，是否去下载？", new DownloadDialogListener(this));
            return;
        }
        // The dialog stays up during authorisation; dismissProgressDialog is the way to close it.
        progressDialog = new LoadingDialog(this, getString(R.string.is_being_login));
        progressDialog.show();
        BaseApplication.getInstance().getLoginService().doOauthVerify(this, q.WEIXIN, new WeixinAuthListener(this));
    }

    void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The WeChat authorisation serves this one login only: it is removed once the login is sent. */
    void startWxLoginWithListener() {
        // The nickname takes the phone's place in the analytics sign-in.
        userName = wxUserInfo.getNickName();
        BaseApplication.getInstance().getLoginService().deleteOauth(context, q.WEIXIN, new DeleteWeixinAuthListener(this));
    }

    class LoginCallback extends BaseResponseHandler {

        LoginCallback(Context context, int messageResId) {
            super(context, messageResId);
        }

        @Override
        protected void handleResponse(String response) {
            Login login = AndroidUtils.parseJsonObject(response, Login.class);
            // A body that cannot be parsed gets the generic login_failed toast.
            if (login == null) {
                showShortToastById(R.string.login_failed);
            } else if (login.getCustomStatus() == 1 && !TextUtils.isEmpty(login.getSystemUserID())) {
                MobclickAgent.onProfileSignIn(userName);
                BaseApplication.getInstance().saveLogin(login);
                // Only tag 1, the password login sent above, stores Name. Other login replies
                // leave the pre-filled phone alone.
                if (getTag2() == 1) {
                    prefsEditor.putString("Name", userName);
                    // commit writes the preference synchronously, before the activity finishes.
                    prefsEditor.commit();
                }
                openActivityWithInt(MainActivity.class, "0", login.getFirstLoginStatus());
                finish();
            } else if (login.getCustomStatus() == 20) {
                DialogUtil.showTipsDialog(LoginActivity.this, login.getCustomMessage());
            } else {
                showShortToast(login.getCustomMessage());
            }
        }
    }
}
