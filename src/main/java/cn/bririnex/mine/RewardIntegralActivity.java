/*
 * Shows the user's reward points and pending points, loaded from a web API when the screen is
 * created, and offers two buttons that each open a confirmation dialog. requestIntegral sends the
 * user id and a rule type, and RewardIntegralCallback parses the reply, fills both amounts and
 * disables any button whose amount is zero or less. A reply handled with tag 2 sets
 * RESULT_REWARD_CHANGED and closes the screen, while initView passes method 1 and so only fills in
 * the figures.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.RewardIntegralBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

public class RewardIntegralActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.vf_reward_integral)
    ViewFlipper vfRewardIntegral;
    @Bind(R.id.tv_reward_integral)
    TextView tvRewardIntegral;
    @Bind(R.id.tv_integral_operational)
    TextView tvIntegralOperational;
    @Bind(R.id.tv_wait_integral)
    TextView tvWaitIntegral;
    @Bind(R.id.tv_wait_integral_operational)
    TextView tvWaitIntegralOperational;

    private static final String TAG = RewardIntegralActivity.class.getSimpleName();
    /**
     * Result code passed to setResult when a successful reply is handled with tag 2.
     */
    public final static int RESULT_REWARD_CHANGED = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_reward_integral);
        // initView writes to tvCenter, so it runs only after the content view is set.
        initView();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the top-left bar item is handled; any other id falls through with no effect.
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        tvCenter.setText("奖励");
        requestIntegral(false, "0", 1);
    }

    @OnClick({R.id.tv_integral_operational, R.id.tv_wait_integral_operational})
    public void integralOperational(View v) {
        switch (v.getId()) {
            case R.id.tv_integral_operational:
                // The clicked id chooses the prompt and listener; acting on a confirm is left to
                // the listener object, not this method.
                DialogUtil.showDefaultConfirmDialog(this, "是否转到可用账户 ？", new RewardAmount40DialogListener(this));
                break;
            case R.id.tv_wait_integral_operational:
                DialogUtil.showDefaultConfirmDialog(this, "是否把流水奖励转到消费余额 ？", new RewardAmount60DialogListener(this));
                break;
        }
    }

    /**
     * 查询奖励积分
     */
    void requestIntegral(boolean isShowDialog, String ruleId, int method) {
        // isShowDialog goes to the callback, ruleId is sent as the type parameter, and method is
        // passed through to ApiClient.get; initView uses false, "0" and 1.
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("type", ruleId);
        Log.e(TAG, "http://open.shop.example/api/IntegralRulerequestRewardIntegralInfo: " + params.toString());
        ApiClient.get("http://open.shop.example/api/IntegralRule", params, new RewardIntegralCallback(this, isShowDialog), method);
    }

    /**
     * As an inner class it writes straight to the activity's bound views and calls setResult and
     * finish on it.
     */
    class RewardIntegralCallback extends BaseResponseHandler {
        public RewardIntegralCallback(Context context, boolean isShowDialog) {
            super(context, isShowDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            RewardIntegralBean rewardIntegralBean = AndroidUtils.parseJsonObject(response, RewardIntegralBean.class);
            // A reply that doesn't parse is ignored, leaving the views as they were.
            if (rewardIntegralBean == null)
                return;
            if (rewardIntegralBean.getCustomStatus() == 1) {
                // Points are cut to an int for display, so 12.9 shows as 12 and 0.7 as 0, which
                // then disables the button; pending points keep their double form, e.g. 3.0.
                int rewardIntegral = (int) rewardIntegralBean.getIntegral();
                double waitIntegral = rewardIntegralBean.getWaitActiveIntegral();
                tvRewardIntegral.setText(rewardIntegral + "");
                tvWaitIntegral.setText(waitIntegral + "");
                // An amount of 0 or below disables the button and dims it to half opacity.
                if (rewardIntegral <= 0){
                    tvIntegralOperational.setEnabled(false);
                    tvIntegralOperational.setAlpha(0.5f);
                }
                if (waitIntegral <= 0){
                    tvWaitIntegralOperational.setEnabled(false);
                    tvWaitIntegralOperational.setAlpha(0.5f);
                }
                // Tag 2 reports RESULT_REWARD_CHANGED and closes the screen; any other tag leaves
                // it open.
                switch (getTag2()) {
                    case 2:
                        setResult(RESULT_REWARD_CHANGED);
                        finish();
                        break;
                }
            }
        }

    }
}
