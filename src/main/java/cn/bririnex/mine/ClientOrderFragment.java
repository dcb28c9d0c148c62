/*
 * Shows a paged list of client orders for the status code given to the constructor (sent as
 * OrderStatus), fetched from the order API and displayed through ClientOrderListAdapter inside a
 * ViewFlipper. initViews sends the first request, while pull-to-refresh and the retry icon request
 * page 0 again and the list's load-more callback asks for the next page. Every reply reaches one
 * OrderResponseHandler, which replaces the list when getTag2() is 1 and appends when it is 2.
 * requestParams, pageIndex, loadingMore and noMorePages are shared by these paths, and a handler
 * that is no longer the current responseHandler ignores its callbacks.
 */
package cn.bririnex.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.ClientOrderListItem;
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
 * 客户订单
 */
@SuppressLint("ValidFragment")
public class ClientOrderFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = ClientOrderFragment.class.getSimpleName();
    @Bind(R.id.vf_my_order)
    ViewFlipper viewFlipper;
    @Bind(R.id.xlv_my_order_all)
    XListView xlv;
    boolean needsInitialLoad = true;
    protected View rootView = null;
    private RequestParams requestParams;
    private OrderResponseHandler responseHandler;
    /**
     * Holds the next page to request: each put of pageIndex++ sends the current value and then
     * advances it, e.g. the first request sends 0 and leaves 1.
     */
    private int pageIndex = 0;
    private boolean noMorePages = false;
    /**
     * True while a load-more request is in flight; it blocks further onLoadMore calls until
     * onFinish or onRefresh clears it.
     */
    private boolean loadingMore = false;
    private int orderStatus;
    private List<ClientOrderListItem.ResultEntity> orderList;
    private ClientOrderListAdapter adapter;
    public ClientOrderFragment(){

    }

    public ClientOrderFragment(int orderStatus){
        this.orderStatus = orderStatus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_order_all, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (needsInitialLoad && isVisibleToUser) {
            // Posts ClientOrderRefresher on a Handler for the current thread to run 800 ms later,
            // only when the fragment becomes visible while needsInitialLoad is set.
            new Handler().postDelayed(new ClientOrderRefresher(this), 800L);
        }
    }

    @Override
    protected void initData() {
        xlv.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);
        orderList = new ArrayList<>();
        adapter = new ClientOrderListAdapter(context, orderList, orderStatus, viewFlipper);
        xlv.setAdapter(adapter);
        if (responseHandler == null) {
            responseHandler = new OrderResponseHandler(context, false);
        }
        pageIndex = 0;
        noMorePages = false;
        // This one RequestParams object is reused by every later request; only pageIndex is
        // overwritten, so the user id, page size 6 and OrderStatus stay as set here.
        requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("pageIndex", pageIndex++);
        requestParams.put("pageSize", 6);
        requestParams.put("OrderStatus", orderStatus);
        Log.e(TAG, "init: "+requestParams.toString() );
        // Sent with 1, the same value retry and onRefresh() use. onLoadMore() uses 2.
        ApiClient.get("http://open.orders.example/api/Order", requestParams, responseHandler, 1);
    }

    /**
     * handle all clicks of this fragment
     * @param  event  the clicked view
     */
    @OnClick({R.id.iv_retry})
    public void onClick(View event) {
        switch (event.getId()) {
            case R.id.iv_retry:
                // Returns the flipper to child 0, then requests page 0 with tag 1 so that a
                // successful reply replaces the list.
                viewFlipper.setDisplayedChild(0);
                pageIndex = 0;
                requestParams.put("pageIndex", pageIndex++);
                ApiClient.get("http://open.orders.example/api/Order", requestParams, responseHandler, 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        // Clearing loadingMore together with the handler swap lets onLoadMore run again once the
        // refresh has been sent.
        if (loadingMore) {
            // A pending tag-2 reply stays on the previous handler and is ignored there.
            responseHandler = new OrderResponseHandler(context, false);
            loadingMore = false;
        }
        requestParams.put("pageIndex", pageIndex++);
        ApiClient.get("http://open.orders.example/api/Order", requestParams, responseHandler, 1);
    }

    @Override
    public void onLoadMore() {
        // noMorePages is set by an empty tag-2 reply and cleared only by a successful tag-1 reply.
        if (noMorePages) {
            xlv.stopLoadMore();
            showShortToastById(R.string.not_next_page);
            return;
        }
        if (loadingMore){
            return;
        }
        requestParams.put("pageIndex", pageIndex++);
        ApiClient.get("http://open.orders.example/api/Order", requestParams, responseHandler, 2);
        loadingMore = true;
    }
    private class OrderResponseHandler extends BaseResponseHandler {

        public OrderResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Callbacks on a handler replaced in onRefresh are dropped here and in the two methods
            // below.
            if (this != responseHandler) {
                return;
            }
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                viewFlipper.setDisplayedChild(2);
            }
            // Steps back so the failed page is requested again, e.g. a failed request for page 2
            // had moved pageIndex to 3 and this returns it to 2.
            pageIndex--;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (this != responseHandler) {
                return;
            }
            xlv.stopLoadMore();
            xlv.stopRefresh();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String content) {
            if (this != responseHandler) {
                return;
            }
            ClientOrderListItem resultBean = AndroidUtils.parseJsonObject(content, ClientOrderListItem.class);
            if (getTag2() == 1){
                // A null parse, customStatus other than 1, total 0, or a null or empty result all
                // count as no data; for tag 1 that shows child 2 and leaves the old rows in
                // orderList.
                if (resultBean == null || resultBean.getCustomStatus() != 1 || resultBean.getTotal() == 0 || resultBean.getResult() == null || resultBean.getResult().isEmpty()) {
                    viewFlipper.setDisplayedChild(2);
                } else {
                    orderList.clear();
                    viewFlipper.setDisplayedChild(1);
                    orderList.addAll(resultBean.getResult());
                    adapter.notifyDataSetChanged();
                    noMorePages = false;
                }
            }else if (getTag2() == 2){
                if (resultBean == null || resultBean.getCustomStatus() != 1 || resultBean.getTotal() == 0 || resultBean.getResult() == null || resultBean.getResult().isEmpty()) {
                    // An empty next page marks the end, so later onLoadMore calls stop at the
                    // toast; pageIndex keeps its advanced value.
                    showShortToastById(R.string.not_next_page);
                    noMorePages = true;
                } else {
                    viewFlipper.setDisplayedChild(1);
                    orderList.addAll(resultBean.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
