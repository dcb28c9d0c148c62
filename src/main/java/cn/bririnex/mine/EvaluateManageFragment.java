/*
 * Shows a paged list of the current user's product evaluations in an XListView inside a
 * ViewFlipper, in one of two modes: mode 0 lists evaluations with their reply threads, and mode 1
 * sends withoutReply and lets each row open a reply dialog. All list requests share one
 * RequestParams and one ListResponseHandler. onRefresh, onLoadMore, the retry button and a
 * visibility change only set pageIndex and fire a request. The handler then fills resultList,
 * advances pageIndex, flips between the list and retry pages, and clears loadingMore. A successful
 * reply removes its row and sets EvaluateManageActivity.isLoaded, which makes a mode 0 fragment
 * reload when it next becomes visible.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.EvaluateManageNoReply;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in initData as the XListView listener; onRefresh and onLoadMore are the pull
 * callbacks it implements.
 */
@SuppressLint("ValidFragment")
public class EvaluateManageFragment extends BaseFragment implements XListView.IXListViewListener {
    @Bind(R.id.xlv_evaluate_manage)
    XListView xlvEvaluateManage;
    /**
     * Child 0 is shown while a first-page request is pending, child 1 holds the list, and child 2
     * is shown when a first-page request fails or returns no rows.
     */
    @Bind(R.id.vf_evaluate_manage)
    ViewFlipper vfEarningsDetailedList;

    /**
     * Index of the next page to ask for. It is reset to 0 before each first-page request and
     * incremented only after a page arrives with rows, so after one refresh it is 1 and the first
     * load-more asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Set when a load-more returns no rows and cleared only by a first page that has rows; while
     * it is set, onLoadMore sends nothing.
     */
    private boolean noMorePages = false;
    /**
     * True while a request sent by onRefresh or onLoadMore is pending, and cleared in
     * ListResponseHandler.onFinish. The retry button and the visibility reload do not set it.
     */
    private boolean loadingMore = false;
    /**
     * 0 or 1 as the constructor doc describes; it decides the withoutReply filter in initViews and
     * which branch getView takes for the reply area.
     */
    private int mode;

    // resultList 储存详细列表
    List<EvaluateManageNoReply.ResultEntity> resultList;
    /**
     * Created once and reused by every list request, so onFinish and handleResponse always act on
     * this fragment's shared fields.
     */
    private ListResponseHandler listHandler;
    private MyListAdapter listAdapter;
    /**
     * Built once in initViews. Later requests only overwrite pageIndex, so the user ID, the filter
     * and the page size of 5 stay fixed.
     */
    private RequestParams requestParams;


    /**
     * onCreateView calls getArguments(), so an instance made this way needs its arguments set
     * before its view is created.
     */
    public EvaluateManageFragment() {
    }

