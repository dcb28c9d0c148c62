/*
 * Runs the settings screen: it shows the installed version name, checks for updates on open and
 * again on demand, and routes row taps to password, about, feedback, call and logout actions.
 * onClick dispatches on view id, and checkUpdate is shared by start-up and the version row,
 * differing only in the isManual flag it hands to AppUpdateCallback.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.ActivityStack;
import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.saohe.LoginActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

public class MySettingActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_version_new)
    TextView tvVersionNew;
    @Bind(R.id.tv_version_number)
    TextView tvVersionNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData because initData writes into its views.
        super.setContentView(R.layout.my_setting_activity);
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText(R.string.my_setting);
        tvVersionNumber.setText(getString(R.string.version_s,
                AndroidUtils.getVersionName(this)));
        // false marks the automatic check at start-up; the version row passes true for a check the
        // user asked for.
        checkUpdate(false);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_modify_pwd:
                openActivity(ModifyPwdActivity.class);
                break;
            case R.id.rl_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.rl_contact_us:
                showCallDialog();
                break;
            case R.id.rl_version_number:
                checkUpdate(true);
                break;
            case R.id.rl_logout:
                // Logout clears the stored user info first, closes this screen and the
                // MainActivity tracked by ActivityStack, opens LoginActivity, then signs the
                // analytics profile off.
                BaseApplication.getInstance().clearUserInfo();
                finish();
                ActivityStack.finishActivity(MainActivity.class);
                openActivity(LoginActivity.class);
                com.umeng.analytics.MobclickAgent.onProfileSignOff();
                break;
        }
    }

    /**
     * Asks for confirmation before calling; CallPhoneListener handles the confirmed choice.
     */
    private void showCallDialog() {
        DialogUtil.showDefaultConfirmDialog(this, "拨打电话400-000-0000 ？",
                new CallPhoneListener(this));
    }

    private void checkUpdate(boolean isManual) {
        com.umeng.update.UmengUpdateAgent.a(new AppUpdateCallback(this, isManual));
        com.umeng.update.UmengUpdateAgent.b(this);
    }
}
