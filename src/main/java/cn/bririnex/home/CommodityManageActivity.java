/*
 * Lists the current user's shop commodities in a pull-to-refresh grid and lets each one be listed,
 * unlisted, promoted or deleted. Manage mode fetches page 0 itself; search-result mode starts from
 * a CommodityList carried in the intent and only fetches later pages. requestPage sends every page
 * request with one shared RequestParams to CommodityListHandler, whose tag decides whether the
 * response replaces or extends the list. Row buttons send their own requests through
 * ActionResponseHandler, which updates or removes the clicked entity and redraws; the static
 * needsReload flag makes an activity reload page 0 when it resumes.
 */
package cn.bririnex.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CommodityList;
import cn.bririnex.beans.CommodityListResultEntity;
import cn.bririnex.beans.GetShareCommodityURL;
import cn.bririnex.beans.UpOrDownBuilt;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;
import cn.bririnex.utils.ShareHelper;

import com.loopj.android.http.RequestParams;
import com.widget.dialog.BottomDialog;
import com.zeno.gridviewloadmore.PullToRefreshLayout;
import com.zeno.gridviewloadmore.PullableGridView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnPullListener so a pull-down on refreshView calls onRefresh and a pull-up calls
 * onLoadMore.
 */
public class CommodityManageActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.vf_commodity_manage)
    ViewFlipper vfCommodityManage;
    @Bind(R.id.gv_product_manage)
    PullableGridView gvProductManage;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * 管理模式
     */
    public static final int MODE_MANAGE = 1;
    /**
     * 搜索模式
     */
    public static final int MODE_SEARCH_RESULT = 2;
    private static final String TAG = CommodityManageActivity.class.getSimpleName();
    /**
     * 用来标识是否需要重新加载数据
     */
    public static boolean needsReload = false;
    /**
     * Backing list for the adapter: replaced by a manage-mode load, extended by load-more, and
     * shrunk by a successful delete.
     */
    private List<CommodityListResultEntity> commodities;
    private CommodityManageAdapter adapter;
    private CommodityListHandler callback;
    /**
     * Next page to request: 0 before any load, then incremented after each non-empty page; e.g.
     * page 0 succeeds → 1, a pull-up requests page 1 and on success moves to 2.
     */
    private int pageIndex = 0;
    /**
     * MODE_MANAGE or MODE_SEARCH_RESULT, read from the intent extra "0" with MODE_MANAGE as the
     * default.
     */
    private int mode;// 页面模式
    private boolean pendingLoad = false;
    /**
     * Set by onRefresh so the list handler calls refreshFinish once the reload succeeds or fails,
     * and then cleared.
     */
    private boolean refreshing;
    /**
     * Set as soon as a load-more request is sent, so another pull-up before it ends only closes
     * the footer; onFinish clears it, and handleResponse also sets it when a page comes back
     * empty.
     */
    private boolean noMorePages = false;

    /**
     * Shared by every page request: systemUserID, pageSize 6 and productName are set once in
     * initData, and requestPage overwrites pageIndex on each call.
     */
    private RequestParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.commodity_manage_activity);
        // initListeners runs before initData so refreshView already reports pulls when the first
        // page is requested.
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        refreshView.setOnPullListener(this);
    }

    @Override
    protected void initData() {
        // Both pull directions start enabled; pull-up is turned off later when a load-more page
        // comes back empty.
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        commodities = new ArrayList<>();
        adapter = new CommodityManageAdapter();
        gvProductManage.setAdapter(adapter);
        // Extras: "0" holds the mode, "1" the search result list and "2" the search text, which
        // becomes the title.
        mode = getIntent().getIntExtra("0", MODE_MANAGE);
        if (callback == null) {
            // One handler instance serves every page request, so the tag sent with each request,
            // not the handler, selects replace or append.
            callback = new CommodityListHandler(context, false);
        }
        params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo()
                .getSystemUserId());
        params.put("pageSize", 6);
        // Search results arrive already loaded, so the grid is shown at once and pageIndex
        // advances to 1; later pull-ups fetch page 1 onward with productName set to the search
        // text.
        if (mode == MODE_SEARCH_RESULT) {
            tvCenter.setText(getIntent().getStringExtra("2"));
            rlTopRight.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
            // productName is read back from the title view, which was just filled from the "2"
            // extra.
            params.put("productName", tvCenter.getText().toString());
            CommodityList commodityList = getIntent().getParcelableExtra("1");
            commodities.clear();
            vfCommodityManage.setDisplayedChild(1);
            commodities.addAll(commodityList.getResult());
            adapter.notifyDataSetChanged();
            pendingLoad = false;
            pageIndex++;
        } else if (mode == MODE_MANAGE) {
            tvCenter.setText(getString(R.string.commodity_manage));
            rlTopRight.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            tvTopRight.setText("分类管理");
            params.put("productName", "");
            // Manage mode lists all products with an empty productName filter, starting at page 0.
            requestPage(pageIndex, MODE_MANAGE);
        }
    }

    /**
     * Writes pageIndex into the shared params and sends them with mode as the request tag;
     * callback compares getTag2() with these same values to tell a fresh load (MODE_MANAGE) from
     * an appended page (MODE_SEARCH_RESULT).
     */
    private void requestPage(int pageIndex, int mode) {
        params.put("pageIndex", pageIndex);
        ApiClient.get("https://open.merchant.example/api/Shop", params, callback, mode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needsReload is static, so a flag set by a search-result activity is seen by whichever
        // instance resumes next; clearing it first makes the reload run once.
        if (needsReload) {
            needsReload = false;
            // Child 0 is shown while page 0 is fetched again; the handler later switches to child
            // 1 for data or child 2 for none.
            vfCommodityManage.setDisplayedChild(0);
            pageIndex = 0;
            requestPage(pageIndex, MODE_MANAGE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                openActivity(ClassificationManageActivity.class);
                break;
            case R.id.ll_search:
                openActivity(SearchActivity.class);
                break;
            // Retry restarts from page 0 in manage mode, the same path as the reload in onResume.
            case R.id.iv_retry:
                vfCommodityManage.setDisplayedChild(0);
                pageIndex = 0;
                requestPage(pageIndex, MODE_MANAGE);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 0;
        requestPage(pageIndex, MODE_MANAGE);
        // Re-enables pull-up, since an empty load-more page disables it.
        refreshView.setPullUpEnable(true);
        // Tells the list handler to end the refresh animation when this request's response or
        // failure arrives.
        refreshing = true;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (!noMorePages) {
            // Tagged MODE_SEARCH_RESULT, which the handler treats as an append in both page modes.
            requestPage(pageIndex, MODE_SEARCH_RESULT);
            // Marks a request in flight; a second pull-up before onFinish only closes the loading
            // footer.
            noMorePages = true;
        } else {
            pullToRefreshLayout.loadMoreFinish(0);
        }
    }

    /**
     * Adapter over commodities; each row shows image, name, prices, earnings and two action
     * buttons whose text and action depend on the goods status.
     */
    class CommodityManageAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        /**
         * The left button gets the status-change listener and the right button the promote/delete
         * listener; one instance of each serves every row.
         */
        private RightOperationListener leftListener = new RightOperationListener();
        private LeftOperationListener rightListener = new LeftOperationListener();

        public CommodityManageAdapter() {
        }

        @Override
        public int getCount() {
            return commodities.size();
        }

        @Override
        public Object getItem(int position) {
            return commodities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommodityListResultEntity entity = commodities.get(position);
            ViewHolder holder;
            // Rows are recycled: a row is inflated and bound only when none is supplied, otherwise
            // the holder stored in its tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout
                        .commodity_manage_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseApplication.getInstance().getImageLoader().displayImage(entity.getPictureUrl(),
                    holder.ivImg);
            holder.tvCommodityName.setText(entity.getName());

            // Label, line break, then the price in the accent colour; Html.fromHtml turns the
            // markup into styled text.
            String memberPriceText = "会员价<br/><font color='#83267b'>" + entity.getMemberPrice() + "</font>";
            holder.tvMemberPrice.setText(Html.fromHtml(memberPriceText));

            String retailPriceText = "销售价<br/><font color='#83267b'>" + entity.getSalePrice() + "</font>";
            holder.tvRetailPrice.setText(Html.fromHtml(retailPriceText));

            // The commission is formatted to two decimals, e.g. 3.5 becomes "3.50", before filling
            // the earnings string resource.
            holder.tvProductEarning.setText(getString(R.string.earnings_str, String.format
                    ("%.2f", entity.getDistributorCommission())));
            // Status 1 and 3 give the same pair, list on the left and delete on the right; status
            // 2 gives unlist on the left and promote on the right, with the colours swapped.
            if (entity.getGoodsStatus() == 1) {
                holder.ManageLeftOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_btn_bg_selector));
                holder.ManageLeftOperation.setTextColor(getResources().getColor(R.color.base_color));
                holder.ManageLeftOperation.setText("上架");
                holder.ManageRightOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_down_built_btn_bg_selector));
                holder.ManageRightOperation.setTextColor(getResources().getColor(R.color.blue));
                holder.ManageRightOperation.setText("删除");
            } else if (entity.getGoodsStatus() == 2) {
                holder.ManageLeftOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_down_built_btn_bg_selector));
                holder.ManageLeftOperation.setTextColor(getResources().getColor(R.color.blue));
                holder.ManageLeftOperation.setText("下架");
                holder.ManageRightOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_btn_bg_selector));
                holder.ManageRightOperation.setTextColor(getResources().getColor(R.color.base_color));
                holder.ManageRightOperation.setText("推广");
            } else if (entity.getGoodsStatus() == 3) {
                holder.ManageLeftOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_btn_bg_selector));
                holder.ManageLeftOperation.setTextColor(getResources().getColor(R.color.base_color));
                holder.ManageLeftOperation.setText("上架");
                holder.ManageRightOperation.setBackgroundDrawable(getResources().getDrawable(R
                        .drawable.commodity_manage_down_built_btn_bg_selector));
                holder.ManageRightOperation.setTextColor(getResources().getColor(R.color.blue));
                holder.ManageRightOperation.setText("删除");
            }
            // Set on every bind because recycled buttons still carry the previous row's tag; both
            // listeners read it back to find the entity.
            holder.ManageLeftOperation.setTag(position);
            holder.ManageLeftOperation.setOnClickListener(leftListener);
            holder.ManageRightOperation.setTag(position);
            holder.ManageRightOperation.setOnClickListener(rightListener);
            return convertView;
        }

        /**
         * Handles the right button: status 2 fetches a promotion URL, status 1 and 3 ask to confirm
         * deletion.
         */
        class LeftOperationListener implements View.OnClickListener {

            private LeftOperationListener() {
            }

            @Override
            public void onClick(View v) {
                // The tag holds the row position set in getView.
                CommodityListResultEntity entity = commodities.get((int) v.getTag());
                // A new handler per click, remembering the clicked item through setPosition.
                ActionResponseHandler handler = new ActionResponseHandler(context, true);
                handler.setPosition((int) v.getTag());
                RequestParams params = new RequestParams("goodsID", entity.getGoodsID());
                // Promotion: a GET to the goods endpoint with shop, user, referrer and trusteeship
                // ids and tag 2, whose response opens the share dialog.
                if (entity.getGoodsStatus() == 2) {
                    params.put("shopID", BaseApplication.getInstance().getUserInfo().getShopId());
                    params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                    params.put("referrerOpenID", BaseApplication.getInstance().getUserInfo().getOpenId());
                    params.put("referrerOriginalID", BaseApplication.getInstance().getUserInfo()
                            .getOriginalOpenId());
                    params.put("weChatTrusteeshipInfoShopID", BaseApplication.getInstance()
                            .getUserInfo().getTrusteeshipShopId());
                    ApiClient.get("https://open.merchant.example/api/Goods", params,
                                    handler, 2);
                } else if (entity.getGoodsStatus() == 1 || entity.getGoodsStatus() == 3) {// 删除操作
                    // Deletion waits for the user's confirmation; the prepared params and handler
                    // are handed to OffShelfConfirmListener.
                    DialogUtil.showDefaultConfirmDialog(CommodityManageActivity.this, "是否删除此商品 ？", new OffShelfConfirmListener(this, params, handler));
                }
            }
        }

        /**
         * Maps the current status to the one requested: 1 → 2, 2 → 3, 3 → 2; e.g. a status 2 item
         * sends GoodStatus 3. Any other status sends no GoodStatus.
         */
        public class RightOperationListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                CommodityListResultEntity entity = commodities.get((int) v.getTag());
                RequestParams params = new RequestParams();
                params.put("goodsID", entity.getGoodsID());
                params.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
                if (entity.getGoodsStatus() == 1) {// 还没上架的商品，点击上架操作是上架
                    params.put("GoodStatus", 2);
                } else if (entity.getGoodsStatus() == 2) {// 已经上架了的商品，点击上架的操作是下架
                    params.put("GoodStatus", 3);
                } else if (entity.getGoodsStatus() == 3) {
                    params.put("GoodStatus", 2);
                }
                ActionResponseHandler handler = new ActionResponseHandler(context, true);
                handler.setPosition((int) v.getTag());
                // Tag 1 makes ActionResponseHandler apply the same status step to its entity on
                // success.
                ApiClient.put("https://open.merchant.example/api/Goods", params, handler, 1);

            }
        }

        /**
         * Holds one row's views; stored in the row's tag so recycled rows skip the lookups.
         */
        class ViewHolder {
            @Bind(R.id.iv_img)
            ImageView ivImg;
            @Bind(R.id.tv_commodity_name)
            TextView tvCommodityName;
            @Bind(R.id.iv_manage_left_operation)
            TextView ManageLeftOperation;
            @Bind(R.id.iv_manage_right_operation)
            TextView ManageRightOperation;
            @Bind(R.id.tv_product_earnings)
            TextView tvProductEarning;
            @Bind(R.id.tv_member_price)
            TextView tvMemberPrice;
            @Bind(R.id.tv_retail_price)
            TextView tvRetailPrice;

            /**
             * Fills the annotated fields from the row view.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * 执行上下架、推广和删除操作时的handler
         */
        class ActionResponseHandler extends BaseResponseHandler {
            /**
             * Index into commodities at the time of the click, and the item there; the response
             * updates or removes that item.
             */
            private int position;
            private CommodityListResultEntity entity;

            public ActionResponseHandler(Context context, boolean showProgressDialog) {
                super(context, showProgressDialog);
            }

            /**
             * Must be called before the request is sent; it captures the entity at that index, so
             * a late response still changes that object even if the list has shifted.
             */
            public void setPosition(int position) {
                this.position = position;
                this.entity = commodities.get(position);
            }

            @Override
            protected void handleResponse(String response) {
                // 1 matches the status-change PUT and 2 the promotion GET sent by the listeners; 3
                // is handled as a deletion result.
                if (getTag2() == 1) {
                    UpOrDownBuilt upOrDownBuilt = AndroidUtils.parseJsonObject
                            (response, UpOrDownBuilt.class);
                    if (upOrDownBuilt != null && upOrDownBuilt.getCustomStatus() == 1) {
                        showMessage("操作成功");
                        // Mirrors the step requested in RightOperationListener so the local status
                        // matches what was sent; e.g. 3 becomes 2 and the row then shows unlist
                        // and promote.
                        if (entity.getGoodsStatus() == 1) {// 还没上架的商品，点击上架操作是上架
                            entity.setGoodsStatus(2);
                        } else if (entity.getGoodsStatus() == 2) {// 已经上架了的商品，点击上架的操作是下架
                            entity.setGoodsStatus(3);
                        } else if (entity.getGoodsStatus() == 3) {
                            entity.setGoodsStatus(2);
                        }
                        CommodityManageAdapter.this.notifyDataSetChanged();
                        // In search mode the change is also flagged for the manage list, which
                        // reloads on its next resume.
                        if (mode == MODE_SEARCH_RESULT) {// 需要返回到之前的界面时通知需要重新加载数据
                            needsReload = true;
                        }
                    } else {
                        // Reached by an unparsable body as well as by any status other than 1.
                        showMessage("该商品已经被下架，请联系管理员");
                    }
                } else if (getTag2() == 2) {
                    GetShareCommodityURL getShareCommodityURL = AndroidUtils.parseJsonObject
                            (response, GetShareCommodityURL
                                    .class);
                    if (getShareCommodityURL != null && getShareCommodityURL.getCustomStatus() ==
                            1) {
                        // 显示微信分享的弹出框
                        View contentView = LayoutInflater.from(CommodityManageActivity.this.context)
                                .inflate(R.layout.wx_share, null);
                        // Bottom sheet holding the wx_share layout; its three buttons share one
                        // listener that dismisses it.
                        BottomDialog bottomDialog = AndroidUtils.buildPopup(CommodityManageActivity.this.context,
                                contentView, true, BottomDialog.DialogPosition.BOTTOM);
                        ShareClickListener listener = new ShareClickListener(bottomDialog,
                                entity, getShareCommodityURL.getPromotionGoodsUrl());
                        ButterKnife.findById(contentView, R.id.tv_wechat).setOnClickListener
                                (listener);
                        ButterKnife.findById(contentView, R.id.tv_wechat_friend)
                                .setOnClickListener(listener);
                        ButterKnife.findById(contentView, R.id.tv_cancel)
                                .setOnClickListener(listener);
                        bottomDialog.show();
                    } else {
                        showMessage("获取失败，请稍后重试");
                    }
                }else if(getTag2() == 3){

                    // Deletion: on success the item is removed.
                    BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                    if(baseBean != null && baseBean.getCustomStatus() ==1){
                        // Removed by object rather than by index, so the clicked item goes even if
                        // positions changed since the click.
                        commodities.remove(entity);
                        CommodityManageAdapter.this.notifyDataSetChanged();
                        showMessage("删除商品成功！");
                        // After the last item is deleted the flipper switches to child 2, the same
                        // view used when a load returns nothing.
                        if(commodities.size() <=0 ){
                            vfCommodityManage.setDisplayedChild(2);
                        }
                    }else{
                        showMessage("删除失败！");
                    }
                }
            }
        }

        /**
         * Shares the product's promotion URL to a WeChat chat or to Moments, using the product
         * name as both title and description.
         */
        private class ShareClickListener implements View.OnClickListener {
            private BottomDialog dialog;
            private CommodityListResultEntity entity;
            private String shareUrl;

            public ShareClickListener(BottomDialog dialog, CommodityListResultEntity entity,
                                      String URL) {
                this.dialog = dialog;
                this.entity = entity;
                shareUrl = URL;
            }

            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: 分享====================" + shareUrl);
                // Dismissed first for every button, including cancel.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_wechat:
                        // Without a picture URL the launcher icon resource is sent as the
                        // thumbnail instead.
                        if (TextUtils.isEmpty(entity.getPictureUrl())) {
                            ShareHelper.shareToWeixin(context, entity.getName(), entity.getName(), shareUrl, R.mipmap.ic_launcher);
                        } else {
                            ShareHelper.shareToWeixin(context, entity.getName(), entity.getName(), shareUrl, entity.getPictureUrl());
                        }
                        break;
                    case R.id.tv_wechat_friend:
                        if (TextUtils.isEmpty(entity.getPictureUrl())) {
                            ShareHelper.shareToWeixinCircle(context, entity.getName(), entity.getName(), shareUrl, R.mipmap.ic_launcher);
                        } else {
                            ShareHelper.shareToWeixinCircle(context, entity.getName(), entity.getName(), shareUrl, entity.getPictureUrl());
                        }
                        break;
                    case R.id.tv_cancel:
                        break;
                }
            }
        }
    }

    /**
     * Receives every page request made by requestPage; getTag2() holds the mode passed there and
     * selects replace (MODE_MANAGE) or append (MODE_SEARCH_RESULT).
     */
    private class CommodityListHandler extends BaseResponseHandler {

        public CommodityListHandler(Context context, boolean showProgressDialog) {
            super(context, showProgressDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // The literal 1 equals MODE_MANAGE: a failed fresh load shows child 2 and ends any
            // running refresh.
            if (getTag2() == 1) {
                vfCommodityManage.setDisplayedChild(2);
                if (refreshing) {
                    refreshView.refreshFinish(0);
                    refreshing = false;
                }
            } else if (getTag2() == MODE_SEARCH_RESULT) {
                // A failed load-more only closes the footer and keeps the current items.
                refreshView.loadMoreFinish(0);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Clears the in-flight mark set by onLoadMore so a later pull-up can request again.
            noMorePages = false;
        }

        @Override
        protected void handleResponse(String response) {
            CommodityList commodityList = AndroidUtils.parseJsonObject(response,
                    CommodityList.class);
            if (getTag2() == MODE_MANAGE) {// 商品管理获取数据
                // Any of these counts as no data: unparsable body, status other than 1, total 0,
                // or a missing or empty result list.
                if (commodityList == null || commodityList.getCustomStatus() != 1 ||
                        commodityList.getTotal() == 0 || commodityList.getResult() == null ||
                        commodityList.getResult().isEmpty()) {
                    vfCommodityManage.setDisplayedChild(2);
                    if (refreshing) {
                        refreshView.refreshFinish(0);
                        refreshing = false;
                    }
                } else {
                    // A fresh load replaces the items; every MODE_MANAGE request in this class
                    // asks for page 0, so pageIndex then becomes 1.
                    commodities.clear();
                    vfCommodityManage.setDisplayedChild(1);
                    commodities.addAll(commodityList.getResult());
                    adapter.notifyDataSetChanged();
                    pendingLoad = false;
                    pageIndex++;
                    if (refreshing) {
                        refreshView.refreshFinish(0);
                        refreshing = false;
                    }
                }
            } else if (getTag2() == MODE_SEARCH_RESULT) {// 上拉加载数据
                // An empty append means the end of the list: pull-up stays disabled until
                // onRefresh re-enables it.
                if (commodityList == null || commodityList.getCustomStatus() != 1 ||
                        commodityList.getTotal() == 0 || commodityList.getResult() == null ||
                        commodityList.getResult().isEmpty()) {
                    showMessageResource(R.string.not_next_page);
                    noMorePages = true;
                    refreshView.setPullUpEnable(false);
                    refreshView.loadMoreFinish(0);
                } else {
                    // Appends after the existing rows and advances pageIndex for the next pull-up.
                    commodities.addAll(commodityList.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                    refreshView.loadMoreFinish(0);
                }
            }
        }
    }
}
