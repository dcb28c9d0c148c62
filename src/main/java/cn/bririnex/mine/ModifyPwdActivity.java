/*
 * Lets the current user change a six-character password. Three text watchers track whether each
 * field holds exactly six characters, and after every edit updateConfirmButton enables the confirm
 * button only when all three do. On a confirm tap, onClick checks the lengths again and checks
 * that the new entry matches the confirmation. It then sends the current and new password with the
 * user's system ID in a PUT request. PwdModifyCallback closes the screen when the reply's custom
 * status is 1 and shows the server's message.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.ModifyPwd;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

public class ModifyPwdActivity extends BaseActivity {
    private static final String TAG = ModifyPwdActivity.class.getSimpleName();
    /**
     * Field codes for PwdTextWatcher; each one selects which of the three validity flags below a
     * watcher writes.
     */
    private static final int FIELD_CURRENT = 1;
    private static final int FIELD_NEW = 2;
    private static final int FIELD_CONFIRM = 3;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_current_pwd)
    EditText etCurrentPwd;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @Bind(R.id.tv_confirm_modify)
    TextView tvConfirmModify;
    /**
     * Each flag is true only while its field holds exactly six characters. They start false, and
     * the button state is only recomputed when one of the fields is edited.
     */
    private boolean currentValid;
    private boolean newValid;
    private boolean confirmValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.modify_pwd_activity);
        // Both calls use the bound view fields, so they run only after the layout is set.
        setListeners();
        initViews();
    }

    @Override
    protected void setListeners() {
        etConfirmPwd.setOnEditorActionListener(new ModifyPwdEditorActionListener(this));
    }

    @Override
    protected void initViews() {
        tvCenter.setText(getString(R.string.pwd_modify));
        etCurrentPwd.addTextChangedListener(new PwdTextWatcher(FIELD_CURRENT));
        etNewPwd.addTextChangedListener(new PwdTextWatcher(FIELD_NEW));
        etConfirmPwd.addTextChangedListener(new PwdTextWatcher(FIELD_CONFIRM));

        showSoftInput(etCurrentPwd);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_confirm_modify:
                String currentPwd = etCurrentPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String confirmPwd = etConfirmPwd.getText().toString();

                // These checks repeat the watcher rule of exactly six characters. For example,
                // '12345' as the new password stops here with the new-password toast, and nothing
                // is sent.
                if (TextUtils.isEmpty(currentPwd) || currentPwd.length() != 6) {
                    showToast("当前密码长度必须是6位");
                    return;
                }
                if (TextUtils.isEmpty(newPwd) || newPwd.length() != 6) {
                    showToast("新密码长度必须是6位");
                    return;
                }
                // The confirm field's length is covered by this equality: it can only pass when it
                // equals a new password that already passed the six-character check.
                if (!newPwd.equals(confirmPwd)) {
                    showToastRes(R.string.twice_pwd_enter_inconformity);
                    return;
                }

                hideSoftInput(etConfirmPwd);
                RequestParams params = new RequestParams();
                params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                params.put("Password", currentPwd);
                params.put("newPassword", newPwd);

                Log.e(TAG, "onClick: submitting password change");
                ApiClient.put("https://mall.example/api/systemUserStaff", params, new PwdModifyCallback(this, R.string.is_being_modify_pwd));
                break;
        }
    }

    /**
     * 更新确认按钮的状态
     */
    private void updateConfirmButton() {
        // When all three flags hold, the button gets the selector background and is enabled;
        // otherwise it gets the plain background and is disabled, so appearance and clickability
        // always change together.
        if (confirmValid && newValid && currentValid){
            tvConfirmModify.setBackgroundResource(R.drawable.semicircle_btn_selector);
            tvConfirmModify.setEnabled(true);
        }else {
            tvConfirmModify.setBackgroundResource(R.drawable.semicircle_normal_btn);
            tvConfirmModify.setEnabled(false);
        }
    }

    class PwdTextWatcher implements TextWatcher {
        private int fieldId;

        public PwdTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (fieldId){
                case FIELD_CURRENT:
                    currentValid = s.length() == 6;
                    break;
                case FIELD_NEW:
                    newValid = s.length() == 6;
                    break;
                case FIELD_CONFIRM:
                    confirmValid = s.length() == 6;
                    break;
            }
            updateConfirmButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 处理修改密码请求的回调
     */
    private class PwdModifyCallback extends BaseResponseHandler {
        public PwdModifyCallback(Context mContext, int msg) {
            super(mContext, msg);
        }

        @Override
        protected void handleResponse(String rawJson) {
            ModifyPwd modifyPwd = AndroidUtils.parseJsonObject(rawJson, ModifyPwd.class);
            if (modifyPwd != null) {
                // Status 1 closes the screen. The server's result message is shown whether or not
                // the status is 1, and a reply that fails to parse gets a generic retry toast
                // instead.
                if (modifyPwd.getCustomStatus() == 1) {
                    finish();
                }
                showResultMessage(modifyPwd.getResultMessage());
            } else {
                showToast("修改密码失败，请重试");
            }
        }
    }
}
