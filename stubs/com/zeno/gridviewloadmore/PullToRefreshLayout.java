// Stand-in for the gridviewloadmore library (com.zeno.gridviewloadmore.PullToRefreshLayout), which no
// registry serves: a layout around a scrolling view (PullableGridView) whose listener gets onRefresh
// when the user pulls down with the content at its top, and onLoadMore when the user pulls up with
// the content at its end.
package com.zeno.gridviewloadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnPullListener listener;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    /** Ends a refresh; the result code (0 = succeeded) is not shown by this stand-in. */
    public void refreshFinish(int result) {
        refreshing = false;
    }

    /** Ends a load-more; the result code (0 = succeeded) is not shown by this stand-in. */
    public void loadMoreFinish(int result) {
        loadingMore = false;
    }

    /** What the pull-down gesture calls. */
    public void pullRefresh() {
        if (pullDownEnable && !refreshing && listener != null) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }

    /** What the pull-up gesture calls. */
    public void pullLoadMore() {
        if (pullUpEnable && !loadingMore && listener != null) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            View content = getChildAt(0);
            float dy = ev.getY() - downY;
            float slop = 60 * getResources().getDisplayMetrics().density;
            if (dy > slop && !content.canScrollVertically(-1)) {
                pullRefresh();
            } else if (dy < -slop && !content.canScrollVertically(1)) {
                pullLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
