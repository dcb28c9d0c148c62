/*
 * Lists goods page by page so the user can pick one to hand back to NewShopkeeperDiaryActivity.
 * Browse mode loads the first page itself and offers a search button, while select mode starts
 * from a list passed in the intent. loadData sends the current condition as JSON through
 * ApiClient. CommodityListHandler then updates the shared commodities list, pageIndex, noMoreData
 * and loadingMore, and switches the ViewFlipper to child 1 for the list or child 2 for an empty or
 * failed first page. Tapping a row's relation view stores that entity in
 * NewShopkeeperDiaryActivity.selectedCommodity and closes the screen.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.CommodityList;
import cn.bririnex.beans.CommodityListResultEntity;
import cn.bririnex.beans.GoodsCondition;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家日记关联商品界面
 */
public class ShopkeeperDiaryRelationCommodityActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * These are the values read from intent extra "0" in initViews; any other value leaves the
     * title unset and loads nothing.
     */
    public static final int MODE_BROWSE = 1;
    public static final int MODE_SELECT = 2;
    /**
     * Both flags are static, so they are shared by every instance and persist until onResume reads
     * and clears them. refreshPending triggers a fresh first-page load and finishPending closes
     * the screen.
     */
    public static boolean refreshPending = false;
    public static boolean finishPending = false;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.lv_commodity_manage)
    XListView lvCommodityManage;
    @Bind(R.id.vf_commodity_manage)
    ViewFlipper vfCommodityManage;
    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    private CommodityListHandler handler;
    private CommodityManageAdapter adapter;
    /**
     * Backing list for the adapter: a refresh replaces its contents and a load-more appends to it,
     * and row positions stored as view tags index into it.
     */
    private List<CommodityListResultEntity> commodities;
    /**
     * One RequestParams is reused for every request; each loadData call puts the condition under
     * the same key, replacing the previous value.
     */
    private RequestParams params;
    private int mode;
    private GoodsCondition condition = new GoodsCondition();
    /**
     * Next page to request. It is 0 before any data and goes up by one after each page that
     * returns items, so a refresh followed by two good load-mores leaves it at 3.
     */
    private int pageIndex = 0;
    /**
     * Set once a load-more returns nothing. onLoadMore() then stops sending requests until a refresh
     * succeeds.
     */
    private boolean noMoreData = false;
    /**
     * Guards against stacked load-more requests. Set in onLoadMore() and cleared in the handler's onFinish
     * on success or failure.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.shopkeeper_diary_relation_commodity_activity);
        bindListeners();
        initViews();
    }

    @Override
    protected void bindListeners() {
        lvCommodityManage.setXListViewListener(this);
    }

    @Override
    protected void initViews() {
        lvCommodityManage.setPullLoadEnable(true);
        lvCommodityManage.setPullRefreshEnable(true);
        commodities = new ArrayList<>();
        adapter = new CommodityManageAdapter();
        lvCommodityManage.setAdapter(adapter);
        // Mode falls back to MODE_BROWSE when the caller puts no int extra "0".
        mode = getIntent().getIntExtra("0", 1);
        handler = new CommodityListHandler(context, false);
        params = new RequestParams();
        // Select mode shows the list passed as parcelable extra "1" at once and sets pageIndex to
        // 1. The first load-more therefore asks for page 1, filtered by the product name taken
        // from extra "2", which is also the title.
        if (mode == MODE_SELECT) {
            tvCenter.setText(getIntent().getStringExtra("2"));
            rlTopRight.setVisibility(View.GONE);
            condition.setProductName(tvCenter.getText().toString());
            CommodityList result = getIntent().getParcelableExtra("1");
            commodities.clear();
            vfCommodityManage.setDisplayedChild(1);
            commodities.addAll(result.getResult());
            adapter.notifyDataSetChanged();
            noMoreData = false;
            pageIndex++;
        } else if (mode == MODE_BROWSE) {
            tvCenter.setText("关联商品");
            rlTopRight.setVisibility(View.VISIBLE);
            ivTopRight.setImageResource(R.mipmap.icon_search);
            condition.setProductName("");
            // Browse mode queries with an empty product name and tag 1, so the reply replaces the
            // list.
            loadData(pageIndex, 1);
        }
    }

    // tag1 为 1 表示刷新，为 2 表示加载下一页
    private void loadData(int pageIndex, int tag1) {
        // The page sent is read from the field pageIndex. The tag1 value goes with the request,
        // and the handler's getTag2() checks use the same 1 and 2 to tell a refresh reply from a
        // load-more reply.
        condition.setPageIndex(this.pageIndex);
        // fastjson serializes the condition, which is sent as a single parameter named after its
        // class, GoodsCondition.
        params.put(condition.getClass().getSimpleName(), JSON.toJSONString(condition));
        ApiClient.get("https://open.merchant-portal.example/api/Goods", params, handler, tag1);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 0; noMoreData stays set until a non-empty first page arrives in
        // handleResponse.
        pageIndex = 0;
        loadData(pageIndex, 1);
    }

    @Override
    public void onLoadMore() {
        // Once a load-more has come back empty, later pulls only stop the footer and repeat the
        // toast, with no request.
        if (noMoreData) {
            lvCommodityManage.stopLoadMore();
            showToast(R.string.not_next_page);
        } else if (!loadingMore) {
            loadData(pageIndex, 2);
            loadingMore = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once: it is cleared before reloading, and the flipper returns to
        // child 0 while page 0 loads.
        if (refreshPending) {
            refreshPending = false;
            vfCommodityManage.setDisplayedChild(0);
            pageIndex = 0;
            loadData(pageIndex, 1);
        }
        // Checked after the refresh flag, so a resume with both flags set still sends the reload
        // before closing.
        if (finishPending) {
            finish();
            finishPending = false;
        }
    }

    /**
     * Dispatches by view id: retry returns to child 0 and reloads page 0, the top-left view closes
     * the screen, and the top-right view opens the search screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_retry:
                vfCommodityManage.setDisplayedChild(0);
                pageIndex = 0;
                loadData(pageIndex, 1);
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                openActivity(SearchRelationCommodityActivity.class);
                break;
        }
    }

    /**
     * Adapter over commodities. Rows are recycled through a ViewHolder stored in each row's tag,
     * and one shared ItemClickListener serves every row.
     */
    class CommodityManageAdapter extends BaseAdapter {

        private LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        private ItemClickListener clickListener = new ItemClickListener();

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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final CommodityListResultEntity commodity = commodities.get(position);

            ViewHolder holder;
            // A row is inflated and bound only when no recycled view is offered; otherwise the
            // holder saved in the tag supplies the views without another lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.shopkeeper_diary_relation_commodity_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BaseApplication.getInstance().getImageLoader().displayImage(commodity.getPictureUrl(), holder.ivImg);
            holder.tvCommodityName.setText(commodity.getName());
            holder.tvCommodityStock.setText(getString(R.string.stock_s, commodity.getCurrentInventory() + ""));
            holder.tvCommoditySalesVolume.setText(getString(R.string.sales_volume, commodity.getSalesVolume() + ""));
            // The price is shown with two decimals: a sale price of 12.5 becomes "12.50" inside
            // the yuan string.
            holder.tvAmount.setText(getString(R.string.yuan, String.format("%.2f", commodity.getSalePrice())));
            // Status 1, 2 and 3 each pick one of three status labels; any other value leaves the
            // text view unchanged.
            if (commodity.getGoodsStatus() == 1) {
                holder.tvEarnings.setText(getString(R.string.status, "待上架"));
            } else if (commodity.getGoodsStatus() == 2) {
                holder.tvEarnings.setText(getString(R.string.status, "已上架"));
            } else if (commodity.getGoodsStatus() == 3) {
                holder.tvEarnings.setText(getString(R.string.status, "已下架"));
            }
            // Stores the row position on the relation view so the shared listener can tell which
            // entity was tapped. It is reset on every getView because recycled views move to new
            // positions.
            holder.tvRelation.setTag(position);
            holder.tvRelation.setOnClickListener(clickListener);

            return convertView;
        }

        public class ItemClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // The chosen entity is passed back through a static field before the screen
                // closes.
                NewShopkeeperDiaryActivity.selectedCommodity = commodities.get((Integer) view.getTag());
                finish();
                // In select mode it also raises finishPending, so the next instance of this
                // activity to resume closes itself as well.
                if (mode == MODE_SELECT) finishPending = true;
            }
        }

        class ViewHolder {
            // 视图控件
            @Bind(R.id.iv_img)
            CustomHWImageView ivImg;
            @Bind(R.id.tv_commodity_name)
            TextView tvCommodityName;
            @Bind(R.id.tv_commodity_stock)
            TextView tvCommodityStock;
            @Bind(R.id.tv_commodity_sales_volume)
            TextView tvCommoditySalesVolume;
            @Bind(R.id.tv_earnings)
            TextView tvEarnings;
            @Bind(R.id.tv_amount)
            TextView tvAmount;
            @Bind(R.id.tv_relation)
            TextView tvRelation;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

    /**
     * Receives both refresh and load-more replies, and its callbacks read and write the activity's
     * list, page counter and flags directly.
     */
    private class CommodityListHandler extends BaseResponseHandler {

        public CommodityListHandler(Context cxt, boolean shouldProgress) {
            super(cxt, shouldProgress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            super.onFailure(statusCode, headers, errorResponse, e);
            // Only a failed refresh switches to child 2; a failed load-more keeps the current
            // list.
            if (getTag2() == 1) {
                vfCommodityManage.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            // Runs after success and after failure, so both pull indicators stop and loadingMore
            // is released either way.
            super.onFinish();
            lvCommodityManage.stopLoadMore();
            lvCommodityManage.stopRefresh();
            loadingMore = false;
        }

        @Override
        protected void handleResponse(String response) {
            CommodityList result = AndroidUtils.parseJsonObject(response, CommodityList.class);
            if (getTag2() == 1) {
                // A reply counts as a page only if parsing succeeded, the custom status is 1, the
                // total is non-zero and the result list is non-empty.
                if (result != null && result.getCustomStatus() == 1 && result.getTotal() != 0 && result.getResult() != null && !result.getResult().isEmpty()) {
                    // A good first page replaces the whole list, clears noMoreData and moves
                    // pageIndex from 0 to 1.
                    commodities.clear();
                    vfCommodityManage.setDisplayedChild(1);
                    commodities.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                    noMoreData = false;
                    pageIndex++;
                } else {
                    vfCommodityManage.setDisplayedChild(2);
                }
            } else if (getTag2() == 2) {
                // A good next page is appended and advances pageIndex. An empty one sets
                // noMoreData, so later load-mores stop locally.
                if (result != null && result.getCustomStatus() == 1 && result.getTotal() != 0 && result.getResult() != null && !result.getResult().isEmpty()) {
                    commodities.addAll(result.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                } else {
                    ShopkeeperDiaryRelationCommodityActivity.this.showToast(R.string.not_next_page);
                    noMoreData = true;
                }
            }
        }

    }

}
