/*
 * Pull listener for the product list: pull-to-refresh does nothing, and load-more asks for one
 * more batch and then refuses while noMoreData stays true.
 */
package cn.bririnex.saohe;

import com.zeno.gridviewloadmore.PullToRefreshLayout;

class PullRefreshListener implements PullToRefreshLayout.OnPullListener {
    final PutAwayProductActivity activity;

    PullRefreshListener(PutAwayProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Once the flag is set, load-more shows a toast and calls loadMoreFinish(0) instead of
        // making a request.
        if (this.activity.noMoreData) {
            this.activity.showToast("没有下一页了");
            this.activity.refreshView.loadMoreFinish(0);
            return;
        }
        this.activity.loadProducts(2);
        // The flag is set right after the request starts, so the next pull takes the branch above
        // while it stays set.
        this.activity.noMoreData = true;
    }
}
