/*
 * Pages through commission-flow records from a remote API and shows them in a pull-to-refresh
 * list. The launch extra "0" picks settlementType 1 or 2 and the title. loadData builds one
 * RequestParams, which later refreshes, load-mores and retries reuse, changing only pageIndex.
 * Every reply goes to the shared ResultHandler: for tag 1 it replaces the rows and flips the
 * ViewFlipper between the list and child 2, and for tag 2 it appends. pageIndex, noMorePages and
 * loadingMore hold the paging state that these paths share.
 */
package cn.bririnex.mine.wallet;

import android.annotation.SuppressLint;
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
import cn.bririnex.beans.EarningsDetailedList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings detailed list, showing either the estimated earnings
 * (settlementType 1) or the actual earnings (settlementType 2).
 */

@SuppressLint("ValidFragment")
public class PersonalEarningsDetailedListActivity extends BaseActivity implements XListView.IXListViewListener {

    private static final String TAG = PersonalEarningsDetailedListActivity.class
            .getSimpleName();

    @Bind(R.id.xlv_earnings_detailed_list)
    XListView xlvEarningsDetailedList;
    @Bind(R.id.vf_earnings_detailed_list)
    ViewFlipper vfEarningsDetailedList;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;

    /**
     * The next page to request. It starts at 0 and rises by one only after a reply that brought
     * rows, so with ten rows per page the third successful load asks for pageIndex 2.
     */
    private int pageIndex = 0;
    /**
     * Set when an append reply is empty or fails its checks. Only a successful first-page reply
     * clears it, so a refresh that returns rows re-enables load-more.
     */
    private boolean noMorePages = false;
    /**
     * True while a refresh or load-more request is pending, and cleared in onFinish; the first
     * load and a retry do not set it.
     */
    private boolean loadingMore = false;