    /**
     * 构造函数
     *
     * @param mode 0表示已回复页面；1表示未回复页面
     */
    public EvaluateManageFragment(int mode) {
        this.mode = mode;
        // The mode is also stored in the arguments under key "0", so onCreateView can restore it
        // when the fragment is re-created through the no-arg constructor.
        Bundle args = new Bundle();
        args.putInt("0", mode);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.evaluate_manage_fragment, container, false);
        ButterKnife.bind(this, view);
        // Reads mode back from the arguments; from here on, this is the value every method uses.
        mode = getArguments().getInt("0");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the listener before initViews attaches the adapter and sends the first
        // request.
        initData();
        initViews();
    }

    @Override
    protected void initData() {
        xlvEvaluateManage.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        xlvEvaluateManage.setPullLoadEnable(true);
        xlvEvaluateManage.setPullRefreshEnable(true);

        // A fresh list and adapter are made each time the activity is created, while an existing
        // handler is kept.
        resultList = new ArrayList<>();
        listAdapter = new MyListAdapter();
        xlvEvaluateManage.setAdapter(listAdapter);
        if (listHandler == null) {
            listHandler = new ListResponseHandler(context, false);
        }

        requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        if (mode == 1) {
            requestParams.put("withoutReply", true);    // 是否查询未回复的评价
        }
        // The first request asks for page 0 with 5 rows per page. Tag 1 marks it as a first-page
        // load, so a success replaces resultList and a failure shows the retry page.
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", 5);
        ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, listHandler, 1);    // 发送请求
    }

    @OnClick({R.id.iv_retry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retry:
                // Shows the pending page, rewinds to page 0 and resends with tag 1.
                vfEarningsDetailedList.setDisplayedChild(0);
                pageIndex = 0;
                requestParams.put("pageIndex", pageIndex);
                ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, listHandler, 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (loadingMore) {
            xlvEvaluateManage.stopRefresh();
            return;
        }
        // Marks a request as pending, so onLoadMore and a second refresh send nothing until
        // onFinish clears the flag.
        loadingMore = true;
        pageIndex = 0;
        requestParams.put("pageIndex", pageIndex);
        ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, listHandler, 1);
    }

    @Override
    public void onLoadMore() {
        // Once a load-more has returned nothing, this only stops the indicator and shows a toast;
        // a refresh with rows is needed to clear noMorePages.
        if (noMorePages) {
            xlvEvaluateManage.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else {
            if (!loadingMore) {
                requestParams.put("pageIndex", pageIndex);
                // Tag 2 makes the handler append rows instead of replacing them. For example,
                // after one refresh pageIndex is 1, so this asks for page 1, and a non-empty reply
                // raises pageIndex to 2.
                ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, listHandler, 2);
                loadingMore = true;
            }
        }
    }

    /**
     * 判断界面是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only for the mode 0 page, only after a reply has set isLoaded, and only once the
        // views are bound, since the flipper field stays null until onCreateView.
        if (isVisibleToUser && mode == 0 && EvaluateManageActivity.isLoaded && vfEarningsDetailedList != null) {
            // The flag is cleared first, so each successful reply triggers one reload.
            EvaluateManageActivity.isLoaded = false;
            vfEarningsDetailedList.setDisplayedChild(0);
            pageIndex = 0;
            requestParams.put("pageIndex", pageIndex);
            ApiClient.get("http://open.shopapp.example/api/Comment", requestParams, listHandler, 1);
        }
    }


    // 详细列表适配器
    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        /**
         * One listener is shared by all rows; each row's tvReply tag carries its own position.
         */
        private ReplyDialogListener clickListener = new ReplyDialogListener();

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The item is fetched first, so position must be within resultList.
            EvaluateManageNoReply.ResultEntity data = resultList.get(position);
            // A row is inflated only when no recycled view is offered. Otherwise the ViewHolder
            // kept in its tag is reused, so every field below must be set on each call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.evaluate_manage_no_reply_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 加载商品图片
            BaseApplication.getInstance().getImageLoader().displayImage(data.getProductPictureUrl(), holder.ivCommodityPic);
            // 加载商品名称
            holder.tvCommodityName.setText(data.getProductName());
            // 加载用户头像
            BaseApplication.getInstance().getImageLoader().displayImage(data.getUserPictureUrl(), holder.ivUserPic);
            // 加载用户昵称
            holder.tvUserName.setText(data.getUserNickname());
            // 加载评价星级
            holder.star.setRating(data.getStarLevel());
            // 加载评价时间
            holder.tvEvaluateTime.setText(data.getCommentCreateTime());
            // 加载评价内容
            holder.tvEvaluateContent.setText(data.getContent());
            // 加载购买时间
            holder.tvButTime.setText(getString(R.string.buy_time, data.getBuyDate()));
            // 加载回复内容
            if (mode == 0) {
                // A recycled row may still show another item's replies, so the reply button is
                // hidden and the container emptied before this item's replies are added.
                holder.tvReply.setVisibility(View.GONE);
                holder.llReply.removeAllViews();
                if (data.getCommentReplyResult() != null && !data.getCommentReplyResult().isEmpty()) {
                    for (EvaluateManageNoReply.ResultEntity.CommentReplyResultEntity temp : data.getCommentReplyResult()) {
                        View replyView = inflater.inflate(R.layout.reply_item, parent, false);
                        TextView tvWhoReply = ButterKnife.findById(replyView, R.id.tv_who_reply);
                        TextView tvReplyTime = ButterKnife.findById(replyView, R.id.tv_reply_time);
                        TextView tvReplyContent = ButterKnife.findById(replyView, R.id.tv_reply_content);
                        // 加载回复人的用户类型
                        switch (temp.getReplyHumanType()) {
                            case 22:
                                tvWhoReply.setText("骚董的回复");
                                break;
                            case 24:
                                tvWhoReply.setText("骚品的回复");
                                break;
                            case 27:
                                tvWhoReply.setText("骚客的回复");
                                break;
                        }
                        // 加载回复时间
                        tvReplyTime.setText(temp.getReplytime());
                        // 加载回复内容
                        tvReplyContent.setText(temp.getReplyContent());
                        holder.llReply.addView(replyView);
                    }
                }
            } else {
                // The position is stored in the tag so the shared click listener can tell which
                // row was tapped.
                holder.tvReply.setTag(position);
                holder.tvReply.setOnClickListener(clickListener);
            }

            return convertView;
        }

        // 列表项复用
        class ViewHolder {
            @Bind(R.id.iv_commodity_pic)
            ImageView ivCommodityPic;
            @Bind(R.id.tv_commodity_name)
            TextView tvCommodityName;
            @Bind(R.id.tv_reply)
            TextView tvReply;
            @Bind(R.id.iv_user_pic)
            ImageView ivUserPic;
            @Bind(R.id.tv_user_name)
            TextView tvUserName;
            @Bind(R.id.ratingbar)
            RatingBar star;
            @Bind(R.id.tv_evaluate_time)
            TextView tvEvaluateTime;
            @Bind(R.id.tv_evaluate_content)
            TextView tvEvaluateContent;
            @Bind(R.id.tv_but_time)
            TextView tvButTime;
            @Bind(R.id.ll_reply)
            LinearLayout llReply;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    // 列表请求回调
    private class ListResponseHandler extends BaseResponseHandler {
        public ListResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // A failure always shows an error toast. Only a first-page request switches to the
            // retry page, so a failed load-more keeps the rows already shown.
            super.onFailure(statusCode, headers, responseBody, error);
            showLongToastById(R.string.error);

            // 刷新失败时显示重试页面
            if (getTag2() == 1) {
                vfEarningsDetailedList.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            xlvEvaluateManage.stopRefresh();
            xlvEvaluateManage.stopLoadMore();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String response) {
            // A reply counts as data only when it parses, customStatus is 1, total is non-zero and
            // the result list is non-empty.
            EvaluateManageNoReply result = AndroidUtils.parseJsonObject(response, EvaluateManageNoReply.class);
            if (getTag2() == 1) {
                // 下拉列表，刷新加载
                if (result != null && result.getCustomStatus() == 1 && result.getTotal() != 0 && result.getResult() != null && !result.getResult().isEmpty()) {
                    // A first page replaces the list, shows the list page, clears noMorePages and
                    // moves pageIndex from 0 to 1.
                    resultList.clear();
                    vfEarningsDetailedList.setDisplayedChild(1);
                    resultList.addAll(result.getResult());
                    listAdapter.notifyDataSetChanged();
                    noMorePages = false;
                    pageIndex++;
                } else {
                    // An empty or failed first page shows child 2 and leaves any old rows in
                    // resultList.
                    vfEarningsDetailedList.setDisplayedChild(2);
                }
            } else if (getTag2() == 2) {
                // 上拉列表，加载其他页面
                if (result != null && result.getCustomStatus() == 1 && result.getTotal() != 0 && result.getResult() != null && !result.getResult().isEmpty()) {
                    // A further page is appended and advances pageIndex. An empty one sets
                    // noMorePages, which stops load-more until the next first page with rows.
                    resultList.addAll(result.getResult());
                    listAdapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    showShortToastById(R.string.not_next_page);
                    noMorePages = true;
                }
            }
        }
    }

    /**
     * 用户点击回复时，弹出的dialog
     */
    class ReplyDialogListener implements View.OnClickListener {
        final EvaluateManageFragment fragment = EvaluateManageFragment.this;
        @Override
        public void onClick(View v) {
            // A fresh dialog view is inflated for each tap. v is the tapped tvReply, whose tag
            // holds the row position, and it goes to the submit listener together with the text
            // field and the dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.reply_dialog, null);
            com.widget.dialog.BottomDialog bottomDialog = AndroidUtils.buildPopup(context, view, true, com.widget.dialog.BottomDialog.DialogPosition.CENTER);
            EditText etContent = ButterKnife.findById(view, R.id.et_content);
            ButterKnife.findById(view, R.id.tv_confirm).setOnClickListener(new EvaluateReplySubmitListener(this, etContent, v, bottomDialog));
            ButterKnife.findById(view, R.id.iv_close).setOnClickListener(new EvaluateCancelClickListener(this, bottomDialog));
            bottomDialog.show();
        }
    }

    /**
     * 提交回复的回调
     */
    class ReplyResponseHandler extends BaseResponseHandler {
        /**
         * The dialog to dismiss once the reply is accepted.
         */
        private com.widget.dialog.BottomDialog callback;
        /**
         * The row index captured when the dialog was opened; it is removed from resultList on
         * success.
         */
        private int position;

        public ReplyResponseHandler(Context context, boolean showDialog, com.widget.dialog.BottomDialog callback, int position) {
            super(context, showDialog);
            this.callback = callback;
            this.position = position;
        }

        @Override
        protected void handleResponse(String response) {
            BaseBean result = AndroidUtils.parseJsonObject(response, BaseBean.class);
            // On customStatus 1 the dialog closes and the row goes away; otherwise the dialog
            // stays open with a toast, so the user can send again.
            if (result != null && result.getCustomStatus() == 1) {
                callback.dismiss();

                resultList.remove(position);
                // When the last row is removed, child 2 is shown instead of an empty list.
                if (resultList.isEmpty()){
                    vfEarningsDetailedList.setDisplayedChild(2);
                }
                listAdapter.notifyDataSetChanged();

                showShortToast("回复成功");

                // 回复成功，更新已回复项
                EvaluateManageActivity.isLoaded = true;
            } else {
                showShortToast("回复失败，请重试");
            }
        }
    }
}
