/*
 * Shows a paged grid of catalogue products above a strip of advertisements, and lets the user
 * sort, filter by category and list a product. One shared CloudProductCondition plus pageIndex
 * drive every product request. Sort, category result, retry and pull-down reset pageIndex to 0 and
 * load with status 1; pull-up loads with status 2. ProductResponseHandler branches on getTag2() to
 * replace or append to commodities, and advances pageIndex only on success. It also switches
 * vfAddedCommodity between child 0 (set when a reload starts), 1 (data) and 2 (empty or failed).
 * Ads are fetched separately into four image slots.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.AddedCommodity;
import cn.bririnex.beans.AddedCommodityResultEntity;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CategoryBean;
import cn.bririnex.beans.CloudProductClassificationResultEntity;
import cn.bririnex.beans.CloudProductCondition;
import cn.bririnex.beans.ProductLibraryAdBean;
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
 * 云产品库
 */
public class CloudProductLibraryActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {
    private static final String tag = CloudProductLibraryActivity.class.getSimpleName();
    /**
     * Default for the merchant industry and supplier IDs in condition, and the industry ID of all
     * three preset classification entries.
     */
    public static final String emptyUuid ="00000000-0000-0000-0000-000000000000";

    /**
     * Rows of the sort popup, in this order. Handling a picked row is left to
     * SortItemClickListener.
     */
    public static final String[] sortOptions = {"新品", "收益", "价格"};

    @Bind(R.id.vf_search)
    ViewFlipper vfSearch;//每当触碰搜索图标的时候，视图对应的改变
    @Bind(R.id.et_search)
    EditText etSearch;//搜索输入框
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;//头部
    /**
     * A single query object shared by all loads. Each load serializes its current state, so a sort
     * or category chosen once stays in force for later pages and refreshes.
     */
    CloudProductCondition condition = new CloudProductCondition();