    /**
     * Any value other than 1 or 2 sets no title and sends no request.
     */
    private int listType;
    private List<EarningsDetailedList.ResultEntity> results;
    private MyListAdapter adapter;
    /**
     * One handler serves every request. Requests pass 1 for a first page and 2 for a load-more,
     * and the handler branches on getTag2() with those same values.
     */
    private ResultHandler responseHandler;
    /**
     * Built once in loadData and then changed in place; later requests keep its UserID and
     * settlementType and overwrite only pageIndex.
     */
    private RequestParams requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.personal_earnings_detailed_list_activity);
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        xlvEarningsDetailedList.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        xlvEarningsDetailedList.setPullLoadEnable(true);
        xlvEarningsDetailedList.setPullRefreshEnable(true);
        results = new ArrayList<EarningsDetailedList.ResultEntity>();
        adapter = new MyListAdapter();
        xlvEarningsDetailedList.setAdapter(adapter);
        // build response handler
        if (responseHandler == null) {
            responseHandler = new ResultHandler(context, false);
        }
        // Defaults to 0 when the extra is missing, which matches neither branch below.
        listType = getIntent().getIntExtra("0", 0);
        /**
         * listType 1: estimated earnings, queried with settlementType = 1;
         * listType 2: actual earnings, queried with settlementType = 2
         */
        if (listType == 1) {
            tvCenter.setText("预计收益");
            loadData(1);
        } else if (listType == 2) {
            tvCenter.setText("实际收益");
            loadData(2);
        }

    }

    private void loadData(int flag) {
        // getUserInfo is dereferenced directly, so a user must already be set on the application
        // before this screen opens.
        requestParams = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("settlementType", flag);
        requestParams.put("pageIndex", pageIndex);
        // Ten rows per page; pageIndex is whatever the field holds, which is 0 on the first call.
        requestParams.put("pageSize", 10);
        Log.e(TAG, "loadingData: " + requestParams.toString()
                + " flag ===  " + flag
                + " url ====== https://open.shopapp.example/api/ProductCommissionFlow");
        // loading
        ApiClient.get("https://open.shopapp.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
    }

    @OnClick({R.id.ll_top_left, R.id.iv_retry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                // Child 0 is shown while page 0 is fetched again with tag 1; the reply then shows
                // either the list (child 1) or child 2 again.
                vfEarningsDetailedList.setDisplayedChild(0);
                pageIndex = 0;
                requestParams.put("pageIndex", pageIndex);
                // loading
                ApiClient.get("https://open.shopapp.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
                break;
            default:
                break;
        }
    }

    // refresh data
    @Override
    public void onRefresh() {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (loadingMore) {
            xlvEarningsDetailedList.stopRefresh();
            return;
        }
        // Set before sending, so load-more pulls are ignored until onFinish clears it.
        loadingMore = true;
        // Starts over at page 0; a successful tag-1 reply replaces the old rows and clears
        // noMorePages.
        pageIndex = 0;
        requestParams.put("pageIndex", pageIndex);
        // loading
        ApiClient.get("https://open.shopapp.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
    }

    // load the next page
    @Override
    public void onLoadMore() {
        // Once the end is reached, no request is sent until a refresh succeeds. The footer is
        // stopped here because no onFinish will come to stop it.
        if (noMorePages) {
            // already the end
            xlvEarningsDetailedList.stopLoadMore();
            showToast(R.string.not_next_page);
        } else {
            // A pending request blocks this pull, and that request's onFinish stops the footer.
            if (!loadingMore) {
                // Requests the page after the last one received, e.g. pageIndex 1 once page 0 has
                // arrived.
                requestParams.put("pageIndex", pageIndex);
                ApiClient.get("https://open.shopapp.example/api/ProductCommissionFlow", requestParams, responseHandler, 2);
                loadingMore = true;
            }
        }
    }

    /**
     * Turns every list reply into view changes. handleResponse applies data by tag, onFailure
     * handles errors, and onFinish clears the loading state however the request ended.
     */
    private class ResultHandler extends BaseResponseHandler {

        public ResultHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {

            EarningsDetailedList earningsDetailedList = AndroidUtils.parseJsonObject(response, EarningsDetailedList.class);
            Log.e(TAG, "onResponse: " + listType + " ============== " + response);
            // A null parse result fails the checks below and takes the else branches.
            if (getTag2() == 1) {
                // A first-page reply counts as data only if customStatus is 1, total is nonzero
                // and result holds at least one entry; otherwise child 2 covers the list and the
                // old rows stay in the adapter.
                if (earningsDetailedList != null && earningsDetailedList.getCustomStatus() == 1
                        && earningsDetailedList.getTotal() != 0
                        && earningsDetailedList.getResult() != null
                        && !earningsDetailedList.getResult()
                        .isEmpty()) {
                    // Old rows are dropped only once new ones have arrived.
                    results.clear();
                    vfEarningsDetailedList.setDisplayedChild(1);
                    results.addAll(earningsDetailedList.getResult());
                    adapter.notifyDataSetChanged();
                    noMorePages = false;
                    // Example: after page 0 arrives, pageIndex becomes 1, which the next load-more
                    // sends.
                    pageIndex++;
                } else {
                    vfEarningsDetailedList.setDisplayedChild(2);
                }
            } else if (getTag2() == 2) {
                if (earningsDetailedList != null && earningsDetailedList.getCustomStatus() == 1
                        && earningsDetailedList.getTotal() != 0
                        && earningsDetailedList.getResult() != null
                        && !earningsDetailedList.getResult().isEmpty()) {
                    results.addAll(earningsDetailedList.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    // An append reply that fails the same checks is taken as the end of the list;
                    // the rows already shown stay.
                    showToast(R.string.not_next_page);
                    noMorePages = true;
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            xlvEarningsDetailedList.stopRefresh();
            xlvEarningsDetailedList.stopLoadMore();
            // Reset here rather than in handleResponse, so a failed request also unblocks later
            // pulls.
            loadingMore = false;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showErrorToast(R.string.error);
            // Only a failed first-page load switches to child 2. A failed append keeps the list
            // and leaves noMorePages unchanged, so the user can pull again.
            if (getTag2() == 1) {
                vfEarningsDetailedList.setDisplayedChild(2);
            }
        }
    }

    class MyListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public MyListAdapter() {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the activity's results list directly, so every change to it must be followed
            // by notifyDataSetChanged, as handleResponse does.
            return results.size();
        }

        @Override
        public Object getItem(int position) {
            return results.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            EarningsDetailedList.ResultEntity result = results.get(position);
            ViewHolder holder;
            // A row is inflated only when no view is offered for reuse; recycled views carry their
            // holder in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.earnings_detailed_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvCommodityName.setText(result.getProductName());
            holder.tvOrderNumber.setText(result.getOrderNumber());
            holder.tvOrderTime.setText(result.getOrderCreateTime());
            // Shown with two decimals, e.g. 12.5 becomes 12.50. String.format uses the default
            // locale, so the decimal separator follows the device.
            holder.tvEarnings.setText(String.format("%.2f", Double.valueOf(result.getTotalAmount())));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_commodity_name)
            TextView tvCommodityName;
            @Bind(R.id.tv_order_number)
            TextView tvOrderNumber;
            @Bind(R.id.tv_order_time)
            TextView tvOrderTime;
            @Bind(R.id.tv_earnings)
            TextView tvEarnings;

            ViewHolder(View view) {
                // Fills the four fields from this row view through the generated ViewHolder
                // binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
