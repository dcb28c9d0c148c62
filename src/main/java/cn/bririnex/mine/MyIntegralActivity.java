/*
 * Shows the user's integral count, passed in the starting Intent as a double under the key "0",
 * with a title set in code. Tapping the recharge row opens RechargeIntegralActivity with the same
 * value and then closes this screen. A missing extra is read as -1, which hides the count and
 * makes the recharge tap do nothing.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

/**
 * 我的 -> 我的积分
 */
public class MyIntegralActivity extends BaseActivity {
    private static final String TAG = MyIntegralActivity.class.getSimpleName();
    @Bind(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_integral_num)
    TextView tvIntegralNum;
    private double integralValue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_my_integral);
        initView();
    }

    @Override
    protected void initView() {
        tvCenter.setText("积分");
        // -1 marks a missing extra; a real value of -1 would be treated the same way.
        integralValue = getIntent().getDoubleExtra("0", -1);
        if (integralValue != -1) {
            tvIntegralNum.setText(String.valueOf(integralValue));
        }
    }

    /**
     * Closes the screen for the top-left id; no binding above attaches this method to a view.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @OnClick(R.id.rl_recharge)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_recharge:  //  充值
                // With no integral value passed in, the tap neither opens the recharge screen nor
                // closes this one.
                if (integralValue != -1) {
                    openActivityWithDouble(RechargeIntegralActivity.class, "0", integralValue);
                    this.finish();
                }
                break;
        }
    }

}
