/*
 * Lets the signed-in user type feedback and post it along with a business type and their user ID.
 * A reply with data status 1 closes the activity, and any other reply keeps the text for another
 * try. Leaving is guarded: the back key asks for confirmation when text has been typed, while the
 * top-left button hides the keyboard and starts FeedbackBackKeyRunnable on a new thread.
 */
package cn.bririnex.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.FeedBack;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.et_feedback)
    EditText etFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.feedback_activity);
        initViews();
    }

    @Override
    protected void initViews() {
        tvCenter.setText(getString(R.string.feedback));
        // The input is sized to a quarter of the screen height, truncated to an int; a 1920-pixel
        // screen, for example, gives 480.
        etFeedback.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.25);
        showKeyboard(etFeedback);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // 点击上传反馈意见
                if (TextUtils.isEmpty(etFeedback.getText().toString())) {
                    showShortToast("请输入反馈信息");
                } else {
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("Feedback", etFeedback.getText().toString());
                    requestParams.put("BusinessType", "1");
                    requestParams.put("BusinessID", BaseApplication.getInstance().getUserInfo().getUserId());
                    // The handler is built with showDialog true, and the keyboard is hidden right
                    // after the request is queued.
                    ApiClient.post("http://open.shopapp.example/api/OpinionFeedback", requestParams, new FeedbackResponseHandler(context, true));
                    hideKeyboard(etFeedback);
                }
                break;
            case R.id.ll_top_left:
                // 点击返回
                hideKeyboard(etFeedback);
                new Thread(new FeedbackBackKeyRunnable(this)).start();
                break;
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When text is present, the tips dialog is shown and each of its two buttons gets
                // a listener holding the dialog. When there is none, the activity finishes at
                // once.
                if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
                    View view = LayoutInflater.from(this).inflate(R.layout.tips_dialog, null);
                    ((TextView) ButterKnife.findById(view, R.id.tv_tips)).setText("是否退出此次编辑");
                    AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
                    ButterKnife.findById(view, R.id.tv_yes).setOnClickListener(new FeedbackDismissFinishListener(this, dialog));
                    ButterKnife.findById(view, R.id.tv_not).setOnClickListener(new FeedbackDismissListener(this, dialog));
                } else {
                    finish();
                }
                // 返回键不调用父类方法（屏蔽系统的）
                return true;
        }
        // Every other key keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    // 反馈意见回调
    private class FeedbackResponseHandler extends BaseResponseHandler {
        public FeedbackResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            FeedBack result = AndroidUtils.parseJsonObject(response, FeedBack.class);
            // Success needs a parsed reply, non-null data and a data status of 1; a missing part
            // counts as failure.
            if (result != null && result.getData() != null && result.getData().getStatus() == 1) {
                showLongToast("提交成功，感谢您的反馈");
                FeedbackActivity.this.finish();
            } else {
                showLongToast("提交失败，请稍后重试");
            }
        }
    }
}
