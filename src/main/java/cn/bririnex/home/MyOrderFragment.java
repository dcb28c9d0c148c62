/*
 * Shows the orders of one state as a paged, pull-to-refresh list fetched through ApiClient.
 * initViews builds shared request params and sends page 0 with tag 1; onRefresh and the retry
 * button resend page 0 with tag 1, and onLoadMore sends the next page with tag 2.
 * OrderResponseHandler replaces the list for tag 1 and appends to it for tag 2, switches the
 * ViewFlipper between children 0, 1 and 2, and ignores its callbacks once it is no longer the
 * current responseHandler. pageIndex holds the page after the one last sent.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import cn.bririnex.beans.MyOrderListItem;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class MyOrderFragment extends BaseFragment implements XListView.IXListViewListener {
    private static final String TAG = MyOrderFragment.class.getSimpleName();
    public static boolean initialLoad = true;
    /**
     * 根视图
     */
    protected View rootView = null;

    @Bind(R.id.vf_my_order)
    ViewFlipper viewFlipper;
    @Bind(R.id.xlv_my_order_all)
    XListView xlv;

    /**
     * Backing list shared with the adapter: cleared and refilled on a tag-1 success and appended
     * to on a tag-2 success.
     */
    private List<MyOrderListItem.ResultEntity> orders;
    private MyOrderListAdapter adapter;
    /**
     * Created once in initViews and replaced only by onRefresh; every callback compares itself
     * with this field to drop replies that reach a replaced handler.
     */
    private OrderResponseHandler responseHandler;

    /**
     * Reused for every request; each send overwrites only pageIndex and keeps UserID, pageSize 10
     * and state. It is null until initViews runs, and onClick, onRefresh and onLoadMore all rely
     * on it.
     */
    private RequestParams params;
    private int pageIndex = 0;
    /**
     * Set when a load-more reply has no data; onLoadMore then only shows a toast until a tag-1
     * success clears it.
     */
    private boolean noMorePages = false;
    /**
     * True while a tag-2 request is pending; it blocks a second load-more and is cleared by
     * onFinish or when onRefresh replaces the handler.
     */
    private boolean loadingMore = false;
    private int orderState;

    public MyOrderFragment() {
    }

    public MyOrderFragment(int state) {
        orderState = state;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.my_order_all, container,
                    false);
            ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData registers the list listener before initViews sends the first request.
        initData();
        initViews();
	}
    @Override
    protected void initData() {
        xlv.setXListViewListener(this);
    }
	@Override
	protected void initViews() {
        xlv.setPullLoadEnable(true);
        xlv.setPullRefreshEnable(true);

        // A fresh list and adapter are made each time the view is built, so no earlier orders
        // carry over.
        orders = new ArrayList<>();
        adapter = new MyOrderListAdapter(context, orders, orderState);
        xlv.setAdapter(adapter);

        if (null == responseHandler) {
            responseHandler = new OrderResponseHandler(context, false);
        }

        pageIndex = 0;
        noMorePages = false;
        params = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        // Post-increment sends page 0 and leaves pageIndex at 1, the page the next load-more asks
        // for.
        params.put("pageIndex", pageIndex++);
        params.put("pageSize", 10);
        params.put("state", orderState);

        Log.e(TAG, "init: params ==== " + orderState + " |||||||||| http://open.orders.example/api/MemberOrder ----- " + params.toString());
        // 请求标记：1 加载数据，2 加载更多
        ApiClient.get("http://open.orders.example/api/MemberOrder", params, responseHandler, 1);
    }

    @OnClick({ R.id.iv_retry })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retry:
                // Child 0 is shown while the retried first page loads; the reply then switches to
                // child 1 or 2.
                viewFlipper.setDisplayedChild(0);

                pageIndex = 0;
                params.put("pageIndex", pageIndex++);
                ApiClient.get("http://open.orders.example/api/MemberOrder", params, responseHandler, 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 0; noMorePages keeps its value until the tag-1 reply
        // succeeds.
        pageIndex = 0;
        if (loadingMore) {
            // A pending tag-2 reply stays on the previous handler and is ignored there.
            responseHandler = new OrderResponseHandler(context, false);
            loadingMore = false;
        }
        params.put("pageIndex", pageIndex++);
        ApiClient.get("http://open.orders.example/api/MemberOrder", params, responseHandler, 1);
    }

    @Override
    public void onLoadMore() {
        // A request goes out only when more pages may exist and none is pending; e.g. after pages
        // 0 and 1 were sent, this sends 2 and moves pageIndex to 3.
        if (noMorePages) {
            xlv.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else if (!loadingMore) {
            params.put("pageIndex", pageIndex++);
            ApiClient.get("http://open.orders.example/api/MemberOrder", params, responseHandler, 2);
            loadingMore = true;
        }
    }

    private class OrderResponseHandler extends BaseResponseHandler {

        public OrderResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A replaced handler returns here, after the base class has handled the failure, so
            // its late reply changes neither the views nor pageIndex.
            if (this != responseHandler) {
                return;
            }
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                viewFlipper.setDisplayedChild(2);
            }
            // Undoes the send's increment so the next attempt asks for the same page, e.g. a
            // failed load-more of page 2 leaves pageIndex at 2.
            pageIndex--;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (this != responseHandler) {
                return;
            }
            // Stops both indicators whatever the tag, and clears loadingMore so onLoadMore can
            // send again.
            xlv.stopLoadMore();
            xlv.stopRefresh();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String content) {
            if (this != responseHandler) {
                return;
            }
            Log.e(TAG, TAG + " ---- " + orderState + " onResponse: " + content);
            MyOrderListItem lists = AndroidUtils.parseJsonObject(content, MyOrderListItem.class);
            if (getTag2() == 1) {// 加载数据
                // Counts as no data when the body did not parse, customStatus is not 1, total is
                // 0, or the result is null or empty; for tag 1 this shows child 2 and leaves the
                // old orders in place.
                if (lists == null || lists.getCustomStatus() != 1 || lists.getTotal() == 0 || lists.getResult() == null || lists.getResult().isEmpty()) {// 无数据
                    viewFlipper.setDisplayedChild(2);
                } else {
                    orders.clear();
                    viewFlipper.setDisplayedChild(1);

                    orders.addAll(lists.getResult());
                    adapter.notifyDataSetChanged();

                    noMorePages = false;
                }
            } else if (getTag2() == 2) {// 加载更多
                // An empty load-more marks the end; pageIndex keeps its increment, and onLoadMore
                // sends nothing more until a tag-1 success resets noMorePages.
                if (lists == null || lists.getCustomStatus() != 1 || lists.getTotal() == 0 || lists.getResult() == null || lists.getResult().isEmpty()) {// 无数据
                    showShortToastById(R.string.not_next_page);
                    noMorePages = true;
                } else {
                    viewFlipper.setDisplayedChild(1);

                    orders.addAll(lists.getResult());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private List<MyOrderListItem.ResultEntity> removeDuplicates(List<MyOrderListItem.ResultEntity> temp) {
        if (temp.size() > 1) {
            for (int i = 0; i < temp.size(); i++) {
                for (int j = 1; j < temp.size(); j++) {
                    MyOrderListItem.ResultEntity order1 = temp.get(i);
                    MyOrderListItem.ResultEntity order2 = temp.get(j);
                    if (order1.getApplyPayGroupID().equals(order2.getApplyPayGroupID())) {
                        temp.remove(order2);
                    }
                }
            }
        }

        return temp;
    }
}
