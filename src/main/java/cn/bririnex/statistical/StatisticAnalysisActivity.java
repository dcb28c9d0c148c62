/*
 * Shows a seven-day summary of earnings, order count and new-client count for the logged-in user.
 * loadData requests data with the user id from BaseApplication and Days set to 7. The inner
 * ResponseHandler parses the reply into chartData and fills the three text views, then flips the
 * ViewFlipper to child 1 on success or to child 2 on failure. A click on one of the three rows
 * opens StatisticAnalysisLineChartActivity with a chart type under extra "0" and chartData as a
 * parcel under extra "1". The retry icon resets the flipper to child 0 and sends the same request
 * again.
 */
package cn.bririnex.statistical;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.HomeLineChart;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;

public class StatisticAnalysisActivity extends BaseActivity {

    /**
     * Chart type codes sent as extra "0". The line chart screen switches on these same values and
     * falls back to 0 when the extra is absent.
     */
    public static final int TYPE_EARNINGS = 0;
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_ADDED_CLIENT = 2;
    @Bind(R.id.tv_seven_days_earnings)
    TextView tvSevenDaysEarnings;
    @Bind(R.id.tv_seven_days_order)
    TextView tvSevenDaysOrder;
    @Bind(R.id.tv_seven_days_added_client)
    TextView tvSevenDaysAddedClient;
    @Bind(R.id.vf_statistic_analysis)
    ViewFlipper vfStatisticAnalysis;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    /**
     * Last parsed reply; it stays null until a reply parses and becomes null again after one that
     * doesn't. The row clicks forward it as is.
     */
    private HomeLineChart chartData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.statistic_analysis_fragment);
        loadData();
    }

    @Override
    protected void loadData() {
        // The title is set before the request so that it shows while the reply is pending.
        tvCenter.setText("经营情况");
        RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("Days", 7);
        ApiClient.get("http://open.merchant-platform.example/api/member", params, new ResponseHandler(context, false));
    }

    @OnClick({R.id.iv_retry, R.id.rl_seven_days_earnings, R.id.rl_seven_days_order, R.id.rl_seven_days_added_client, R.id.ll_top_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_seven_days_earnings:
                // Each row passes its type plus the current chartData, which is still null if no
                // reply has parsed yet.
                startActivity(new Intent(context, StatisticAnalysisLineChartActivity.class).putExtra("0", TYPE_EARNINGS).putExtra("1", PG.convertParcelable(chartData)));
                break;
            case R.id.rl_seven_days_order:
                startActivity(new Intent(context, StatisticAnalysisLineChartActivity.class).putExtra("0", TYPE_ORDER).putExtra("1", PG.convertParcelable(chartData)));
                break;
            case R.id.rl_seven_days_added_client:
                startActivity(new Intent(context, StatisticAnalysisLineChartActivity.class).putExtra("0", TYPE_ADDED_CLIENT).putExtra("1", PG.convertParcelable(chartData)));
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                // Child 0 is shown while the repeated request runs; the handler later moves the
                // flipper to child 1 or 2.
                vfStatisticAnalysis.setDisplayedChild(0);
                RequestParams params = new RequestParams();
                params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                params.put("Days", 7);
                ApiClient.get("http://open.merchant-platform.example/api/member", params, new ResponseHandler(context, false));
                break;
        }
    }

    /**
     * 查询返回
     */
    private class ResponseHandler extends BaseResponseHandler {

        public ResponseHandler(Context cxt, boolean showProgress) {
            super(cxt, showProgress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
            super.onFailure(statusCode, headers, data, throwable);
            // super runs first, so the base handler's failure handling happens before the error
            // child is shown.
            vfStatisticAnalysis.setDisplayedChild(2);
        }

        @Override
        protected void handleResponse(String response) {
            // A null parse result is treated like a network failure and shows child 2.
            chartData = AndroidUtils.parseJsonObject(response, HomeLineChart.class);
            if (chartData != null) {
                vfStatisticAnalysis.setDisplayedChild(1);
                // Earnings show two decimals followed by a unit suffix, e.g. 1234.5 becomes
                // 1234.50; the order and client counts print as plain numbers with their own
                // suffix.
                tvSevenDaysEarnings.setText(String.format("%.2f", chartData.getManyDaysCommissionFlowCount()) + " 元");
                tvSevenDaysOrder.setText(String.valueOf(chartData.getManyDaysOrderCount()) + " 个");
                tvSevenDaysAddedClient.setText(String.valueOf(chartData.getManyDaysMemberCount()) + " 个");
            } else {
                vfStatisticAnalysis.setDisplayedChild(2);
            }
        }
    }
}