    /**
     * Holds the three preset entries built in initViews, with ids 0000, 1111 and 2222.
     */
    private List<CloudProductClassificationResultEntity> classifications;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.iv_pic1)
    CustomHWImageView ivPic1;
    @Bind(R.id.iv_pic2)
    CustomHWImageView ivPic2;
    @Bind(R.id.iv_pic3)
    CustomHWImageView ivPic3;
    @Bind(R.id.iv_pic4)
    CustomHWImageView ivPic4;
    @Bind(R.id.ll_ad_layout)
    LinearLayout llAdLayout;
    @Bind(R.id.gv_product_library)
    GridView gvProductLibrary;
    @Bind(R.id.vf_added_commodity)
    ViewFlipper vfAddedCommodity;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    int  mode = 0;
    boolean initialized = false;//是否初始化
    /**
     * Page number sent with the next product request. Fresh loads reset it to 0 and each
     * successful response increments it. So after the first page arrives it is 1, and the next
     * pull-up asks for page 1.
     */
    int pageIndex = 0;
    /**
     * Backing list for the adapter. A status-1 success replaces it and a status-2 success extends
     * it. Cell positions and click tags index into it.
     */
    private List<AddedCommodityResultEntity> commodities;
    /**
     * Set only by the pull-down callback, so sort, category and retry loads leave refreshView.refreshFinish(0)
     * uncalled.
     */
    private boolean pendingRefresh;

    private ProductAdapter adapter;
    /**
     * One handler shared by every product request, created with the waiting dialog off.
     */
    private ProductResponseHandler responseHandler;

    /**
     * Reused for every product request. Each load overwrites its single condition entry with fresh
     * JSON.
     */
    private RequestParams params;
    private boolean dataEmpty = false;
    /**
     * Stops overlapping pull-up loads. onLoadMore sets it and ProductResponseHandler.onFinish
     * clears it.
     */
    private boolean loadingMore = false;

    TextView.OnEditorActionListener searchActionListener = new CloudProductSearchActionListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindListeners and initViews, because both call methods on
        // the bound view fields.
        super.setContentView(R.layout.cloud_product_library_activity);
        bindListeners();
        initViews();
    }

    @Override
    protected void bindListeners() {
        refreshView.setOnPullListener(this);//设置监听
        etSearch.setOnEditorActionListener(searchActionListener);//设置监听，当用户输入条件的时候
        gvProductLibrary.setOnItemClickListener(new ProductItemClickListener(this));//列表item点击事件

    }

    @Override
    protected void initViews() {
        tvCenter.setText("云产品库");
        tvTopRight.setText("全部分类");
        rlTopRight.setVisibility(View.VISIBLE);//按钮无隐藏
        // Sets the static flag every time this screen starts. A successful listing sets it again.
        MyStoreFragment.needsRefresh = true;//我的店铺刷新
        classifications = new ArrayList<>();
        // Three preset classification entries that differ only in id and name.
        CloudProductClassificationResultEntity entity = new CloudProductClassificationResultEntity();
        entity.setId("0000");
        entity.setIndustryID(emptyUuid);
        entity.setIndustryName(getString(R.string.all_product));
        classifications.add(entity);
        entity = new CloudProductClassificationResultEntity();
        entity.setId("1111");
        entity.setIndustryID(emptyUuid);
        entity.setIndustryName("供货商");
        classifications.add(entity);
        entity = new CloudProductClassificationResultEntity();
        entity.setId("2222");
        entity.setIndustryID(emptyUuid);
        entity.setIndustryName("运营商");
        classifications.add(entity);
        // Pull-up can later be turned off when a load-more finds nothing. onRefresh turns it back
        // on.
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        commodities = new ArrayList<>();
        adapter = new ProductAdapter();
        gvProductLibrary.setAdapter(adapter);
        // Default query: every filter text is empty and results are ordered by CreateTime
        // descending.
        responseHandler = new ProductResponseHandler(context, false);//响应
        params = new RequestParams();
        //设置默认查询条件
        condition.setMerchantIndustryID(emptyUuid);
        condition.setProductName("");
        condition.setOperatorSystemName("");
        condition.setSupplierName("");
        condition.setOrderName("CreateTime");

        condition.setOrderType("Desc");
        condition.setSupplierID(emptyUuid);
        // Ads and the first product page are requested back to back, with pageIndex still 0.
        loadAdvertisements();//加载默认的广告
        loadProducts(1);
    }

    /**
     * Sorting restarts from page 0 and shows child 0 before reloading. The category and other
     * filters in condition are kept.
     */
    void applySort(String orderBy, String orderType)
    {
        pageIndex = 0;
        vfAddedCommodity.setDisplayedChild(0);

        condition.setOrderName(orderBy);
        condition.setOrderType(orderType);
        loadProducts(1);
    }

    /**
     * Each call uses new empty params and a new AdResponseHandler. The image views are therefore
     * captured fresh on every refresh.
     */
    private void loadAdvertisements() {
       ApiClient.get(
                "http://open.mallcloud.example/api/CloudProductAd",
                new RequestParams(), new AdResponseHandler(this,false));

    }



    /**
     * 加载商品列表
     * @param customStatus 1：首页或刷新，2：加载下一页
     */

    final void loadProducts(int customStatus)
    {
        // The page is copied into condition right before it is serialized, so the request carries
        // whatever pageIndex holds at call time.
        condition.setPageIndex(pageIndex);
        // The whole condition goes as one JSON string under the key "CloudProductCondition". put
        // replaces the value left by the previous load.
        params.put(condition.getClass().getSimpleName(), JSON.toJSONString(condition));
        Log.e(tag, "loadingInfo: " + JSON.toJSONString(condition));
        // customStatus is passed as the fourth argument. The response and failure callbacks tell a
        // first-page load (1) from a next-page load (2) by getTag2().
        ApiClient.get("http://open.mallcloud.example/api/CloudProduct", params, responseHandler, customStatus);
    }

    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.vf_search://触碰搜索图标的时候，
                // Shows the second child of the search flipper, then calls hideKeyboard on the
                // search field.
                vfSearch.setDisplayedChild(1);//触碰的时候出现编辑框，显示第二个标签
                hideKeyboard(etSearch);
                break;
            case R.id.ll_top_left://点击顶部回退
                finish();
                break;
            case R.id.iv_retry://重试


                // Retry uses the same reset as sorting: child 0, page 0, then a status-1 load with
                // condition unchanged.
                vfAddedCommodity.setDisplayedChild(0);

                pageIndex = 0;

                loadProducts(1);
                break;
            case R.id.rl_top_right://这个是按钮：全部分类

                Intent intent = new Intent(this, AllCategoryActivity.class);
                // Request code 0 must match the check in onActivityResult, or the picked category
                // is ignored.
                startActivityForResult(intent, 0);
                break;
        }
    }
    @OnClick(R.id.tv_sort)
    public void sortClick(View view)
    {
        // Builds a new popup on every tap. It is as wide as the screen and 0.4 of the screen width
        // tall, so a 1080-pixel-wide screen gives a 432-pixel-high list.
        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setWidth(BaseApplication.getInstance().getScreenWidth());//宽度
        popup.setHeight((int) (BaseApplication.getInstance().getScreenWidth() * 0.4));//高度
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sortOptions));
        // The up arrow shows on the sort label while the popup is open.
        tvSort.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.icon_up), null);
        popup.setAnchorView(view);
        popup.setBackgroundDrawable(resources.getDrawable(R.drawable.popupwindow_bg));
        popup.setModal(true);
        popup.setDropDownAlwaysVisible(true);
        popup.show();
        // The item listener is attached after show() because ListPopupWindow only creates its list
        // view when shown.
        popup.getListView().setOnItemClickListener(new SortItemClickListener(this, popup));
        popup.setOnDismissListener(new SortDismissListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 0 with result code 1 is handled. The chosen category's IndustryID replaces
        // only merchantIndustryID, and the first page is reloaded.
        if (requestCode == 0 && resultCode == 1) {
            CategoryBean bean = data.getParcelableExtra("0");
            if (bean != null) {
                tvTopRight.setText(bean.getIndustryName());
                String mappingId = bean.getIndustryID();
                vfAddedCommodity.setDisplayedChild(0);
                pageIndex = 0;
                condition.setMerchantIndustryID(mappingId);
                loadProducts(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 这个只要是是列表功能，也就是gridView
     */
    class ProductAdapter extends BaseAdapter {
        private LayoutInflater inflater ;
        private AddClickListener addClickListener;

        public ProductAdapter()
        {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            addClickListener = new AddClickListener();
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
            ViewHolder holder;
            AddedCommodityResultEntity entity = commodities.get(position);
            // Rows are recycled: a new row stores its holder in the view tag, and a reused row
            // reads the holder back from it.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.added_comodity_listview_item, parent, false);
                holder = new ViewHolder(convertView);//布局
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BaseApplication.getInstance().getImageLoader().displayImage(entity.getPictureUrl(), holder.ivImg);
            holder.tvProductName.setText(entity.getProductName());
            // Each price is a label, a line break, then the value in color #83267b. Html.fromHtml
            // turns this into styled text.
            String memberPriceText = "会员价<br/><font color='#83267b'>" + entity.getMemberPrice() + "</font>";
            holder.tvMemberPrice.setText(Html.fromHtml(memberPriceText));
            String retailPriceText = "销售价<br/><font color='#83267b'>" + entity.getSalesPrice() + "</font>";
            holder.tvRetailPrice.setText(Html.fromHtml(retailPriceText));
            // The commission is formatted with two decimals, so 3.5 becomes "3.50", and then
            // inserted into earnings_str.
            holder.tvProductEarnings.setText(getString(R.string.earnings_str,String.format("%.2f",entity.getDistributorCommission())));

            // Both branches set background, text, color and enabled state, because a recycled row
            // still carries the previous product's look.
            if (entity.isAdded()) {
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
            // The row position is kept in the button's tag so the single shared listener knows
            // which product was tapped.
            holder.tvProductAddOperation.setTag(position);
            holder.tvProductAddOperation.setOnClickListener(addClickListener);

            return convertView;
        }

        /**
         * 点击添加class
         */
        public class AddClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {

                // The position comes from the tag set in getView and must still be a valid index
                // into commodities.
                int pos = (int) v.getTag();
                AddedCommodityResultEntity commodityResultEntity = commodities.get(pos);
                RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
                params.put("key", commodityResultEntity.getProductID());
                params.put("GoodsStatus", 2);
                // One handler per click holds the tapped product, so the response updates that product
                // even after the list reloads.
                AddResponseHandler handler = new AddResponseHandler(context, true);
                // setPosition has to run before the post. It captures the entity at that moment,
                // and handleResponse then updates that entity.
                handler.setPosition((int)v.getTag());
                //目标地址
                ApiClient.post("http://open.mallcloud.example/api/Goods", params, handler);
            }

            /**
             * Created with the waiting dialog on, so the user sees progress while the listing
             * request runs.
             */
            private class AddResponseHandler extends BaseResponseHandler {
                private int position;
                private AddedCommodityResultEntity commodityResultEntity;

                public AddResponseHandler(Context context, boolean shouldShowWaitingDialog) {
                    super(context, shouldShowWaitingDialog);
                }

                public void setPosition(int position) {
                    this.position = position;
                    this.commodityResultEntity = commodities.get(position);
                }

                @Override
                protected void handleResponse(String responseBody) {
                    // A status of 1 marks the product as added. Any other status, or a body that
                    // fails to parse, clears its IsPuPurchase flag and shows the server message or
                    // added_failed.
                    BaseBean result = AndroidUtils.parseJsonObject(responseBody, BaseBean.class);
                    if (result != null) {
                        if (result.getCustomStatus() == 1) {
                            showShortToast("上架成功");
                            commodityResultEntity.setIsAdded(true);
                            MyStoreFragment.needsRefresh = true;
                        } else {
                            commodityResultEntity.setIsPuPurchase(false);
                            showShortToast(result.getCustomMessage());
                        }
                    } else {
                        commodityResultEntity.setIsPuPurchase(false);
                        showShortToastById(R.string.added_failed);
                    }
                    // Runs in every outcome so the row's button is redrawn from the updated
                    // entity.
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Static holder for one product cell. Its constructor fills the six fields from the item view.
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
     * 下拉刷新回调
     * @param layout
     */
    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        // Reloads page 0 and turns pull-up back on after an earlier empty load-more. It then sets
        // pendingRefresh so the product response closes the pull-down, and finally reloads the
        // ads.
        pageIndex = 0;
        loadProducts(1);
        refreshView.setPullUpEnable(true);
        pendingRefresh = true;
        loadAdvertisements();
    }

    /**
     * 上拉加载更多回调
     * @param layout
     */
    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // A pull-up made while a load-more is still running is closed right away with
        // loadMoreFinish(0) and sends no request.
        if(!loadingMore){
            loadProducts(2);
            loadingMore = true;
        }else{
            layout.loadMoreFinish(0);
        }

    }

    class AdResponseHandler extends BaseResponseHandler {
        /**
         * Snapshot of the four image slots, taken when the handler is built.
         */
        private ImageView[] adViews = {ivPic1, ivPic2, ivPic3, ivPic4};

        public AdResponseHandler(Context context, boolean shouldShowWaitingDialog) {
            super(context, shouldShowWaitingDialog);
        }

        @Override
        protected void handleResponse(String responseBody) {
            ProductLibraryAdBean productLibraryAdBean = AndroidUtils.parseJsonObject(responseBody, ProductLibraryAdBean.class);
            // Only a parsed body with status 1 shows the ad strip. At most four ads are used: with
            // six, the last two are skipped, and with two, slots three and four keep their earlier
            // image, tag and listener.
            if (productLibraryAdBean != null && productLibraryAdBean.getCustomStatus() == 1) {
                llAdLayout.setVisibility(View.VISIBLE);
                List<ProductLibraryAdBean.ResultEntity> ads = productLibraryAdBean.getResult();
                for (int i = 0; i < ads.size(); i++) {
                    ProductLibraryAdBean.ResultEntity adEntity = ads.get(i);
                    if(i<adViews.length)
                    {
                        ImageView imageView = adViews[i];
                        BaseApplication.getInstance().getImageLoader().displayImage(adEntity.getPictureUrl(), imageView);
                        imageView.setOnClickListener(new AdClickListener());
                        // The tag carries the ad to AdClickListener.
                        imageView.setTag(adEntity);
                    }

                }
            }
            else
            {
                llAdLayout.setVisibility(View.GONE);
            }
        }
    }

    class AdClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the ad screen with the ad's system user name under key "0" and its ID under
            // key "1". A view with no ad tag does nothing.
            String title = "", id = "";
            ProductLibraryAdBean.ResultEntity entity = (ProductLibraryAdBean.ResultEntity) v.getTag();
            if (entity != null) {
                Bundle bundle = new Bundle();
                title = entity.getSystemUserName();
                id = entity.getSystemUserID();
                bundle.putString("0", title);
                bundle.putString("1", id);
                openActivity(CloudProductLibraryADActivity.class, bundle);
            }
        }
    }

    /**
     * Handles every product request, for both first-page and next-page loads.
     */
    private class ProductResponseHandler extends BaseResponseHandler
    {

        public ProductResponseHandler(Context context, boolean shouldShowWaitingDialog) {
            super(context, shouldShowWaitingDialog);
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // A failed first-page load shows child 2 and keeps the current list and page. It ends
            // the pull-down only if a pull-down started it. A failed next-page load just ends the
            // pull-up.
            if(getTag2()==1)
            {
                vfAddedCommodity.setDisplayedChild(2);
                if(pendingRefresh)
                {
                    refreshView.refreshFinish(0);
                    pendingRefresh = false;
                }
            }
            else if(getTag2()==2)
            {
                refreshView.loadMoreFinish(0);
            }
        }
        @Override
        public void onFinish() {
            // onFinish runs after both success and failure, so loadingMore is always cleared and
            // the next pull-up can load.
            super.onFinish();
            loadingMore = false;
        }
        //这里就是对数据逻辑处理了
        @Override
        protected void handleResponse(String responseBody) {
            Log.e(tag, "onResponse: " + responseBody);//

            AddedCommodity commodity = AndroidUtils.parseJsonObject(responseBody, AddedCommodity.class);
            int customStatus = 1;

            if (getTag2() == 1) {
                // Empty covers five cases: no parse, a status other than 1, a total of 0, a null
                // result and an empty result. In all of them commodities and pageIndex stay as
                // they were, and child 2 is shown over them.
                if (commodity == null || commodity.getCustomStatus() != customStatus || commodity.getTotal() == 0 || commodity.getResult() == null || commodity.getResult().isEmpty()) {
                    //刷新的时候没有找到商品
                    vfAddedCommodity.setDisplayedChild(2);
                    showLongToast("没有找到商品");
                    if(pendingRefresh)
                    {
                        refreshView.refreshFinish(0);
                        pendingRefresh = false;
                    }
                    return;
                }

                // Success replaces the list, shows child 1, scrolls to the top and moves pageIndex
                // from 0 to 1.
                commodities.clear();//因为是刷新
                vfAddedCommodity.setDisplayedChild(1);
                commodities.addAll(commodity.getResult());
                adapter.notifyDataSetChanged();
                gvProductLibrary.setSelection(0);
                dataEmpty = false;
                pageIndex++;

                if(pendingRefresh)
                {
                    refreshView.refreshFinish(0);
                    pendingRefresh = false;
                }

            }
            //加载更多
            else if (getTag2() == 2) {
                // An empty next page turns pull-up off until the next pull-down and leaves
                // pageIndex unchanged.
                if (commodity == null || commodity.getCustomStatus() != customStatus || commodity.getTotal() == 0 || commodity.getResult() == null || commodity.getResult().isEmpty()) {
                    showShortToastById(R.string.not_next_page);
                    refreshView.setPullUpEnable(false);//无法加载下一页
                    refreshView.loadMoreFinish(0);
                    return;
                }
                // New items are appended and the page advances, for example from 1 to 2.
                commodities.addAll(commodity.getResult());
                adapter.notifyDataSetChanged();
                pageIndex++;
                refreshView.loadMoreFinish(0);
            }
        }
    }
}
