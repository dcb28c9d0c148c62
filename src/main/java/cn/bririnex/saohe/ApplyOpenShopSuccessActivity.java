/*
 * Shows the result after a shop-opening application, using a parcelable result, a login name and a
 * password taken from the launching intent's extras. Whether the result reports products decides
 * both the texts shown and what the confirm button does. Without products the button logs in at
 * once; with products it forwards the same three extras to PutAwayProductActivity and finishes.
 * The secondary button always logs in. login sends the credentials to the staff endpoint with tag
 * 1, and LoginCallback routes that reply to handleLoginResult.
 */
package cn.bririnex.saohe;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Login;
import cn.bririnex.beans.WxOpenShoppingReturn;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

/**
 * 提交审核已成功页面
 */
public class ApplyOpenShopSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_recommended)
    TextView tvRecommended;
    @Bind(R.id.tv_not_putaway)
    TextView tvNotPutaway;
    @Bind(R.id.tv_apply_open_shop_ok)
    TextView tvApplyOpenShopOk;
    @Bind(R.id.ll_top_left)
    LinearLayout llTopLeft;
    /**
     * Read from extras key "0"; its hasProducts flag drives both initViews and
     * loginOrPutAwayProducts.
     */
    private WxOpenShoppingReturn shoppingReturn;
    private String userName;// 登录名
    private String password;// 登录密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_open_shop_success);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Hides the top-left area of the title bar.
        llTopLeft.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            shoppingReturn = bundle.getParcelable("0");
            userName = bundle.getString("userName");
            password = bundle.getString("password");
        }

        if (shoppingReturn != null) {
            if (!shoppingReturn.isHasProducts()) {//没有商品
                // Without products the recommendation line names a fixed sample merchant instead
                // of a recommender taken from the result.
                tvRecommended.setText(getString(R.string.recommended, "示例商户"));
                tvApplyOpenShopOk.setText("确定");
            } else {//有商品
                tvRecommended.setText(getString(R.string.recommended, shoppingReturn.getRecommendUserName()));
                tvApplyOpenShopOk.setText("上架TA的商品");
                // The option to skip listing only becomes visible when products exist; tapping it
                // goes straight to login.
                tvNotPutaway.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dispatches on the view id; any id other than the two buttons is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_open_shop_ok:
                loginOrPutAwayProducts();
                break;
            case R.id.tv_not_putaway:
                login();
                break;
            default:
                break;
        }
    }

    /**
     * 使用传入的登录名和密码登录
     */
    private void login() {
        // If either credential is empty, no request is sent and nothing is shown to the user.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            RequestParams params = new RequestParams();
            params.put("Name", userName);
            params.put("password", password);
            // The trailing 1 is the tag that LoginCallback reads back through getTag2 to route the
            // reply.
            ApiClient.get("https://open.shop-api.example/api/systemUserStaff", params, new LoginCallback(context, R.string.is_being_login), 1);
        }
    }

    /**
     * 没有商品时直接登录，有商品时进入上架商品页面
     */
    private void loginOrPutAwayProducts() {
        if (!shoppingReturn.isHasProducts()) {//没有商品
            login();
        } else {//有商品
            // The result is re-wrapped with PG.convertParcelable and passed on with the
            // credentials, under the same keys this screen read them from.
            Bundle bundle = new Bundle();
            bundle.putParcelable("0", PG.convertParcelable(shoppingReturn));
            bundle.putString("userName", userName);
            bundle.putString("password", password);
            openActivity(PutAwayProductActivity.class, bundle);
            // Finishing removes this screen, so pressing back on the next screen does not return
            // here.
            finish();
        }
    }

    private class LoginCallback extends BaseResponseHandler {
        public LoginCallback(Context context, int messageResId) {
            super(context, messageResId);
        }

        @Override
        protected void handleResponse(String response) {
            // Only tag 1 is handled; replies carrying any other tag are dropped.
            switch (getTag2()) {
                case 1:
                    handleLoginResult(response);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Success needs both customStatus 1 and a non-empty systemUserID. Status 20 shows the server's
     * message in a dialog. Any other status, or a reply that does not parse into a Login, shows
     * the generic login-failed toast.
     */
    private void handleLoginResult(String response) {
        Login login = AndroidUtils.parseJsonObject(response, Login.class);
        if (login != null) {
            if (login.getCustomStatus() == 1 && !TextUtils.isEmpty(login.getSystemUserID())) {
                com.umeng.analytics.MobclickAgent.onProfileSignIn(userName);
                BaseApplication.getInstance().saveLogin(login);
                // firstLoginStatus is passed to MainActivity as an int extra under key "0".
                openActivityWithInt(MainActivity.class, "0", login.getFirstLoginStatus());
                // Stores the login name under key "Name" in the "default" preferences opened by
                // initPrefs.
                initPrefs("default");
                prefsEditor.putString("Name", userName);
                prefsEditor.commit();
                finish();
            } else if (login.getCustomStatus() == 20) {
                DialogUtil.showTipsDialog(this, login.getCustomMessage());
            } else {
                showShortToastById(R.string.login_failed);
            }
        } else {
            showShortToastById(R.string.login_failed);
        }
    }
}
