/*
 * Shows a paged list of the shop's diary entries with pull-to-refresh and load-more; each row can
 * be previewed in a web view, shared to WeChat, or deleted after confirmation. Every list request
 * goes through loadDiaries with one shared RequestParams whose pageIndex is overwritten per call.
 * The tag passed with it, 1 for refresh or 2 for load-more, comes back through getTag2 so
 * DiaryHandler knows whether to replace or append the list. pageIndex advances only on a non-empty
 * page, and onFinish clears the loadingMore flag that onRefresh and onLoadMore check. The
 * ViewFlipper shows child 1 for the list and child 2 for the empty or error state.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ShopkeeperDiary;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.CommonWebViewActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.ShareHelper;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 店主日记
 *
 */
public class ShopkeeperDiaryActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * A single handler instance serves every list request; the per-request tag is what tells the
     * replies apart.
     */
    private DiaryHandler listHandler;
    /**
     * Built once in initViews with shopID, pageSize and the referrer ids. Only pageIndex changes
     * afterwards.
     */
    private RequestParams requestParams;
    /**
     * Zero-based index of the next page to request. A successful refresh leaves it at 1, and each
     * non-empty load-more adds one.
     */
    private int pageIndex = 0;
    /**
     * Set when a load-more returns no rows, which makes later onLoadMore calls return without a
     * request. A successful refresh clears it again.
     */
    private boolean noMorePages = false;
    /**
     * True from the moment onRefresh or onLoadMore issues a request until DiaryHandler.onFinish
     * runs.
     */
    private boolean loadingMore = false;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.xlv_common_xlistview)
    XListView xlvCommonXlistview;
    @Bind(R.id.vf_shopkeeper_diary)
    ViewFlipper vfShopkeeperDiary;
    /**
     * Static so it can be set without an instance. onResume reads it, and a true value triggers
     * one reload from page 0.
     */
    public static boolean needRefresh = false;
    /**
     * Backing list for the adapter. Refresh replaces its contents, load-more appends to it, and a
     * confirmed delete removes one entry.
     */
    List<ShopkeeperDiary.ResultEntity> diaryList;
    private MyListAdapter adapter;

    /**
     * 生命周期
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initListeners and initViews, because both dereference the view
        // fields.
        super.setContentView(R.layout.shopkeeper_diary_activity);
        initListeners();
        initViews();
    }

    /**
     * 初始化事件
     *
     */
    @Override
    protected void initListeners() {
        xlvCommonXlistview.setXListViewListener(this);
    }

    /**
     * 初始化控件
     *
     */
    @Override
    protected void initViews() {
        tvCenter.setText(R.string.shopkeeper_diary);
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("添加");
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon has no size.
        Drawable bookkeeping = resources.getDrawable(R.mipmap.icon_add);
        bookkeeping.setBounds(0, 0, bookkeeping.getMinimumWidth(), bookkeeping.getMinimumHeight());
        tvTopRight.setCompoundDrawables(bookkeeping, null, null, null);
        xlvCommonXlistview.setPullLoadEnable(true);
        xlvCommonXlistview.setPullRefreshEnable(true);
        diaryList = new ArrayList<>();
        adapter = new MyListAdapter();
        xlvCommonXlistview.setAdapter(adapter);
        listHandler = new DiaryHandler(context, false);
        // Five entries per page; the referrer ids that follow travel with every list request.
        requestParams = new RequestParams("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
        requestParams.put("pageSize", 5);
        //分享带推荐ID
        requestParams.put("referrerOpenID", BaseApplication.getInstance().getUserInfo().getOpenId());
        requestParams.put("referrerOriginalID", BaseApplication.getInstance().getUserInfo().getOriginalOpenId());
        requestParams.put("referrerUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        // The first load is a refresh: tag 1 with pageIndex still 0.
        loadDiaries(1);
    }

    /**
     * 加载当前页的店主日记
     *
     * @param tag 1 刷新，2 加载更多
     */
    private void loadDiaries(int tag) {
        // put replaces the previous pageIndex. After the first page pageIndex is 1, so a load-more
        // asks for the second page.
        requestParams.put("pageIndex", pageIndex);
        // The tag travels with the request and is read back in DiaryHandler through getTag2.
        ApiClient.get("http://open.shopapp.example/api/ShopLog", requestParams, listHandler, tag);
    }

    /**
     * Both the top-right button and iv_new open the screen for writing a new diary entry.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
            case R.id.iv_new:
                openActivity(NewShopkeeperDiaryActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // The flag is cleared first so the reload happens once per setting. Resetting
            // pageIndex and using tag 1 makes the reply replace the whole list.
            needRefresh = false;
            pageIndex = 0;
            loadDiaries(1);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (loadingMore) {
            // No request is issued, so the pull indicator is stopped here instead of in onFinish.
            xlvCommonXlistview.stopRefresh();
            return;
        }
        // The flag is set before the request; DiaryHandler.onFinish clears it.
        loadingMore = true;
        pageIndex = 0;
        loadDiaries(1);
    }

    @Override
    public void onLoadMore() {
        // Once the end is known, the indicator is stopped and a toast is shown without contacting
        // the server.
        if (noMorePages) {
            xlvCommonXlistview.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else if (!loadingMore) {
            loadDiaries(2);
            loadingMore = true;
        }
    }

    /**
     * 得到的响应
     */
    private class DiaryHandler extends BaseResponseHandler {

        public DiaryHandler(Context context, boolean isShowLoadingDialog) {
            super(context, isShowLoadingDialog);
        }

        /**
         * Any failure shows a toast, but only a failed refresh switches to child 2; a failed
         * load-more keeps the current list visible.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
            super.onFailure(statusCode, headers, responseBytes, error);
            showLongToastById(R.string.error);
            if (getTag2() == 1) {
                vfShopkeeperDiary.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            xlvCommonXlistview.stopRefresh();
            xlvCommonXlistview.stopLoadMore();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String response) {
            // The parse result may be null, which the checks below treat the same as an empty
            // page.
            ShopkeeperDiary shopkeeperDiary = AndroidUtils.parseJsonObject(response, ShopkeeperDiary.class);
            if (getTag2() == 1) {
                // A null result, a status other than 1, a zero total, or a null or empty result
                // list all select child 2. diaryList keeps its previous entries behind that child.
                if (shopkeeperDiary == null || shopkeeperDiary.getCustomStatus() != 1 || shopkeeperDiary.getTotal() == 0 || shopkeeperDiary.getResult() == null || shopkeeperDiary.getResult().isEmpty()) {
                    vfShopkeeperDiary.setDisplayedChild(2);
                } else {
                    // Clear then addAll replaces the list. The increment then moves pageIndex from
                    // 0 to 1 for the next load-more.
                    diaryList.clear();
                    vfShopkeeperDiary.setDisplayedChild(1);
                    diaryList.addAll(shopkeeperDiary.getResult());
                    adapter.notifyDataSetChanged();
                    noMorePages = false;
                    pageIndex++;
                }
            } else if (getTag2() == 2) {
                // An empty second-or-later page marks the end; pageIndex is not advanced, so a
                // retry would ask for the same page.
                if (shopkeeperDiary == null || shopkeeperDiary.getCustomStatus() != 1 || shopkeeperDiary.getTotal() == 0 || shopkeeperDiary.getResult() == null || shopkeeperDiary.getResult().isEmpty()) {
                    showShortToastById(R.string.not_next_page);
                    noMorePages = true;
                } else {
                    diaryList.addAll(shopkeeperDiary.getResult());
                    adapter.notifyDataSetChanged();
                    // For example, after a refresh pageIndex is 1; this page loads index 1 and
                    // leaves pageIndex at 2.
                    pageIndex++;
                }
            }
        }
    }

    /**
     * 店主列表适配器
     */
    class MyListAdapter extends BaseAdapter {
        final ShopkeeperDiaryActivity activity = ShopkeeperDiaryActivity.this;
        private LayoutInflater inflater;
        private PreviewClickListener previewListener;
        private ShareClickListener shareListener;
        private DeleteClickListener deleteListener;

        /**
         * One listener of each kind is shared by every row; each listener finds its row through
         * the position stored in the clicked view's tag.
         */
        public MyListAdapter() {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            previewListener = new PreviewClickListener();
            shareListener = new ShareClickListener();
            deleteListener = new DeleteClickListener();
        }

        @Override
        public int getCount() {
            return diaryList.size();
        }

        @Override
        public Object getItem(int position) {
            return diaryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopkeeperDiary.ResultEntity diaryItem = diaryList.get(position);
            ViewHolder holder;
            // A fresh row is inflated only when no recycled view is offered. Its holder is stored
            // in the view's tag so a recycled row skips the lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.shopkeeper_diary_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The description is rendered as HTML rather than plain text.
            holder.tvName.setText(Html.fromHtml(diaryItem.getDescribe()));
            holder.tvTime.setText(diaryItem.getCreateTime());
            holder.tvPraise.setText(getString(R.string.praise_s, String.valueOf(diaryItem.getCount())));
            BaseApplication.getInstance().getImageLoader().displayImage(diaryItem.getShopImgUrl(), holder.ivImg);
            // Positions are re-tagged on every call because a recycled row may now show a
            // different entry.
            holder.llPreview.setTag(position);
            holder.llShare.setTag(position);
            holder.llDelete.setTag(position);
            holder.llPreview.setOnClickListener(previewListener);
            holder.llShare.setOnClickListener(shareListener);
            holder.llDelete.setOnClickListener(deleteListener);
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_praise)
            TextView tvPraise;
            @Bind(R.id.iv_img)
            CustomHWImageView ivImg;
            @Bind(R.id.ll_preview)
            LinearLayout llPreview;
            @Bind(R.id.ll_share)
            LinearLayout llShare;
            @Bind(R.id.ll_delete)
            LinearLayout llDelete;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * 预览
         */
        private class PreviewClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                // The tag set in getView is the row position. The web view receives the title
                // under extra "0" and the preview URL under "1".
                int position = (Integer) v.getTag();
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                intent.putExtra("0", getString(R.string.preview_shopkeeper_diary));
                intent.putExtra("1", diaryList.get(position).getPreViewUrl());
                startActivity(intent);
            }
        }

        /**
         * 分享
         */
        private class ShareClickListener implements View.OnClickListener {
            /**
             * The row click stores the position and the dialog here. The dialog's buttons then
             * call back into this same listener and read both values.
             */
            private int position;
            private BottomDialog dialog;

            @Override
            public void onClick(View v) {
                // The clicked id decides the branch. The three dialog buttons share, dismiss, or
                // only dismiss; any other id is a row's share container.
                if (v.getId() == R.id.tv_wechat) {
                    ShareHelper.shareToWeixin(context, BaseApplication.getInstance().getUserInfo().getShopName() + "的感悟", diaryList.get(position).getDescribe(), diaryList.get(position).getLogShareUrl(), diaryList.get(position).getShopImgUrl());
                    dialog.dismiss();
                } else if (v.getId() == R.id.tv_wechat_friend) {
                    ShareHelper.shareToWeixinCircle(context, BaseApplication.getInstance().getUserInfo().getShopName() + "的感悟", diaryList.get(position).getDescribe(), diaryList.get(position).getLogShareUrl(), diaryList.get(position).getShopImgUrl());
                    dialog.dismiss();
                } else if (v.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                } else {
                    // Opening the share popup records which row it is for. Until the next row
                    // click, the dialog buttons share that entry.
                    position = (int) v.getTag();
                    View wxShareView = LayoutInflater.from(context).inflate(R.layout.wx_share, null);
                    dialog = AndroidUtils.buildPopup(context, wxShareView, true, BottomDialog.DialogPosition.BOTTOM);
                    ButterKnife.findById(wxShareView, R.id.tv_wechat).setOnClickListener(this);
                    ButterKnife.findById(wxShareView, R.id.tv_wechat_friend).setOnClickListener(this);
                    ButterKnife.findById(wxShareView, R.id.tv_cancel).setOnClickListener(this);
                    dialog.show();
                }
            }
        }

        /**
         * 删除
         */
        class DeleteClickListener implements View.OnClickListener {
            final MyListAdapter adapter = MyListAdapter.this;

            private DeleteClickListener() {
            }

            @Override
            public void onClick(View v) {
                // The row position is fixed when the confirmation dialog opens and is handed to
                // the listener for tv_yes; tv_not gets only the dialog.
                int position = (int) v.getTag();
                View tipsDialogView = inflater.inflate(R.layout.tips_dialog, null);
                BottomDialog dialog = AndroidUtils.buildPopup(context, tipsDialogView, true, BottomDialog.DialogPosition.CENTER);
                ButterKnife.findById(tipsDialogView, R.id.tv_yes).setOnClickListener(new ShopDiaryDeleteClickListener(this, dialog, position));
                ButterKnife.findById(tipsDialogView, R.id.tv_not).setOnClickListener(new ShopDiaryDismissClickListener(this, dialog));
                ((TextView) ButterKnife.findById(tipsDialogView, R.id.tv_tips)).setText(getString(R.string.is_delete_diary));
                dialog.show();
            }
        }

        /**
         * 删除日记的响应
         */
        class DeleteHandler extends BaseResponseHandler {
            /**
             * Position of the entry to remove, captured when the handler is built.
             */
            private int position;

            public DeleteHandler(Context context, boolean isShowLoadingDialog, int position) {
                super(context, isShowLoadingDialog);
                this.position = position;
            }

            @Override
            protected void handleResponse(String response) {
                // The reply is acted on only when the request carries tag 1.
                if (getTag2() == 1) {
                    BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                    // A null parse or a status other than 1 leaves the list untouched and shows a
                    // message.
                    if (baseBean == null || baseBean.getCustomStatus() != 1) {
                        showMessage("删除失败，请稍后重试");
                    } else {
                        // Removes the entry by its stored position. If that empties the list, the
                        // flipper switches to the empty child 2.
                        diaryList.remove(position);
                        adapter.notifyDataSetChanged();
                        if (diaryList.isEmpty()) {
                            vfShopkeeperDiary.setDisplayedChild(2);
                        }
                    }
                }
            }
        }
    }
}
