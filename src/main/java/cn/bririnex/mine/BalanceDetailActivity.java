/*
 * Shows the current user's account flow records as a paged, pull-to-refresh list. initData creates
 * one response handler, requests page 0 with load type 1 (refresh), and attaches an adapter over
 * the shared items list. Load type 2 (load more) is sent by onLoadMore. Each request sends
 * pageIndex and a page size of 15. The handler branches on getTag2() with the same 1/2 values: it
 * replaces the list for 1 and appends for 2. On success it advances pageIndex and shows flipper
 * child 1; on failure with nothing loaded it shows child 2.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BalanceDetailBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细
 */
public class BalanceDetailActivity extends BaseActivity implements XListView.IXListViewListener {

    private static final String TAG = BalanceDetailActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.xlv_balance_detail)
    XListView xlvBalanceDetail;
    @Bind(R.id.vf)
    ViewFlipper vf;

    /**
     * The next page to request, counted from 0, and raised only after a successful response.
     * Example: a refresh loads page 0, so pageIndex becomes 1; load more then asks for page 1 and,
     * if rows come back, moves to 2.
     */
    private int pageIndex = 0;
    private int pageSize = 15;

    /**
     * Shared by TransactionAdapter, which reads it, and FlowResponseHandler, which is the only
     * code that changes it.
     */
    List<BalanceDetailBean.ResultEntity> items = new ArrayList<>();
    private TransactionAdapter adapter;

    private FlowResponseHandler responseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_balance_detail);
        initData();
        initListView();
    }

    @Override
    protected void initData() {
        tvCenter.setText("余额明细");

        // One handler is reused for every request, so refresh and load-more responses go through
        // the same code.
        if (responseHandler == null) {
            responseHandler = new FlowResponseHandler(this, false);
        }

        // 1 -- 刷新, 2 -- 加载更多
        requestBalanceDetails(1);
        setupAdapter();
    }

    @OnClick(R.id.ll_top_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void initListView() {
        xlvBalanceDetail.setPullRefreshEnable(true);
        xlvBalanceDetail.setPullLoadEnable(true);
        xlvBalanceDetail.setXListViewListener(this);
    }

    private void requestBalanceDetails(int loadType) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);
        // Needs a logged-in user, since getUserInfo() is dereferenced directly.
        requestParams.put("userID", BaseApplication.getInstance().getUserInfo().getUserId());


        Log.e(TAG, "requestTranctionFlow: " + requestParams.toString());

        // The load type travels with the request so the handler can tell a refresh from a
        // load-more response.
        ApiClient.get("http://open.payments.example/api/MemberAccountFlow", requestParams, responseHandler, loadType);
    }

    private void setupAdapter() {
        if (adapter == null) {
            adapter = new TransactionAdapter();
        }
        xlvBalanceDetail.setAdapter(adapter);

    }

    /**
     * Holds a row's views and is stored as the row's tag, so a recycled row skips the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_pay_money)
        TextView tvPayMoney;
        @Bind(R.id.tv_pay_date)
        TextView tvPayDate;
        @Bind(R.id.tv_pay_way)
        TextView tvPayWay;
        @Bind(R.id.tv_title_1)
        TextView tvTitle1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class TransactionAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public TransactionAdapter() {
            super();
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            BalanceDetailBean.ResultEntity balanceDetail = items.get(position);
            ViewHolder vh;

            if (convertView == null) {
                view = inflater.inflate(R.layout.item_balance_detail, null);
                vh = new ViewHolder(view);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) view.getTag();
            }

            // Formats the amount to two decimals, for example 12.5 becomes "12.50", and inserts it
            // into the R.string.yuan template.
            vh.tvPayMoney.setText(getString(R.string.yuan,
                    String.format("%.2f", balanceDetail.getAmount())));
            try {
                // Turns the "T" separator into a space and drops everything from the first "." on,
                // so "…T08:05:09.120" is shown as "… 08:05:09". A time without "." is shown whole.
                String date = balanceDetail.getCreateTime().replace("T", " ");
                int end = date.indexOf(".");
                vh.tvPayDate.setText(end >= 0 ? date.substring(0, end) : date);
            } catch (Exception e) {
                e.printStackTrace();
            }

            vh.tvPayWay.setText(balanceDetail.getBusinessType());

            return view;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 0; load more keeps the current pageIndex.
        pageIndex = 0;
        requestBalanceDetails(1);

    }

    @Override
    public void onLoadMore() {
        requestBalanceDetails(2);
    }

    private class FlowResponseHandler extends BaseResponseHandler {

        public FlowResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            if (xlvBalanceDetail != null) {
                // Both indicators are stopped because the failure path does not check which kind
                // of request failed.
                xlvBalanceDetail.stopRefresh();
                xlvBalanceDetail.stopLoadMore();
            }
            // 显示错误页面
            if (vf != null && items.isEmpty()) {
                vf.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            BalanceDetailBean balanceDetailBean = AndroidUtils.parseJsonObject(response, BalanceDetailBean.class);
            if (balanceDetailBean != null) {
                int requestTag = getTag2();
                // A custom status of 1 marks success; for any other value the server's message is
                // shown instead.
                if (balanceDetailBean.getCustomStatus() == 1) {
                    vf.setDisplayedChild(1);
                    switch (requestTag) {
                        case 1:
                            // A refresh replaces the list, so page 0 never duplicates earlier
                            // rows.
                            items.clear();
                            items.addAll(balanceDetailBean.getResult());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                            xlvBalanceDetail.stopRefresh();
                            break;
                        case 2:
                            // An empty page marks the end: pageIndex is not advanced, so the next
                            // load more asks for the same page again.
                            if (balanceDetailBean.getResult().size() > 0) {
                                items.addAll(balanceDetailBean.getResult());
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                            } else {
                                showMessage("没有下一页了");
                            }
                            xlvBalanceDetail.stopLoadMore();
                            break;
                    }
                } else {
                    showMessage(balanceDetailBean.getCustomMessage());
                }
            }
        }
    }
}
