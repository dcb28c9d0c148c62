/*
 * Shows the signed-in user's transfer records in a paged pull-to-refresh list, either as a plain
 * history (mode 1, fetched from page 0) or as search results handed over in the Intent (mode 2,
 * first page already supplied). loadRecords sends a GET with the shared requestParams and a
 * request type. TransferRecordHandler branches on that type to replace or append records, advance
 * pageIndex, set noMoreData, and switch the ViewFlipper between child 1 (the list) and child 2
 * (shown when nothing usable comes back). onRefresh and onLoadMore are gated by loadingMore, which
 * the handler's onFinish clears, and ListAdapter renders records through ViewHolder.
 */
package cn.bririnex.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.TransferAccountsRecord;
import cn.bririnex.beans.TransferAccountsRecordResultEntity;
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
 * 转账记录页面 和查询转账记录结果页面
 */
public class TransferAccountsRecordActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.lv_transfer_accounts_record)
    XListView lvTransferAccountsRecord;
    @Bind(R.id.vf_transfer_accounts_record)
    ViewFlipper vfTransferAccountsRecord;
    private static final String TAG = TransferAccountsRecordActivity.class.getSimpleName();

    /**
     * Built once in initData and reused by every request. loadRecords only overwrites pageIndex,
     * so payeePhoneNumber and the empty filter values persist across pages.
     */
    private RequestParams requestParams;
    /**
     * Backing list of the adapter. A successful refresh clears and refills it, and a load-more
     * appends to it.
     */
    private List<TransferAccountsRecordResultEntity> records;
    private ListAdapter adapter;
    /**
     * Read from Intent extra "0" with default 1. Any other value leaves the list empty and sends
     * no request.
     */
    private int mode;   //1,转账记录 2，查询转账记录结果
    /**
     * Next page to request, counted from zero, and it advances only on a non-empty response. For
     * example, a successful refresh of page 0 leaves it at 1, so the next load-more asks for page
     * 1 and, if rows come back, sets it to 2.
     */
    private int pageIndex = 0;
    /**
     * Set when a load-more returns no rows. onLoadMore then shows the toast without a request, and
     * only a successful refresh resets it.
     */
    private boolean noMoreData = false;
    /**
     * Blocks a refresh or load-more while one is pending; onFinish clears it whatever the outcome.
     */
    private boolean loadingMore = false;
    private TransferAccountsRecordActivity.TransferRecordHandler handler;
    /**
     * Passed as the last argument of ApiClient.get. The handler compares getTag2() against these
     * constants to choose between replacing and appending.
     */
    public static final int REQUEST_REFRESH = 1;
    public static final int REQUEST_LOAD_MORE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListeners and initData both use the @Bind view fields, so they follow
        // setContentView.
        super.setContentView(R.layout.transfer_accounts_record_activity);
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        lvTransferAccountsRecord.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        tvCenter.setText("转账记录");
        lvTransferAccountsRecord.setPullLoadEnable(true);
        lvTransferAccountsRecord.setPullRefreshEnable(true);
        records = new ArrayList<>();
        adapter = new ListAdapter();
        lvTransferAccountsRecord.setAdapter(adapter);

        // Intent extras are keyed "0" for the mode, "1" for a TransferAccountsRecord holding the
        // first page, and "2" for the payee number shown as the title.
        mode = getIntent().getIntExtra("0", 1);
        handler = new TransferRecordHandler(context, false);
        requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        // Each request asks for 5 records per page, and the time and amount filters are sent
        // empty.
        requestParams.put("pageSize", 5);
        requestParams.put("startTime", "");
        requestParams.put("endTime", "");
        requestParams.put("maximumAmount", "");
        requestParams.put("minimumAmount", "");
        if(mode == 2){
            //查询转账记录结果页面
            tvCenter.setText(getIntent().getStringExtra("2"));
            llSearch.setVisibility(View.GONE);
            //初始化数据，给listview加载出来
            requestParams.put("payeePhoneNumber", tvCenter.getText().toString());
            TransferAccountsRecord record = getIntent().getParcelableExtra("1");
            records.clear();
            vfTransferAccountsRecord.setDisplayedChild(1);
            records.addAll(record.getResult());
            adapter.notifyDataSetChanged();
            noMoreData = false;
            // The supplied result counts as page 0, so pageIndex becomes 1 and the first load-more
            // fetches page 1 instead of repeating it.
            pageIndex++;
        }else if(mode == 1){
            //转账记录页面
            tvCenter.setText("转账记录");
            llSearch.setVisibility(View.VISIBLE);
            requestParams.put("payeePhoneNumber", "");
            loadRecords(pageIndex, REQUEST_REFRESH);  //刷新
        }
    }

    private void loadRecords(int currentPageIndex, int type) {
        // put replaces the previous pageIndex value, so the shared params serve every page.
        requestParams.put("pageIndex", currentPageIndex);
        Log.e(TAG, "loadCommodityList: pageIndex=" + currentPageIndex);
        ApiClient.get("https://open.wallet-service.example/api/SystemUserTransferFlow", requestParams, handler, type);
    }

    @Override
    public void onRefresh() {
        // While a request is pending, the pull is cancelled at once, and stopRefresh ends the
        // header animation.
        if (loadingMore) {
            lvTransferAccountsRecord.stopRefresh();
            return;
        }
        loadingMore = true;
        // A refresh always restarts from page 0. records is cleared only when a non-empty response
        // arrives, so a failed or empty refresh keeps the old rows in records.
        pageIndex = 0;
        loadRecords(pageIndex, REQUEST_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // noMoreData is checked first, so the footer is stopped and the toast shown without a
        // network call.
        if (noMoreData) {
            lvTransferAccountsRecord.stopLoadMore();
            showToast(R.string.not_next_page);
        } else if (!loadingMore) {
            loadRecords(pageIndex, REQUEST_LOAD_MORE);
            loadingMore = true;
        }
    }

    private class TransferRecordHandler extends BaseResponseHandler {
        public TransferRecordHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Only a failed refresh switches to child 2. A failed load-more leaves the current
            // list on screen.
            if (getTag2() == REQUEST_REFRESH) {
                vfTransferAccountsRecord.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Both stop calls run whatever the request type, so whichever indicator is active is
            // dismissed.
            lvTransferAccountsRecord.stopLoadMore();
            lvTransferAccountsRecord.stopRefresh();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String response) {
            // The parsed record may be null, and each branch below checks for that before reading
            // its fields.
            TransferAccountsRecord record = AndroidUtils.parseJsonObject(response, TransferAccountsRecord.class);
            if (getTag2() == REQUEST_REFRESH) {
                // A refresh counts as successful only when customStatus is 1, total is non-zero
                // and result is a non-empty list. Anything else shows child 2.
                if (record != null && record.getCustomStatus() == 1 && record.getTotal() != 0 && record.getResult() != null && !record.getResult().isEmpty()) {
                    records.clear();
                    vfTransferAccountsRecord.setDisplayedChild(1);
                    records.addAll(record.getResult());
                    adapter.notifyDataSetChanged();
                    noMoreData = false;
                    pageIndex++;
                } else {
                    vfTransferAccountsRecord.setDisplayedChild(2);
                }
            } else if (getTag2() == REQUEST_LOAD_MORE) {
                // This uses the same success test as a refresh. An empty page or a bad status ends
                // paging by setting noMoreData and leaves pageIndex unchanged.
                if (record != null && record.getCustomStatus() == 1 && record.getTotal() != 0 && record.getResult() != null && !record.getResult().isEmpty()) {
                    records.addAll(record.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    showToast(R.string.not_next_page);
                    noMoreData = true;
                }
            }
        }
    }

    /**
     * Dispatches clicks by view id: the top-left button closes the screen, the search row opens
     * the search screen, and the retry icon reloads.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.ll_search:
                //跳转查询页面
                openActivity(SearchTransferAccountsRecordActivity.class);
                break;
            case R.id.iv_retry:
                // Retry shows child 0 and requests page 0 as a refresh, so the handler later flips
                // to child 1 or 2.
                vfTransferAccountsRecord.setDisplayedChild(0);
                pageIndex = 0;
                loadRecords(pageIndex, REQUEST_REFRESH);
                break;
        }
    }

    /**
     * Reads straight from records without keeping a copy, so notifyDataSetChanged after each
     * change to records is what updates the list.
     */
    class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ListAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids do not follow a record when a refresh
            // replaces rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TransferAccountsRecordResultEntity item = records.get(position);
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and bound once, and its ViewHolder is
            // stored in the tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.transfer_accounts_record_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvAccount.setText(item.getPayeePhoneNumber());   //账号
            holder.tvNickname.setText(item.getPayeeName());     //昵称
            // The amount is shown as negative with two decimals in the default locale, so 12.5
            // becomes -12.50.
            holder.tvMoney.setText("-" + String.format("%.2f", Double.valueOf(item.getAmount())));  //金额
            holder.tvTime.setText(item.getTransferTime()); //转账时间

            return convertView;
        }

        /**
         * Holds one row's TextViews, which the constructor binds through the matching ViewBinder.
         */
        class ViewHolder {
            @Bind(R.id.tv_account)
            TextView tvAccount;
            @Bind(R.id.tv_nickname)
            TextView tvNickname;
            @Bind(R.id.tv_money)
            TextView tvMoney;
            @Bind(R.id.tv_time)
            TextView tvTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
