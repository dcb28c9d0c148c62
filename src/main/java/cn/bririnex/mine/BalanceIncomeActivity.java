/*
 * Shows the balance income screen with its title set in initData. Both buttons open
 * TrunOutActivity with a transfer type under extra "0" and the value 200 under extra "1". The two
 * buttons differ only in the type constant they pass: TYPE_TRANSFER_OUT or TYPE_TRANSFER_IN.
 */
package cn.bririnex.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

/**
 * 余额收益
 */
public class BalanceIncomeActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.ll_top_title)
    LinearLayout llTopTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_balance_income);
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("余额收益");
    }

    @OnClick({R.id.tv_out_money, R.id.tv_into_money})
    public void onClick(View view) {
        // Any other id is ignored; only these two buttons are routed here by the binder.
        switch (view.getId()) {
            case R.id.tv_out_money:
                // 转出
                openActivityWithExtras(TrunOutActivity.class, "0", TrunOutActivity.TYPE_TRANSFER_OUT, "1", 200);
                break;
            case R.id.tv_into_money:
                // 转入
                openActivityWithExtras(TrunOutActivity.class, "0", TrunOutActivity.TYPE_TRANSFER_IN, "1", 200);
                break;
        }
    }
}
