/*
 * Shows the products of one classification in a pull-to-refresh grid, six per request. It also
 * opens a screen for adding products, picks up a renamed classification, and deletes items after
 * confirmation. Each load sends the classification id, the page size and the current pageIndex.
 * One shared list handler branches on a flag: 1 replaces the list with the first page, 2 appends
 * the next page. The flipper shows child 0 while a reload starts, child 1 for the grid and child 2
 * when a first page fails or is empty. pageIndex, loadingMore and pullDownRefreshing are shared
 * between the pull callbacks and that handler.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.ClassificationCommodityList;
import cn.bririnex.beans.ClassificationManageResultEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.DialogUtil;

import com.baoyz.pg.PG;
import com.loopj.android.http.RequestParams;
import com.zeno.gridviewloadmore.PullToRefreshLayout;
import com.zeno.gridviewloadmore.PullableGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassificationCommodityListActivity extends BaseActivity implements PullToRefreshLayout.OnPullListener {

    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;
    @Bind(R.id.tv_top_right)
    TextView  tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout     rlTopRight;
    @Bind(R.id.tv_center)
    TextView           tvCenter;
    @Bind(R.id.vf_classification_detail)
    ViewFlipper        vfClassificationDetail;
    @Bind(R.id.gv_class_product)
    PullableGridView   gvClassProduct;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Read from the intent under key "0". initData finishes the activity when it is missing, so
     * the other methods use it without a null check.
     */
    private   ClassificationManageResultEntity classification;
    /**
     * Zero-based page sent with each request. It is reset to 0 before every first-page load and
     * incremented only after a page that returns items.
     */
    private   int                              pageIndex      = 0;
    private   boolean                          noMorePages    = false;
    /**
     * True from sending a load-more request until the list handler's onFinish runs.
     */
    private   boolean                          loadingMore    = false;
    /**
     * Built once in initData with the id and a page size of 6. Only pageIndex is overwritten
     * before each request.
     */
    private   RequestParams                    requestParams;
    private   boolean                          pullDownRefreshing;
    private   ListResponseHandler              listHandler;
    private   CommodityAdapter                 adapter;
    /**
     * Backing list for the adapter. A first page replaces it, later pages extend it, and deletes
     * shrink it.
     */
    List<ClassificationCommodityList.ResultEntity> commodities;
    /**
     * Static, so every instance shares it. onResume clears it and restarts from page 0.
     */
    public static boolean shouldReload = false;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initRefresh and initData, because both use view fields that refer to views of
        // this layout.
        super.setContentView(R.layout.classification_commodity_list_activity);
        initRefresh();
        initData();
    }

    @Override
    protected void initRefresh () {
        refreshView.setPullUpEnable(true);
        refreshView.setPullDownEnable(true);
        refreshView.setOnPullListener(this);
    }

    @Override
    protected void initData () {
        classification = getIntent().getParcelableExtra("0");
        if (classification == null) {
            showToast("数据错误，请刷新");
            finish();
        } else {
            tvCenter.setText(classification.getName());
            rlTopRight.setVisibility(View.VISIBLE);
            tvTopRight.setText("添加产品");
            commodities = new ArrayList<>();
            adapter = new CommodityAdapter();
            // The adapter reads commodities on every call, so the list is created before the
            // adapter is attached.
            gvClassProduct.setAdapter(adapter);
            // One handler serves both first-page and load-more requests. The flag given with each
            // request picks its branch.
            listHandler = new ListResponseHandler(context, false);
            requestParams = new RequestParams("classifyID", classification.getId());
            requestParams.put("pageSize", 6);
            loadProducts(1);
        }
    }

    // flag 1 loads the first page, flag 2 appends the next page
    private void loadProducts (int flag) {
        // put replaces the earlier value, so each request carries the current pageIndex.
        requestParams.put("pageIndex", pageIndex);
        // The flag travels with the request, and the handlers compare getTag2() with the same
        // values 1 and 2.
        ApiClient.get("http://api.shop.example/api/ShopPromotionGoods", requestParams, listHandler, flag);
    }

    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.iv_retry:
                vfClassificationDetail.setDisplayedChild(0);
                // Retry, like onResume and onRefresh, starts over at page 0, so the first-page
                // branch replaces the list.
                pageIndex = 0;
                loadProducts(1);
                break;
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.rl_top_right:
                // Passes the classification under the same key "0" that initData reads.
                openActivity(AddedProductToClassificationCommodityListActivity.class, "0", PG.convertParcelable(classification));
                break;
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        if (shouldReload) {
            shouldReload = false;
            vfClassificationDetail.setDisplayedChild(0);
            pageIndex = 0;
            loadProducts(1);
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a new classification name came back
        if (resultCode == ClassificationManageActivity.EDIT_TYPE && data != null && data.getStringExtra("1") != null) {
            // The new name arrives only with a result code equal to the manage screen's EDIT_TYPE
            // and a non-null extra "1".
            tvCenter.setText(data.getStringExtra("1"));
            // Copied back into classification, so a later open of the add screen passes the
            // updated name.
            classification.setName(tvCenter.getText().toString());
        }
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        pageIndex = 0;
        loadProducts(1);
        // A load-more that found no further page turns pull-up off. A pull-down refresh turns it
        // back on.
        refreshView.setPullUpEnable(true);
        // Lets the list handler close the pull-down header once the first-page request ends.
        pullDownRefreshing = true;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // While a load-more is in flight, another pull-up only closes its footer. This keeps the
        // same pageIndex from being requested twice.
        if (!loadingMore) {
            loadProducts(2);
            loadingMore = true;
        } else pullToRefreshLayout.loadMoreFinish(0);
    }

    /**
     * Keeps the six cell views so that a recycled cell skips the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.iv_img)
        CustomHWImageView ivImg;

        @Bind(R.id.tv_commodity_name)
        TextView tvCommodityName;

        @Bind(R.id.tv_class_product_delete_operation)
        TextView tvClassProductDeleteOperation;

        @Bind(R.id.tv_product_earnings)
        TextView tvProductEarning;
        @Bind(R.id.tv_member_price)
        TextView tvMemberPrice;
        @Bind(R.id.tv_retail_price)
        TextView tvRetailPrice;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter over commodities. getItemId returns the position, so an item's id changes after a
     * delete above it.
     */
    class CommodityAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public CommodityAdapter () {
        }

        @Override
        public int getCount () {
            return commodities.size();
        }

        @Override
        public Object getItem (int position) {
            return commodities.get(position);
        }

        @Override
        public long getItemId (int position) {
            return position;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
            ClassificationCommodityList.ResultEntity commodity = commodities.get(position);
            ViewHolder holder;
            // A cell is inflated, and its holder stored as the tag, only when there is no view to
            // reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.classification_commodity_listview_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else holder = (ViewHolder) convertView.getTag();
            BaseApplication.getInstance().getImageLoader().displayImage(commodity.getProductImgUrl(), holder.ivImg);
            holder.tvCommodityName.setText(commodity.getName());

            // Each price line is a label, an HTML line break, and the price in a colored font.
            // Html.fromHtml turns it into styled text.
            String str = "会员价<br/><font color='#83267b'>" + commodity.getMemberPrice() + "</font>";
            holder.tvMemberPrice.setText(Html.fromHtml(str));
            str = "销售价<br/><font color='#83267b'>" + commodity.getUnitPrice() + "</font>";
            holder.tvRetailPrice.setText(Html.fromHtml(str));
            // The commission is read as a double and shown with two decimals inside the earnings
            // string resource; for example, 3.5 becomes 3.50.
            holder.tvProductEarning.setText(getString(R.string.earnings_str, String.format("%.2f", Double.valueOf(commodity.getDistributorCommission()))));

            // The tag is rewritten on every bind, because a reused cell now shows a different
            // item.
            holder.tvClassProductDeleteOperation.setTag(position);
            // A fresh listener is attached on each bind. It hands the clicked view, with its
            // position tag, to the confirm dialog.
            holder.tvClassProductDeleteOperation.setOnClickListener(new DeleteClickListener());
            return convertView;
        }
    }

    /**
     * Asks for confirmation before deleting. The dialog listener receives this listener and the
     * clicked view.
     */
    class DeleteClickListener implements View.OnClickListener {
        final ClassificationCommodityListActivity activity = ClassificationCommodityListActivity.this;

        private DeleteClickListener () {
        }

        @Override
        public void onClick (View v) {
            DialogUtil.showConfirmDialog(ClassificationCommodityListActivity.this, "是否删除商品？",
                    new ClassificationCommodityDeleteDialogListener(this, v));
        }
    }

    /**
     * Handles both load kinds and is created with false for showDialog.
     */
    private class ListResponseHandler extends BaseResponseHandler {
        public ListResponseHandler (Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure (int statusCode, Header[] headers, byte[] response, Throwable error) {
            super.onFailure(statusCode, headers, response, error);
            showErrorToast(R.string.error);
            // A failed first page shows child 2 and, if it came from a pull-down, closes the
            // header. A failed load-more only closes the footer, leaving pageIndex unchanged for
            // the next try.
            if (getTag2() == 1) {
                vfClassificationDetail.setDisplayedChild(2);
                if (pullDownRefreshing) {
                    refreshView.refreshFinish(0);
                    pullDownRefreshing = false;
                }
            } else if (getTag2() == 2) {
                refreshView.loadMoreFinish(0);
            }
        }

        @Override
        public void onFinish () {
            super.onFinish();
            // Cleared after any request on this handler, including first-page loads, so the next
            // pull-up may send again.
            loadingMore = false;
        }

        @Override
        protected void handleResponse (String content) {
            ClassificationCommodityList bean = AndroidUtils.parseJsonObject(content, ClassificationCommodityList.class);
            if (getTag2() == 1) {
                // A page counts only if it parses, has status 1, a non-zero total and a non-empty
                // result. Otherwise the list stays as it was and child 2 is shown.
                if (bean != null && bean.getCustomStatus() == 1 && bean.getTotal() != 0 && bean.getResult() != null && !bean.getResult().isEmpty()) {
                    commodities.clear();
                    vfClassificationDetail.setDisplayedChild(1);
                    commodities.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    noMorePages = false;
                    // After the first page, pageIndex becomes 1, so the next load-more asks for
                    // page 1, then 2, and so on.
                    pageIndex++;

                    if (pullDownRefreshing) {
                        refreshView.refreshFinish(0);
                        pullDownRefreshing = false;
                    }
                } else {
                    vfClassificationDetail.setDisplayedChild(2);
                    if (pullDownRefreshing) {
                        refreshView.refreshFinish(0);
                        pullDownRefreshing = false;
                    }
                }
            } else if (getTag2() == 2) {
                // The same test decides whether another page exists. A reply that fails it is
                // treated as the end of the list.
                if (bean != null && bean.getCustomStatus() == 1 && bean.getTotal() != 0 && bean.getResult() != null && !bean.getResult().isEmpty()) {
                    commodities.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                    refreshView.loadMoreFinish(0);
                } else {
                    showInfoToast(R.string.not_next_page);
                    noMorePages = true;
                    // Pull-up stays off until the next pull-down refresh.
                    refreshView.setPullUpEnable(false);
                    refreshView.loadMoreFinish(0);
                }
            }
        }

    }

    /**
     * Handles the reply to a delete request for the item at position.
     */
    class DeleteResponseHandler extends BaseResponseHandler {
        private int position;

        public DeleteResponseHandler (Context context, boolean showDialog,
                                      int position) {
            super(context, showDialog);
            this.position = position;
        }

        /**
         * This constructor leaves position at 0.
         */
        public DeleteResponseHandler (Context context, int tag2
        ) {
            super(context, tag2);
        }

        @Override
        protected void handleResponse (String content) {
            BaseBean bean = AndroidUtils.parseJsonObject(content, BaseBean.class);
            if (bean != null) {
                if (bean.getCustomStatus() == 1) {
                    ClassificationManageActivity.needRefresh = true;
                    showToast("删除成功");
                    // Removes the entry at the index captured when the handler was built, then
                    // redraws the grid.
                    commodities.remove(position);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast("删除失败，请重试");
                }
            } else {
                showToast("删除失败，请重试");
            }
        }
    }
}
