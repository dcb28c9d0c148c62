/*
 * Shows a paged list of payment records for the user held by BaseApplication: either received
 * payments or transfers out, chosen by int extra "0". onCreate sets the title, creates one
 * response handler, sends a first refresh request and attaches an adapter over resultList.
 * Pull-to-refresh and load-more both go through requestData with a tag of 1 or 2, and the handler
 * switches on that value to either replace or append rows. pageIndex is shared between both paths.
 * The view flipper shows child 1 when data arrives and child 2 on failure.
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
import cn.bririnex.beans.TransactionFlowBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class TransactionFlowActivity extends BaseActivity implements XListView.IXListViewListener {
    private static final String TAG = TransactionFlowActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.xlv_transaction_flow)
    XListView xlvTransactionFlow;
    @Bind(R.id.vf)
    ViewFlipper vf;


    /**
     * pageIndex is the page that load-more asks for next. It starts at 0, becomes 1 after a
     * successful refresh, and grows by one for each non-empty load-more page. Every request asks
     * for 15 rows.
     */
    private int pageIndex = 0, pageSize = 15;
    private FlowAdapter adapter;
    private FlowResponseHandler responseHandler;
    /**
     * Read from intent extra "0", and -1 when the extra is absent. Only TYPE_RECEIVE and
     * TYPE_EXPENSE change the title and the request. Any other value sends no transferType
     * parameter, and rows then get the store-income label.
     */
    private int transferType;
    public static final int TYPE_RECEIVE = 1; // 收款
    public static final int TYPE_EXPENSE = 2; // 转出


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_transaction_flow);
        initData();
        initListener();
    }

    @Override
    protected void initData() {
        transferType = this.getIntent().getIntExtra("0", -1);

        // With any other type, the title keeps whatever text the layout gives it.
        if (transferType != -1 && transferType == TYPE_RECEIVE) {
            tvCenter.setText("收款流水");
        } else if (transferType != -1 && transferType == TYPE_EXPENSE) {
            tvCenter.setText("转出明细");
        }

        // One handler serves every request. handleResponse switches on getTag2, and its cases 1
        // and 2 match the tags that requestData passes.
        if (responseHandler == null) {
            responseHandler = new FlowResponseHandler(this, false);
        }
        // The request is sent before the adapter is attached. The adapter reads resultList, which
        // starts empty, so no rows show until a response has been handled.
        requestData(1);
        setupAdapter();
    }

    @OnClick({R.id.ll_top_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                this.finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        xlvTransactionFlow.setPullRefreshEnable(true);
        xlvTransactionFlow.setPullLoadEnable(true);
        xlvTransactionFlow.setXListViewListener(this);
    }


    /**
     * Backing list for the adapter. Refresh clears and refills it, and load-more appends to it;
     * each is followed by notifyDataSetChanged.
     */
    List<TransactionFlowBean.ResultEntity> resultList = new ArrayList<>();

    // tag: 1-刷新, 2-加载更多
    private void requestData(int tag) {
        // Example: the first load of the expense screen sends pageIndex=0, pageSize=15, type=list
        // and transferType=-1, plus the user id.
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("type", "list");
        // Screen types map to different server values: receive sends 0 and expense sends -1.
        if (transferType != -1 && transferType == TYPE_RECEIVE) {
            params.put("transferType", 0);
        } else if (transferType != -1 && transferType == TYPE_EXPENSE) {
            params.put("transferType", -1);
        }
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        Log.e(TAG, "requestTranctionFlow: " + params.toString());
        ApiClient.get("https://open.merchant.example/api/ScanCodeOrder", params, responseHandler, tag);
    }

    private void setupAdapter() {
        // An adapter that already exists is reused, so a second call only attaches it again.
        if (adapter == null) {
            adapter = new FlowAdapter();
        }
        xlvTransactionFlow.setAdapter(adapter);
    }

    private class FlowAdapter extends BaseAdapter {

        /**
         * Obtained from the activity when the adapter is built, which happens in initData after
         * setContentView.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        public FlowAdapter() {
        }

        @Override
        public int getCount() {
            return resultList.size();
        }

        @Override
        public Object getItem(int position) {
            return resultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id names a slot rather than a particular
            // record across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TransactionFlowBean.ResultEntity resultEntity = resultList.get(position);
            ViewHolder viewHolder;
            // Recycled rows carry their ViewHolder in the view tag, so binding runs once per
            // inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_transaction_flow, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The label depends only on the screen type. Expense shows the flow-amount label, and
            // every other type shows the store-income label.
            if (transferType != -1 && transferType == TYPE_EXPENSE) {
                viewHolder.tvTitle1.setText("流水金额");
            } else {
                viewHolder.tvTitle1.setText("店铺收入");
            }

            // The price goes through Double.valueOf and is formatted to two decimals inside the
            // R.string.yuan text. For example, a price of 12.5 shows as 12.50.
            viewHolder.tvPayMoney.setText(getString(R.string.yuan, String.format("%.2f", Double.valueOf(resultEntity.getPrice())))); // 付款金额


            // Turns "yyyy-MM-ddTHH:mm:ss.fff" into "yyyy-MM-dd HH:mm:ss"; text without a dot keeps
            // its tail. A null createTime is caught, and the row's date is then left blank.
            try {
                String payDate = resultEntity.getCreateTime().replace("T", " ");
                int indexOf = payDate.indexOf(".");
                if (indexOf != -1) {
                    payDate = payDate.substring(0, indexOf);
                    viewHolder.tvPayDate.setText(payDate);
                } else {
                    viewHolder.tvPayDate.setText(payDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.tvPayDate.setText("");
            }

            // The pay type is shown exactly as the bean gives it.
            viewHolder.tvPayWay.setText(resultEntity.getPayType());

            return convertView;
        }
    }

    /**
     * Being static, it holds no reference to the activity. Its four fields are filled by the
     * generated holder binder when the constructor calls ButterKnife.bind.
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

    @Override
    public void onRefresh() {
        // Refresh requests page 0 but keeps pageIndex until the success path sets it to 1.
        int previousPageIndex = pageIndex;
        pageIndex = 0;
        requestData(1);
        // Restoring the value right after the call works because requestData has already copied
        // pageIndex into params before it returns.
        pageIndex = previousPageIndex;
    }

    @Override
    public void onLoadMore() {
        // Asks for the current pageIndex. After a refresh that is 1, and each non-empty page moves
        // it on by one.
        requestData(2);
    }

    private class FlowResponseHandler extends BaseResponseHandler {

        public FlowResponseHandler(Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            super.onFailure(statusCode, headers, responseBytes, error);
            if (vf != null) {
                vf.setDisplayedChild(2);
                xlvTransactionFlow.stopRefresh();
                xlvTransactionFlow.stopLoadMore();
            }
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            // If parsing yields null, nothing below runs and the list is left unchanged.
            TransactionFlowBean transactionFlowBean = AndroidUtils.parseJsonObject
                    (response, TransactionFlowBean.class);
            if (transactionFlowBean != null) {
                switch (this.getTag2()) {
                    case 1:
                        // customStatus 1 means success. Any other status shows the server's
                        // customMessage instead.
                        if (transactionFlowBean.getCustomStatus() == 1) {
                            vf.setDisplayedChild(1);
                            resultList.clear();
                            resultList.addAll(transactionFlowBean.getResult());
                            adapter.notifyDataSetChanged();
                            // Refresh loaded page 0, so the next load-more asks for page 1.
                            pageIndex = 1;
                            xlvTransactionFlow.stopRefresh();
                        } else {
                            showToast(transactionFlowBean.getCustomMessage());
                        }
                        break;
                    case 2:
                        if (transactionFlowBean.getCustomStatus() == 1) {
                            vf.setDisplayedChild(1);
                            // An empty page only shows the no-next-page toast. pageIndex stays the
                            // same, so the next load-more asks for the same page again.
                            if (transactionFlowBean.getResult().size() > 0) {
                                resultList.addAll(transactionFlowBean.getResult());
                                adapter.notifyDataSetChanged();
                                pageIndex++;
                            } else {
                                TransactionFlowActivity.this.showToast("没有下一页了");
                            }
                            xlvTransactionFlow.stopLoadMore();
                        } else {
                            showToast(transactionFlowBean.getCustomMessage());
                        }
                        break;
                }

            }
        }
    }
}
