/*
 * Shows a paged list of earnings records for one settlement type, five per request.
 * onActivityCreated attaches the pull listener, then builds the adapter and sends the first-page
 * request. Pull-to-refresh and the retry icon request page 0 again, while load-more requests the
 * current pageIndex. Every reply goes to the one ListResponseHandler, which replaces or extends
 * the shared results list, advances pageIndex and switches the ViewFlipper between child 1 for the
 * list and child 2 for no data or failure. The loadingMore and noNextPage flags gate the pull
 * gestures.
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

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.EarningsDetailedList;
import cn.bririnex.beans.EarningsDetailedList.ResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppressed because the fragment has a non-default constructor. That constructor also puts
 * settlementType in the arguments, so a fragment the system re-creates through the no-argument
 * one reads it back in onCreateView.
 */
@SuppressLint("ValidFragment")
public class EarningsDetailedListFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = EarningsDetailedListFragment.class.getSimpleName();
    @Bind(R.id.xlv_earnings_detailed_list)
    XListView xlvEarningsDetailedList;
    @Bind(R.id.vf_earnings_detailed_list)
    ViewFlipper vfEarningsDetailedList;

    /**
     * Backing list for the adapter, created in initViews. After that only the response handler
     * changes it: it clears the list on a first-page reply and appends on later pages.
     */
    private List<ResultEntity> results;
    private MyListAdapter adapter;
    private int settlementType;
    /**
     * Built once in initViews and reused by every later request. Only pageIndex is rewritten
     * before each call, so the user id, type and page size stay as first set.
     */
    private RequestParams requestParams;
    /**
     * Next page to request, counting from 0. A good first-page reply moves it from 0 to 1, and
     * each non-empty further page adds one, so after pages 0 and 1 have loaded it is 2.
     */
    private int pageIndex = 0;
    private ListResponseHandler responseHandler;
    /**
     * Set when a further-page reply has no data. onLoadMore then only toasts, and the next good
     * first-page reply clears it.
     */
    private boolean noNextPage = false;
    /**
     * Set by a refresh or load-more while its request is pending. onFinish clears it after every
     * reply.
     */
    private boolean loadingMore = false;

    public EarningsDetailedListFragment() {
    }

    public EarningsDetailedListFragment(int settlementType) {
        this.settlementType = settlementType;
        Bundle args = new Bundle();
        args.putInt("0", settlementType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.earnings_detailed_list_fragment, container, false);
        ButterKnife.bind(this, root);
        // Reads the type back from key "0", so both construction paths end with the value stored
        // in the arguments.
        settlementType = getArguments().getInt("0");
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The pull listener is attached before initViews creates the adapter and sends the first
        // request.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        xlvEarningsDetailedList.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        xlvEarningsDetailedList.setPullLoadEnable(true);
        xlvEarningsDetailedList.setPullRefreshEnable(true);
        results = new ArrayList<>();
        adapter = new MyListAdapter();
        xlvEarningsDetailedList.setAdapter(adapter);

        // One handler serves every request. It branches on getTag2(): 1 for a first-page load and 2
        // for a further page, matching the last argument of each ApiClient.get call.
        if (responseHandler == null) {
            responseHandler = new ListResponseHandler(context, false);
        }
        // The user id comes from the application's stored user info. Page size 5 is sent with
        // every page request.
        requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("settlementType", settlementType);
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", 5);
        Log.e(TAG, "init: " + settlementType + " ========== " + requestParams.toString());
        // Tag 1 makes the reply replace results, showing child 1, or child 2 when empty.
        ApiClient.get("https://open.wallet-api.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
    }

    @OnClick({R.id.iv_retry})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_retry:
                // Shows child 0 and restarts from page 0 with the same parameters. loadingMore is
                // neither checked nor set on this path.
                vfEarningsDetailedList.setDisplayedChild(0);
                pageIndex = 0;
                requestParams.put("pageIndex", pageIndex);
                ApiClient.get("https://open.wallet-api.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (loadingMore) {
            xlvEarningsDetailedList.stopRefresh();
            return;
        }
        // Claiming the flag before sending blocks a load-more until onFinish releases it.
        loadingMore = true;
        // Page 0 with tag 1 makes the reply replace the list rather than append to it.
        pageIndex = 0;
        requestParams.put("pageIndex", pageIndex);
        ApiClient.get("https://open.wallet-api.example/api/ProductCommissionFlow", requestParams, responseHandler, 1);
    }

    @Override
    public void onLoadMore() {
        // Once the end has been reached, the footer is closed and a toast shown, and no request is
        // sent.
        if (noNextPage) {
            xlvEarningsDetailedList.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else {
            // While a request is pending this pull does nothing. The footer is stopped by that
            // request's onFinish.
            if (!loadingMore) {
                // pageIndex already points past the last loaded page, and tag 2 makes the reply
                // append.
                requestParams.put("pageIndex", pageIndex);
                ApiClient.get("https://open.wallet-api.example/api/ProductCommissionFlow", requestParams, responseHandler, 2);
                loadingMore = true;
            }
        }
    }

    /**
     * As an inner class it reads and writes the fragment's results, pageIndex, flags and views
     * directly.
     */
    private class ListResponseHandler extends BaseResponseHandler {

        public ListResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showLongToastById(R.string.error);
            // Only a failed first-page load switches to child 2. A failed further page keeps the
            // current rows and only toasts.
            if (getTag2() == 1)
                vfEarningsDetailedList.setDisplayedChild(2);
        }

        /**
         * Stops both pull indicators and releases loadingMore whichever kind of request finished.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            xlvEarningsDetailedList.stopRefresh();
            xlvEarningsDetailedList.stopLoadMore();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String response) {
            EarningsDetailedList bean = AndroidUtils.parseJsonObject(response, EarningsDetailedList.class);
            Log.e(TAG, "onResponse: " + settlementType + " ========== " + response);
            if (getTag2() == 1) {
                // Any one of these counts as no data: a null parse, a status other than 1, a total
                // of 0, or a null or empty result.
                if (bean == null || bean.getCustomStatus() != 1 || bean.getTotal() == 0 || bean.getResult() == null || bean.getResult().isEmpty()) {
                    vfEarningsDetailedList.setDisplayedChild(2);
                } else {
                    // Clearing first makes a refresh replace the old rows instead of duplicating
                    // them.
                    results.clear();
                    vfEarningsDetailedList.setDisplayedChild(1);
                    results.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    noNextPage = false;
                    pageIndex++;
                }
            } else if (getTag2() == 2) {
                if (bean == null || bean.getCustomStatus() != 1 || bean.getTotal() == 0 || bean.getResult() == null || bean.getResult().isEmpty()) {
                    showShortToastById(R.string.not_next_page);
                    // pageIndex is left unchanged, so a later good refresh resets it and clears
                    // this flag.
                    noNextPage = true;
                } else {
                    results.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        }
    }

    /**
     * Reads the fragment's results list directly, so each change is shown only after
     * notifyDataSetChanged. The inflater comes from the fragment's context when the adapter is
     * constructed.
     */
    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public MyListAdapter() {
        }

        @Override
        public int getCount() {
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
            ViewHolder holder;
            ResultEntity data = results.get(position);
            // A new row inflates the item layout and stores a bound ViewHolder in its tag. A
            // recycled row reuses that holder, so the views are looked up once per row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.earnings_detailed_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvCommodityName.setText(data.getProductName());
            holder.tvOrderNumber.setText(data.getOrderNumber());
            holder.tvOrderTime.setText(data.getOrderCreateTime());
            // Two decimals in the default locale, e.g. 12.5 shows as 12.50.
            holder.tvEarnings.setText(String.format("%.2f", Double.valueOf(data.getTotalAmount())));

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
                ButterKnife.bind(this, view);
            }
        }
    }
}
