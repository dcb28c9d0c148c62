/*
 * Shows a paged grid of cloud products for one supplier and lets the user put single products on
 * sale. initData fills a shared CloudProductCondition and requests the first page. Pull-down, the
 * retry control and a category picked in another screen reset pageIndex to 0 and reload, while
 * pull-up requests the next page. Every list reply goes to the single CommodityListHandler, which
 * replaces or appends to the shared commodities list by request tag and switches the ViewFlipper
 * between its children. ProductAdapter renders commodities, and each row's button posts a listing
 * request whose AddResultHandler updates that row's entity and redraws the grid.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.AddedCommodity;
import cn.bririnex.beans.AddedCommodityResultEntity;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CategoryBean;
import cn.bririnex.beans.CloudProductClassificationResultEntity;
import cn.bririnex.beans.CloudProductCondition;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.zeno.gridviewloadmore.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：产品库列表
 * 说 明：产品库列表页面
 */
public class CloudProductLibraryADActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {
    private static final String TAG = CloudProductLibraryADActivity.class.getSimpleName();
    /**
     * Initial merchant industry ID in the query condition, and also the industry ID given to the
     * three fixed classification entries built in initData.
     */
    public static final String EMPTY_ID = "00000000-0000-0000-0000-000000000000";

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.gv_product_library)
    GridView gvProductLibrary;
    @Bind(R.id.vf_added_commodity)
    ViewFlipper vfAddedCommodity;
    /**
     * Backing list for ProductAdapter; CommodityListHandler replaces or appends to it, and the add
     * handlers read entries from it by position; each change is followed by
     * adapter.notifyDataSetChanged().
     */
    private List<AddedCommodityResultEntity> commodities;
    private CloudProductLibraryADActivity.ProductAdapter adapter;
    private CloudProductLibraryADActivity.CommodityListHandler responseHandler;
    /**
     * Reused for every list request; loadCommodities puts the serialized condition under the same
     * key each time, replacing the previous value.
     */
    private RequestParams requestParams;
    /**
     * Query shared by all list requests; after initData only its page index (in loadCommodities)
     * and merchant industry ID (in onActivityResult) change.
     */
    private CloudProductCondition condition = new CloudProductCondition();
    private List<CloudProductClassificationResultEntity> classifications;
    private int pageSize = 0;
    private boolean isRefreshing;
    private boolean isInitialized = false;
    /**
     * Index of the next page to request. It is sent as is and incremented only after a non-empty
     * reply: after page 0 succeeds, a pull-up asks for page 1 and then page 2. A failed or empty
     * reply leaves it unchanged, so the same page is asked for again.
     */
    private int pageIndex = 0;
    private boolean isLoading = false;
    /**
     * Set while a list request started by pull-down or pull-up is pending and cleared in
     * CommodityListHandler.onFinish; onRefresh and onLoadMore use it to turn away overlapping
     * pulls.
     */
    private boolean isLoadingMore = false;
    private String supplierId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.cloud_product_library_ad_activity);
        // initListeners and initData dereference the bound view fields, so they run only after
        // setContentView.
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        refreshView.setOnPullListener(this);
        gvProductLibrary.setOnItemClickListener(new CloudProductLibraryItemClickListener(this));
    }

    @Override
    protected void initData() {
        // Extras key "0" carries the screen title and "1" the supplier ID; without extras
        // supplierId stays null and is still put into the condition.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("0");
            tvCenter.setText(title);
            supplierId = bundle.getString("1");
        }
        MyStoreFragment.needsRefresh = true;
        //产品库分类
        classifications = new ArrayList<>();

        CloudProductClassificationResultEntity resultEntity = new CloudProductClassificationResultEntity();
        resultEntity.setId("0000");
        resultEntity.setIndustryID(EMPTY_ID);
        resultEntity.setIndustryName(getString(R.string.all_product));
        classifications.add(resultEntity);

        resultEntity = new CloudProductClassificationResultEntity();
        resultEntity.setId("1111");
        resultEntity.setIndustryID(EMPTY_ID);
        resultEntity.setIndustryName("供货商");
        classifications.add(resultEntity);

        resultEntity = new CloudProductClassificationResultEntity();
        resultEntity.setId("2222");
        resultEntity.setIndustryID(EMPTY_ID);
        resultEntity.setIndustryName("运营商");
        classifications.add(resultEntity);
        // Both pull directions start enabled; a next-page load that returns no rows turns pull-up
        // off.
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        commodities = new ArrayList<>();
        adapter = new CloudProductLibraryADActivity.ProductAdapter();
        gvProductLibrary.setAdapter(adapter);

        // One handler instance, created without a progress dialog, serves every list request; it
        // tells first-page and next-page replies apart by the tag passed to loadCommodities.
        responseHandler = new CloudProductLibraryADActivity.CommodityListHandler(context, false);
        requestParams = new RequestParams();
        // Initial filters: empty name filters, newest first by CreateTime, limited to the supplier
        // from the extras.
        condition.setMerchantIndustryID(EMPTY_ID);
        condition.setProductName("");
        condition.setOperatorSystemName("");
        condition.setSupplierName("");
        condition.setOrderName("CreateTime");
        condition.setOrderType("Desc");
        condition.setSupplierID(supplierId);
        loadCommodities(1);
    }

    /**
     * Sends the condition with the current pageIndex copied in. The tag decides how
     * CommodityListHandler applies the reply: 1 replaces commodities, 2 appends to them. Callers
     * that want the first page reset pageIndex to 0 before calling.
     */
    private void loadCommodities(int tag) {
        condition.setPageIndex(pageIndex);
        requestParams.put(condition.getClass().getSimpleName(), JSON.toJSONString(condition));
        Log.e(TAG, "loadingInfo: url === http://open.shop.example/api/CloudProduct   ---------   " + JSON.toJSONString(condition));
        ApiClient.get("http://open.shop.example/api/CloudProduct", requestParams, responseHandler, tag);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_retry:
                // Retry: shows flipper child 0 again and reloads from the first page.
                vfAddedCommodity.setDisplayedChild(0);
                pageIndex = 0;
                loadCommodities(1);
                break;
            case R.id.ll_top_left:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode 0 with resultCode 1 is handled. The picked CategoryBean comes under
        // extra "0", and its industry ID becomes the new filter before page 0 is reloaded.
        if (requestCode == 0 && resultCode == 1) {
            CategoryBean category = data.getParcelableExtra("0");
            if (category != null) {
                String merchantIndustryName = category.getIndustryID();
                vfAddedCommodity.setDisplayedChild(0);
                pageIndex = 0;
                condition.setMerchantIndustryID(merchantIndustryName);
                loadCommodities(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pull-down reloads page 0 with replace semantics. It re-enables pull-up because an empty
     * load-more disables it. isRefreshing makes the handler call refreshView.refreshFinish(0) once the reload
     * completes.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh waits while another list request is pending, so the two replies cannot mix.
        if (isLoadingMore) {
            pullToRefreshLayout.refreshFinish(0);
            return;
        }
        // Claims the guard before sending, so a pull-up during the reload is turned away.
        isLoadingMore = true;
        pageIndex = 0;
        loadCommodities(1);
        refreshView.setPullUpEnable(true);
        isRefreshing = true;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Sends the current pageIndex, which already points past the last page loaded. If a pull
        // request is still pending, the indicator is closed at once and nothing is sent.
        if (!isLoadingMore) {
            loadCommodities(2);
            isLoadingMore = true;
        } else {
            pullToRefreshLayout.loadMoreFinish(0);
        }
    }

    /**
     * Holds one grid cell's views, bound in the constructor, and is stored as the cell's tag so a
     * recycled cell skips the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.iv_img)
        CustomHWImageView ivImg;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_member_price)
        TextView tvMemberPrice;
        @Bind(R.id.tv_retail_price)
        TextView tvRetailPrice;
        @Bind(R.id.tv_product_add_operation)
        TextView tvProductAddOperation;
        @Bind(R.id.tv_product_earnings)
        TextView tvProductEarnings;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Renders commodities in the grid, using positions as item IDs. One AddClickListener is shared
     * by all rows and finds its row through the position stored in the button's tag.
     */
    class ProductAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private CloudProductLibraryADActivity.ProductAdapter.AddClickListener clickListener;

        public ProductAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            clickListener = new CloudProductLibraryADActivity.ProductAdapter.AddClickListener();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            CloudProductLibraryADActivity.ViewHolder holder;
            AddedCommodityResultEntity productEntity = commodities.get(position);
            // A new cell is inflated and bound only when there is no recycled view; otherwise the
            // holder saved in the view's tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.added_comodity_listview_item, parent, false);
                holder = new CloudProductLibraryADActivity.ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CloudProductLibraryADActivity.ViewHolder) convertView.getTag();
            }
            BaseApplication.getInstance().getImageLoader().displayImage(productEntity.getPictureUrl(), holder.ivImg);
            holder.tvProductName.setText(productEntity.getProductName());
            // The price goes into HTML so the label and the value sit on separate lines with the
            // value colored; Html.fromHtml turns the markup into styled text.
            String text = "会员价<br/><font color='#83267b'>" + productEntity.getMemberPrice() + "</font>";
            holder.tvMemberPrice.setText(Html.fromHtml(text));
            text = "销售价<br/><font color='#83267b'>" + productEntity.getSalesPrice() + "</font>";
            holder.tvRetailPrice.setText(Html.fromHtml(text));

            // Commission formatted to two decimals, for example 3.5 becomes "3.50", then inserted
            // into the earnings_str resource.
            holder.tvProductEarnings.setText(getString(R.string.earnings_str, String.format("%.2f", productEntity.getDistributorCommission())));

            // Both branches set every property of the button, because the cell may be recycled
            // from a row in the other state. An already listed product gets a disabled button, so
            // it cannot be submitted again.
            if (productEntity.isAdded()) {
                holder.tvProductAddOperation.setBackgroundDrawable(resources.getDrawable(R.drawable.product_add_operation_bg2));
                holder.tvProductAddOperation.setText("已上架");
                holder.tvProductAddOperation.setTextColor(Color.WHITE);
                holder.tvProductAddOperation.setEnabled(false);
            } else {
                holder.tvProductAddOperation.setBackgroundDrawable(resources.getDrawable(R.drawable.product_add_operation_bg));
                holder.tvProductAddOperation.setText("上架");
                holder.tvProductAddOperation.setTextColor(resources.getColor(R.color.base_color));
                holder.tvProductAddOperation.setEnabled(true);
            }
            // The position is stored again on every bind, since a recycled button still carries
            // the position of its previous row.
            holder.tvProductAddOperation.setTag(position);
            holder.tvProductAddOperation.setOnClickListener(clickListener);
            return convertView;
        }

        /**
         * Handles the response to listing one product. The product is taken from commodities at
         * click time, using the position.
         */
        private class AddResultHandler extends BaseResponseHandler {
            private int position;
            private AddedCommodityResultEntity productEntity;

            public AddResultHandler(Context context, boolean showDialog) {
                super(context, showDialog);
            }

            public void setPosition(int position) {
                this.position = position;
                this.productEntity = commodities.get(position);
            }

            @Override
            protected void handleResponse(String response) {
                // A failed parse and a status other than 1 both count as failure; only status 1
                // marks the entity as added and sets MyStoreFragment.needsRefresh.
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                AddedCommodityResultEntity productEntity = this.productEntity;
                if (baseBean != null) {
                    if (baseBean.getCustomStatus() == 1) {
                        showToast("上架成功");
                        productEntity.setIsAdded(true);
                        MyStoreFragment.needsRefresh = true;
                    } else {
                        // On a rejected request the entity's purchase flag is cleared and the
                        // server's message is shown.
                        productEntity.setIsPuPurchase(false);
                        showToast(baseBean.getCustomMessage());
                    }
                } else {
                    productEntity.setIsPuPurchase(false);
                    showToastRes(R.string.added_failed);
                }
                // Redraws the grid so the row's button reflects the updated entity.
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Builds the listing request for the row at the button's tag position from the logged-in
         * user's two IDs and the product ID, with GoodsStatus 2.
         */
        public class AddClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                AddedCommodityResultEntity productEntity = commodities.get((Integer) v.getTag());
                RequestParams requestParams = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                requestParams.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                requestParams.put("key", productEntity.getProductID());
                requestParams.put("GoodsStatus", 2);
                // A new handler is created for each click, with a progress dialog, so every
                // request keeps the entity it was started for.
                CloudProductLibraryADActivity.ProductAdapter.AddResultHandler addResultHandler = new CloudProductLibraryADActivity.ProductAdapter.AddResultHandler(context, true);
                addResultHandler.setPosition((Integer) v.getTag());
                ApiClient.post("http://open.shop.example/api/Goods", requestParams, addResultHandler);
            }
        }
    }

    /**
     * Applies list replies by tag: 1 for first-page loads (initial, retry, category change,
     * pull-down), 2 for next-page loads.
     */
    private class CommodityListHandler extends BaseResponseHandler {
        public CommodityListHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A failed first-page load shows flipper child 2 and closes a pending pull-down. A
            // failed next-page load only closes the pull-up indicator, leaving pull-up enabled and
            // pageIndex unchanged for another try.
            if (getTag2() == 1) {
                vfAddedCommodity.setDisplayedChild(2);
                if (isRefreshing) {
                    refreshView.refreshFinish(0);
                    isRefreshing = false;
                }
            } else if (getTag2() == 2) {
                refreshView.loadMoreFinish(0);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Releases the guard set by onRefresh and onLoadMore from a single place once the
            // request ends, so the next pull can send.
            isLoadingMore = false;
        }

        @Override
        protected void handleResponse(String content) {
            Log.e(TAG, "onResponse: " + content);
            AddedCommodity commodity = AndroidUtils.parseJsonObject(content, AddedCommodity.class);
            if (getTag2() == 1) {
                // A reply counts as a page only when it parses, has status 1, a non-zero total and
                // a non-empty result list; anything else is treated as no products.
                if (commodity != null && commodity.getCustomStatus() == 1 && commodity.getTotal() != 0
                        && commodity.getResult() != null && !commodity.getResult().isEmpty()) {
                    // Clearing before adding makes the reply replace the list, so a pull-down does
                    // not duplicate rows.
                    commodities.clear();
                    vfAddedCommodity.setDisplayedChild(1);
                    commodities.addAll(commodity.getResult());
                    adapter.notifyDataSetChanged();
                    gvProductLibrary.setSelection(0);
                    isLoading = false;
                    // Page 0 is now loaded, so the next pull-up requests page 1.
                    pageIndex++;
                    if (isRefreshing) {
                        refreshView.refreshFinish(0);
                        isRefreshing = false;
                    }
                } else {
                    // No products: child 2 is shown with a hint, and a pending pull-down is still
                    // closed.
                    vfAddedCommodity.setDisplayedChild(2);
                    showHint("没有找到商品");
                    if (isRefreshing) {
                        refreshView.refreshFinish(0);
                        isRefreshing = false;
                    }
                }
            } else if (getTag2() == 2) {
                if (commodity != null && commodity.getCustomStatus() == 1 && commodity.getTotal() != 0
                        && commodity.getResult() != null && !commodity.getResult().isEmpty()) {
                    // Appends below the rows already shown; the scroll position is kept.
                    commodities.addAll(commodity.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                    refreshView.loadMoreFinish(0);
                } else {
                    // An empty next page marks the end: pull-up stays disabled until onRefresh
                    // turns it back on.
                    showToastRes(R.string.not_next_page);
                    refreshView.setPullUpEnable(false);
                    refreshView.loadMoreFinish(0);
                }
            }
        }
    }

}
