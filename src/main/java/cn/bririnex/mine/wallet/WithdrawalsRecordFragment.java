/*
 * Shows a paged list of withdrawal records filtered by one status code, fetched from the
 * MemberAccount endpoint 15 rows at a time. onActivityCreated wires the XListView listener, builds
 * the adapter over the shared records list and fires the first-page request. Pull-to-refresh and
 * the retry button reload from page 0; load-more asks for the page held in pageIndex. Every
 * response goes to RecordResponseHandler, which replaces or appends rows, advances pageIndex and
 * switches the ViewFlipper child. Its onFinish clears loadingMore and stops the list indicators.
 */
package cn.bririnex.mine.wallet;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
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
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.WithdrawalsRecord;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint's ValidFragment check is suppressed because of the int constructor. A fragment re-created
 * by the system goes through the no-argument constructor, so status is then 0.
 */
@SuppressLint("ValidFragment")
public class WithdrawalsRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = WithdrawalsRecordFragment.class.getSimpleName();
    @Bind(R.id.xlv_withdrawals_record)
    XListView xlvWithdrawalsRecord;
    @Bind(R.id.vf_withdrawals_record)
    ViewFlipper vfWithdrawalsRecord;

    /**
     * Sent as the "status" query parameter. getView also uses it to decide whether rows show a
     * reject reason (3 or 21).
     */
    private int status;
    /**
     * Backing list read directly by MyListAdapter. The handler clears it on a first-page result
     * and appends to it on a later page.
     */
    private List<WithdrawalsRecord.ResultEntity> records;
    private MyListAdapter listAdapter;
    /**
     * One params object is shared by every request, and each call rewrites only pageIndex before
     * sending.
     */
    private RequestParams requestParams;
    /**
     * Next page to request, counted from 0. It advances by one after each non-empty page, so it is
     * 1 right after the first load.
     */
    private int pageIndex = 0;//页数
    /**
     * Set when a load-more page comes back empty, and reset only by a successful first-page load.
     * While it is set, onLoadMore just toasts.
     */
    private boolean noMoreData = false;//是否已无下一页
    /**
     * Keeps refresh and load-more from starting on top of a running request. It is cleared in the
     * handler's onFinish.
     */
    private boolean loadingMore = false;//是否正在加载
    /**
     * Created once and reused for every request, with no loading dialog.
     */
    private RecordResponseHandler handler;

    public WithdrawalsRecordFragment() {
        //空构造
    }

    /**
     * status is kept only in this field, not in the fragment's arguments.
     */
    public WithdrawalsRecordFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.withdrawals_record_fragment, container, false);
        // Fills the @Bind fields from this view. initData and initViews use them later, in
        // onActivityCreated.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound list and flipper exist when the first request goes
        // out.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        xlvWithdrawalsRecord.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        // records must exist before the adapter is attached, because getCount reads its size.
        xlvWithdrawalsRecord.setPullLoadEnable(true);
        xlvWithdrawalsRecord.setPullRefreshEnable(true);
        records = new ArrayList<>();
        listAdapter = new MyListAdapter();
        xlvWithdrawalsRecord.setAdapter(listAdapter);
        if (handler == null) {
            handler = new RecordResponseHandler(context, false);
        }
        // First-page request: pageIndex is still 0 here, with 15 rows per page, filtered by
        // status.
        requestParams = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());//账户ID
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", 15);//每页显示最多数量
        requestParams.put("status", status);//筛选状态
        Log.e(TAG, "init: " + requestParams.toString());
        // Sent with tag 1, the value the handler's getTag2() branches treat as a first-page load
        // that replaces the rows.
        ApiClient.get("http://open.wallet-api.example/api/MemberAccount", requestParams, handler, 1);
    }

    @OnClick(R.id.iv_retry)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retry://重试
                // Returns the flipper to child 0 and resends page 0 with tag 1. Unlike onRefresh,
                // it neither checks nor sets loadingMore.
                vfWithdrawalsRecord.setDisplayedChild(0);
                pageIndex = 0;
                requestParams.put("pageIndex", pageIndex);
                ApiClient.get("http://open.wallet-api.example/api/MemberAccount", requestParams, handler, 1);
                break;
        }
    }

    // pull to refresh: reload from the first page
    @Override
    public void onRefresh() {
        // A refresh that arrives while a load is running is dropped and its header stopped at
        // once.
        if (loadingMore) {
            xlvWithdrawalsRecord.stopRefresh();
            return;
        }
        loadingMore = true;
        pageIndex = 0;
        requestParams.put("pageIndex", pageIndex);
        ApiClient.get("http://open.wallet-api.example/api/MemberAccount", requestParams, handler, 1);
    }

    // load the next page
    @Override
    public void onLoadMore() {
        // After an empty page, load-more stops its footer and toasts without contacting the server
        // until a first-page load succeeds.
        if (noMoreData) {
            xlvWithdrawalsRecord.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else if (!loadingMore) {
            requestParams.put("pageIndex", pageIndex);
            ApiClient.get("http://open.wallet-api.example/api/MemberAccount", requestParams, handler, 2);
            loadingMore = true;
        }
    }

    /**
     * Adapter over records, whose item ids are simply the row positions.
     */
    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyListAdapter() {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WithdrawalsRecord.ResultEntity record = records.get(position);
            ViewHolder holder;
            // Rows are recycled: a new row stores its ViewHolder as the view tag, and a reused row
            // reads it back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.withdrawals_record_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAccountHolder.setText(record.getAccountHolder());
            holder.tvBankAccount.setText(record.getAccount());
            holder.tvNumber.setText(record.getWithdrawFlow());
            // Statuses 3 and 21 show the reject-reason row. status is fixed for the fragment, so
            // every row takes the same branch.
            if (status == 3 || status == 21) {
                holder.llBankNumber.setVisibility(View.VISIBLE);
                holder.tvTemp.setText("拒绝原因");
                holder.tvBankNumber.setText(record.getRejectReason());
            } else {
                holder.llBankNumber.setVisibility(View.GONE);
            }
            holder.tvWithdrawalsTime.setText(record.getCreateTime());
            // Formats with two decimals in the default locale, so 12.5 shows as "12.50".
            holder.tvWithdrawalsMoney.setText(String.format("%.2f", record.getMoney()));
            return convertView;
        }

        /**
         * Holds one row's views; the constructor binds them with ButterKnife against the row view.
         */
        class ViewHolder {
            @Bind(R.id.tv_account_holder)
            TextView tvAccountHolder;
            @Bind(R.id.tv_bank_account)
            TextView tvBankAccount;
            @Bind(R.id.tv_number)
            TextView tvNumber;
            @Bind(R.id.tv_bank_number)
            TextView tvBankNumber;
            @Bind(R.id.tv_temp)
            TextView tvTemp;
            @Bind(R.id.tv_withdrawals_time)
            TextView tvWithdrawalsTime;
            @Bind(R.id.ll_bank_number)
            LinearLayout llBankNumber;
            @Bind(R.id.tv_withdrawals_money)
            TextView tvWithdrawalsMoney;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives every request this fragment sends. getTag2() separates a first-page load (1) from a
     * load-more page (2).
     */
    private class RecordResponseHandler extends BaseResponseHandler {
        public RecordResponseHandler(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            // A failed first-page load switches to flipper child 2. A failed load-more keeps the
            // rows and leaves pageIndex as it was, so the next load-more asks for the same page
            // again.
            super.onFailure(statusCode, headers, bytes, throwable);
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                vfWithdrawalsRecord.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            // Runs after success and after failure, so it is the single place that stops both list
            // indicators and clears loadingMore.
            super.onFinish();
            xlvWithdrawalsRecord.stopRefresh();
            xlvWithdrawalsRecord.stopLoadMore();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String content) {
            WithdrawalsRecord withdrawalsRecord = AndroidUtils.parseJsonObject(content, WithdrawalsRecord.class);
            Log.e(TAG, "onResponse length: " + (content == null ? 0 : content.length()));
            if (getTag2() == 1) {
                // A first-page result counts as empty when it did not parse, customStatus is not
                // 1, total is 0, or the result list is null or empty. Child 2 is then shown, and
                // the rows already in records stay there.
                if (withdrawalsRecord == null || withdrawalsRecord.getCustomStatus() != 1 || withdrawalsRecord.getTotal() == 0 || withdrawalsRecord.getResult() == null || withdrawalsRecord.getResult().isEmpty()) {
                    vfWithdrawalsRecord.setDisplayedChild(2);
                } else {
                    // Replaces the rows, shows child 1, resets noMoreData and moves pageIndex from
                    // 0 to 1.
                    records.clear();
                    vfWithdrawalsRecord.setDisplayedChild(1);
                    records.addAll(withdrawalsRecord.getResult());
                    listAdapter.notifyDataSetChanged();
                    noMoreData = false;
                    pageIndex++;
                }
            } else if (getTag2() == 2) {
                // Only an empty later page sets noMoreData. A short but non-empty page, such as 4
                // of 15 rows, leaves it false.
                if (withdrawalsRecord == null || withdrawalsRecord.getCustomStatus() != 1 || withdrawalsRecord.getTotal() == 0 || withdrawalsRecord.getResult() == null || withdrawalsRecord.getResult().isEmpty()) {
                    showShortToastById(R.string.not_next_page);
                    noMoreData = true;
                } else {
                    // Appends the page and advances pageIndex, for example from 1 to 2 after the
                    // second page.
                    records.addAll(withdrawalsRecord.getResult());
                    listAdapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        }
    }
}
