/*
 * Shows a pageable grid of the shop's goods that can be added to one classification, and posts an
 * add request when a cell's operation area is tapped. initData reads the classification from the
 * intent and sends the first page request. Pull-down refresh, retry and pull-up load share one
 * RequestParams and one ProductListCallback, which tells them apart by tag 1 (first page) or 2
 * (next page). The callback fills the shared products list, advances pageIndex and switches the
 * ViewFlipper: child 1 for content, child 2 on failure or no data. A confirmed add marks the row
 * as added, flags other screens to reload and notifies the static listener.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.AddedProductToClassificationCommodityList;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;

import com.loopj.android.http.RequestParams;
import com.zeno.gridviewloadmore.PullToRefreshLayout;
import com.zeno.gridviewloadmore.PullableGridView;

import java.util.ArrayList;
import java.util.List;

public class AddedProductToClassificationCommodityListActivity extends BaseActivity implements
        PullToRefreshLayout.OnPullListener {
    /**
     * Zero-based index of the next page to request. It grows only after a non-empty page arrives
     * and goes back to 0 on refresh and retry.
     */
    private int pageIndex=0;
    @Bind(R.id.vf_classification_detail)
    ViewFlipper vfClassificationDetail;
    @Bind(R.id.gv_product_manage_add)
    PullableGridView gvProductManageAdd;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private MyListAdapter adapter;
    private ProductListCallback productListCallback;
    /**
     * Backing list shared by the adapter and both callbacks; a first-page result replaces its
     * contents and a next-page result appends to it.
     */
    private List<AddedProductToClassificationCommodityList.ResultEntity> products;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    /**
     * One parameter set reused for every list request; after initData only pageIndex changes, so
     * shopID, pageSize and classifyID stay fixed.
     */
    private RequestParams requestParams;
    private ClassificationManageResultEntity classifciation;
    /**
     * Set when a pull-down starts so that exactly one callback path calls refreshFinish and clears
     * it.
     */
    private boolean refreshing;
    /**
     * Blocks a second load-more while one is in flight; ProductListCallback.onFinish clears it.
     */
    private boolean loadingMore=false;
    /**
     * Static, so it outlives this activity instance; set through setProductAddedListener and
     * called after each confirmed add.
     */
    private static OnProductAddedListener productAddedListener;

    public interface OnProductAddedListener{
        public void onProductAdded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.added_product_to_classification_commodity_list_activity);
        initListeners();
        initData();
    }

    @Override
    protected void initListeners() {
        refreshView.setOnPullListener(this);
    }

    @Override
    protected void initData() {
        // Extra key "0" carries the classification. No request can be built without its ID, so a
        // missing extra closes the screen at once.
        classifciation = getIntent().getParcelableExtra("0");
        if(classifciation==null){
            showShortToast("数据错误，请刷新");
            finish();
            return;
        }
        tvCenter.setText("选择添加");
        // Raises MyStoreFragment's static needsRefresh flag as soon as this screen opens, before
        // any add happens.
        MyStoreFragment.needsRefresh=true;
        refreshView.setPullDownEnable(true);
        refreshView.setPullUpEnable(true);
        products =new ArrayList<>();
        adapter=new MyListAdapter();
        gvProductManageAdd.setAdapter(adapter);
        productListCallback=new ProductListCallback(context,false);
        requestParams=new RequestParams("shopID",BaseApplication.getInstance().getUserInfo().getShopId());
        requestParams.put("pageIndex",pageIndex);
        // Six goods per page; pageIndex counts pages, not items.
        requestParams.put("pageSize", 6);
        requestParams.put("classifyID",classifciation.getId());
        // Tag 1 marks a first-page load, which replaces the list in handleResponse.
        ApiClient.get("http://open.mall.example/api/Goods", requestParams, productListCallback, 1);
    }
    public static void setProductAddedListener(OnProductAddedListener listener){
        productAddedListener=listener;
    }

    class MyListAdapter extends BaseAdapter{
        private LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AddedProductToClassificationCommodityList.ResultEntity result=products.get(position);
            ViewHolder holder=null;
            // Inflates and binds a new cell only when no recycled view is offered; otherwise it
            // reuses the ViewHolder stored as the view's tag.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.classification_add_product_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            BaseApplication.getInstance().getImageLoader().displayImage(result.getProductImgUrl(), holder.ivImg);
            holder.tvCommodityName.setText(result.getProductName());
            // Formats the sale price to two decimals before inserting it into the yuan string, so
            // 12.5 is shown as "12.50" in that template.
            holder.tvAmount.setText(getString(R.string.yuan, String.format("%.2f", result.getSalePrice())));
            // Status 1 shows the add label in the base colour and status 2 shows the added label
            // in white; both use the same background drawable.
            if (result.getStatus() == 1) {
                holder.llAddOperation.setBackgroundDrawable(resources.getDrawable(R.drawable.product_add_operation_bg2));
                holder.tvOperationName.setText("添加");
                holder.tvOperationName.setTextColor(getResources().getColor(R.color.base_color));
            }else if (result.getStatus() == 2) {
                holder.llAddOperation.setBackgroundDrawable(resources.getDrawable(R.drawable.product_add_operation_bg2));
                holder.tvOperationName.setText("已添加");
                holder.tvOperationName.setTextColor(Color.WHITE);
            }
            // A new listener on each bind captures this row's goods ID and position, so a recycled
            // cell posts for the item it now shows.
            holder.llAddOperation.setOnClickListener(new ProductAddClickListener(result.getGoodsID(),position));
            return convertView;
        }

        class ViewHolder {
            //商品图片
            @Bind(R.id.iv_img)
            CustomHWImageView ivImg;
            //商品名称
            @Bind(R.id.tv_commodity_name)
            TextView tvCommodityName;
            //商品价格
            @Bind(R.id.tv_amount)
            TextView tvAmount;
            //添加操作
            @Bind(R.id.ll_class_product_add_operation)
            LinearLayout llAddOperation;
            @Bind(R.id.tv_operation_name)
            TextView tvOperationName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Carries one row's goods ID for the add request and its list position, which the callback
     * uses to mark that row once the server confirms.
     */
    class ProductAddClickListener implements View.OnClickListener{
        private String goodsId;
        private int position;

        public ProductAddClickListener(String goodsId,int position){
            this.goodsId=goodsId;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
            // The add request sends the system user ID, the user ID, the single goods ID as
            // GoodsIDStr and the current classification ID.
            RequestParams params=new RequestParams("systemUserID",BaseApplication.getInstance().getUserInfo().getSystemUserId());
            params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
            params.put("GoodsIDStr",goodsId);
            params.put("classifyID",classifciation.getId());
            ApiClient.post("http://open.mall.example/api/ShopPromotionGoods",params,new AddProductCallback(context, R.string.being_added,position));
        }
    }

    /**
     * Handles top-bar and retry taps; both top-bar IDs close the screen and other IDs are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.ll_top_left:
            case R.id.rl_top_right:
                finish();
                break;
            case R.id.iv_retry:
                // Retry shows flipper child 0 and reloads from page 0 with tag 1, so a good
                // response replaces the list.
                vfClassificationDetail.setDisplayedChild(0);
                pageIndex=0;
                requestParams.put("pageIndex",pageIndex);
                ApiClient.get("http://open.mall.example/api/Goods",requestParams,productListCallback,1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts at page 0 and turns pull-up back on, since an empty next page may have
        // turned it off.
        pageIndex=0;
        requestParams.put("pageIndex",pageIndex);
        ApiClient.get("http://open.mall.example/api/Goods", requestParams, productListCallback, 1);
        refreshView.setPullUpEnable(true);
        // Tells the tag-1 callback to close the pull-down indicator when the response is handled.
        refreshing=true;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // pageIndex already points at the next unloaded page because each successful load
        // increments it. For example, after the first page it is 1, so load-more asks for page 1.
        if(!loadingMore){
            requestParams.put("pageIndex",pageIndex);
            ApiClient.get("http://open.mall.example/api/Goods",requestParams,productListCallback,2);
            loadingMore=true;
        }else{
            // A load is already running, so this gesture's indicator is closed at once and no
            // second request is sent.
            pullToRefreshLayout.loadMoreFinish(0);
        }
    }

    /**
     * One instance serves every list request; getTag2 is compared with the 1 and 2 tags given to
     * ApiClient.get to choose first-page or next-page handling.
     */
    private class ProductListCallback extends BaseResponseHandler{
        public ProductListCallback(Context context, boolean showLoadingDialog) {
            super(context, showLoadingDialog);
        }
        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            showShortToastById(R.string.error);
            // A failed first page shows flipper child 2; a failed next page only closes the
            // load-more indicator and keeps the items already shown.
            if(getTag2()==1)
                vfClassificationDetail.setDisplayedChild(2);
            else if(getTag2()==2)
                refreshView.loadMoreFinish(0);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Cleared after both success and failure so the next pull-up can send a request again.
            loadingMore=false;
            // Closes the pull-down indicator for a tag-1 request still marked refreshing, for
            // example when an empty response left handleResponse without closing it.
            if(getTag2()==1&&refreshing){
                refreshView.refreshFinish(0);
                refreshing=false;
            }
        }

        @Override
        protected void handleResponse(String response) {
            AddedProductToClassificationCommodityList responseBean= AndroidUtils.parseJsonObject(response, AddedProductToClassificationCommodityList.class);
            if(getTag2()==1){
                // A missing body, a status other than 1, a zero total or an empty result all count
                // as no data and show child 2.
                if(responseBean==null||responseBean.getCustomStatus()!=1||responseBean.getTotal() == 0||responseBean.getResult()==null||responseBean.getResult().isEmpty()){
                    vfClassificationDetail.setDisplayedChild(2);
                }else{
                    // The list is cleared only after a good response, so a refresh that fails or
                    // comes back empty leaves the old items in the adapter.
                    products.clear();
                    vfClassificationDetail.setDisplayedChild(1);
                    products.addAll(responseBean.getResult());
                    adapter.notifyDataSetChanged();
                    // After page 0 loads, pageIndex becomes 1, which is the page load-more asks
                    // for next.
                    pageIndex++;
                    if(refreshing){
                        refreshView.refreshFinish(0);
                        refreshing=false;
                    }
                }
            }else if(getTag2()==2){
                // An empty next page means the end: pull-up stays off until a refresh turns it
                // back on.
                if(responseBean==null||responseBean.getCustomStatus()!=1||responseBean.getTotal()==0||responseBean.getResult()==null||responseBean.getResult().isEmpty()){
                    showLongToastById(R.string.not_next_page);
                    refreshView.setPullUpEnable(false);
                    refreshView.loadMoreFinish(0);
                }else{
                    products.addAll(responseBean.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                    refreshView.loadMoreFinish(0);
                }
            }
        }
    }

    /**
     * Handles the reply to one add request and keeps the row position from the cell that sent it.
     */
    private class AddProductCallback extends BaseResponseHandler{
        private int position;
        public AddProductCallback(Context context, int loadingMessageId,int position) {
            super(context, loadingMessageId);
            this.position=position;
        }

        @Override
        protected void handleResponse(String response) {
            BaseBean responseBean=AndroidUtils.parseJsonObject(response,BaseBean.class);
            if(responseBean!=null&&responseBean.getCustomStatus()==1){
                showShortToast("添加成功");
                // Static flags tell the category list screen and the category manage screen to
                // reload their data.
                ClassificationCommodityListActivity.shouldReload=true;
                ClassificationManageActivity.needRefresh=true;
                // Sets the row at the saved position to status 2, which getView then draws as the
                // white added label.
                AddedProductToClassificationCommodityList.ResultEntity en=products.get(position);
                en.setStatus(2);
                adapter.notifyDataSetChanged();
                productAddedListener.onProductAdded();
            }else{
                showShortToast("添加失败，请重试");
            }
        }
    }
}
