/*
 * Shows a paged list of sellers for the category passed in the launching intent under extra "0".
 * initViews reads those parameters and asks for the first page. Pulling down calls onRefresh and
 * pulling up calls onLoadMore, and both go through requestSellers, which sends city, coordinates,
 * page size and page index. SellerListResponseHandler receives every reply, replaces or extends
 * the shared sellers list by load type, advances pageIndex, and switches the flipper between the
 * list and child 2. The adapter reads sellers directly and redraws on notifyDataSetChanged.
 */
package cn.bririnex.locallife;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.beans.LocalLifeParamsBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ClassSellerListActivity extends BaseActivity implements XListView.IXListViewListener {

    private static final String LOG_TAG = ClassSellerListActivity.class.getSimpleName();

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.xlv_class_vicinity_local_life)
    XListView xlvClassVicinityLocalLife;
    @Bind(R.id.vf)
    ViewFlipper vf;
    /**
     * Request parameters from the intent. When the extra is missing this stays null, no request is
     * sent and child 2 is shown.
     */
    private LocalLifeParamsBean params;
    /**
     * One handler serves every request; the load type sent with each request tells it whether to
     * replace or append.
     */
    private SellerListResponseHandler responseHandler;
    /**
     * Rows per page, sent as pagesize.
     */
    private int pageSize = 10;
    /**
     * Page requested by the next pull-up. A successful refresh sets it to 1, and each non-empty
     * page appended raises it by one.
     */
    private int pageIndex = 0;
    private SellerListAdapter adapter;
    /**
     * Filled by the response handler and read by the adapter; the shown code only clears and
     * refills it, never replaces it.
     */
    private List<LocalLifeListBean.ResultEntity> sellers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_class_seller_list);
        // initListeners runs first here; it only wires the list view, so it needs nothing that
        // initViews reads.
        initListeners();
        initViews();

    }

    @Override
    protected void initViews() {
        // 获取intent 请求参数
        params = (LocalLifeParamsBean) getIntent().getSerializableExtra("0");
        if (params == null) {
            showMessage("数据有误");
            vf.setDisplayedChild(2);
            // Returning early leaves the adapter unset and sends no request.
            return;
        }
        tvCenter.setText(params.getIndustryName());
        Log.e(LOG_TAG, "init: " + params.toString());

        setupAdapter();
        // Passing false tells the base handler not to show a progress dialog.
        if (responseHandler == null) {
            responseHandler = new SellerListResponseHandler(this, false);
        }

        requestSellers(1);
    }

    // loadType: 1 replaces the list, 2 appends the next page
    private void requestSellers(int loadType) {
        // This local shadows the field, so the intent parameters are reached through this.params.
        RequestParams params = new RequestParams();
        params.put("cityname", this.params.getCityname());
        params.put("Longitude", Double.valueOf(this.params.getLongitude()));
        params.put("Latitude", Double.valueOf(this.params.getLatitude()));
        // A refresh always sends pageindex=0 and a pull-up sends pageIndex. Each successful load
        // raises pageIndex by one, so the pull-up after the first page sends pageindex=1.
        params.put("pagesize", pageSize);
        params.put("pageindex", loadType == 1 ? 0 : pageIndex);
        params.put("bigIndustryId", this.params.getBigIndustryId());
        params.put("shopname", " ");

        Log.e(LOG_TAG, "requestClassSeller: " + this.params.toString());
        Log.e(LOG_TAG, "requestClassSeller: " + params.toString());
        // The load type travels with the request so the handler can tell which kind of load a
        // reply answers.
        ApiClient.get("http://open.payments.example/api/OfflineShop",
                params, responseHandler, loadType);
    }

    private void setupAdapter() {
        // A single adapter, bound to the sellers list, is kept and reused.
        if (adapter == null) {
            adapter = new SellerListAdapter();
        }
        xlvClassVicinityLocalLife.setAdapter(adapter);
    }

    @OnClick(R.id.ll_top_left)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
        // Both pull directions are enabled and routed to onRefresh and onLoadMore on this
        // activity.
        xlvClassVicinityLocalLife.setPullLoadEnable(true);
        xlvClassVicinityLocalLife.setPullRefreshEnable(true);
        xlvClassVicinityLocalLife.setXListViewListener(this);

        xlvClassVicinityLocalLife.setOnItemClickListener(new ClassSellerItemClickListener(this));
    }

    // pull-to-refresh: reload from the first page
    @Override
    public void onRefresh() {
        // A refresh always fetches page 0 and its reply replaces the list; pageIndex stays as it is
        // until then, so a failed refresh leaves the next pull-up on the page after the shown ones.
        requestSellers(1);
    }

    // pull-up: load the next page
    @Override
    public void onLoadMore() {
        requestSellers(2);
    }

    static class SellerViewHolder {
        @Bind(R.id.iv_seller_pic)
        CustomHWImageView ivSellerPic;
        @Bind(R.id.tv_vicinity_seller_name)
        TextView tvVicinitySellerName;
        @Bind(R.id.tv_vicinity_distance)
        TextView tvVicinityDistance;
        @Bind(R.id.iv_item_allow_right)
        ImageView ivItemAllowRight;
        @Bind(R.id.tv_seller_address)
        TextView tvSellerAddress;
        @Bind(R.id.tv_seller_type)
        TextView tvSellerType;
        @Bind(R.id.tv_seller_discount)
        TextView tvSellerDiscount;
        @Bind(R.id.rb_offline_grade)
        RatingBar rbOfflineGrade;

        SellerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class SellerListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public SellerListAdapter() {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return sellers.size();
        }

        @Override
        public Object getItem(int position) {
            return sellers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated and given a holder only when convertView is
            // null; otherwise the holder comes from its tag and every field is rewritten.
            final LocalLifeListBean.ResultEntity item = sellers.get(position);
            SellerViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_vicinity_local_life, null);
                holder = new SellerViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SellerViewHolder) convertView.getTag();
            }

            BaseApplication.getInstance().getImageLoader().displayImage(
                    item.getPictureUrl(), holder.ivSellerPic);
            holder.tvVicinitySellerName.setText(item.getName());
            // Hyphens are dropped from the address and the detail address is appended; "A-B" plus
            // "C" shows "ABC".
            holder.tvSellerAddress.setText(item.getAddress().replace("-", "") + item.getDetailAddress());
            holder.tvSellerType.setText(item.getIndustryName());

            // 设置折扣
            if (item.getDiscount() >= 10d || item.getDiscount() <= 0) {
                holder.tvSellerDiscount.setVisibility(View.GONE);
            } else {
                holder.tvSellerDiscount.setVisibility(View.VISIBLE);
                holder.tvSellerDiscount.setText(item.getDiscount() + "折");
            }
            // The distance is shown as the raw value with "m" appended.
            holder.tvVicinityDistance.setText(item.getDistance() + "m");
            final float grade = item.getGrade();
            // The rating bar is hidden for a grade of zero or below, and visibility is set on both
            // branches for the same recycling reason as the discount.
            if (grade <= 0) {
                holder.rbOfflineGrade.setVisibility(View.GONE);
            } else {
                holder.rbOfflineGrade.setVisibility(View.VISIBLE);
                holder.rbOfflineGrade.setRating(grade);
            }
            return convertView;
        }
    }

    /**
     * 周边商家列表请求回调
     */
    private class SellerListResponseHandler extends BaseResponseHandler {

        /**
         * showProgressDialog is passed on to BaseResponseHandler unchanged.
         */
        public SellerListResponseHandler(Context context, boolean showProgressDialog) {
            super(context, showProgressDialog);
        }

        @Override
        public void onFinish() {
            // Both list indicators are stopped, whichever load type ran, so neither stays
            // spinning.
            super.onFinish();
            xlvClassVicinityLocalLife.stopRefresh();
            xlvClassVicinityLocalLife.stopLoadMore();
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(LOG_TAG, "onResponse: " + response);
            final LocalLifeListBean listBean = AndroidUtils.parseJsonObject(response, LocalLifeListBean.class);
            // A null bean, a status other than 1, or an empty refresh result all switch to child 2
            // and leave the list and pageIndex unchanged.
            if (listBean != null && listBean.getCustomStatus() == 1
                    && (getTag2() == 2 || listBean.getResult().size() > 0)) {
                vf.setDisplayedChild(1);
                // getTag2 is read as the load type the request was sent with: 1 replaces the list,
                // 2 appends to it.
                final int loadType = getTag2();
                if (loadType == 1) {
                    sellers.clear();
                    sellers.addAll(listBean.getResult());
                    adapter.notifyDataSetChanged();
                    // After a refresh only the first page is shown, so the next pull-up asks for
                    // page 1.
                    pageIndex = 1;
                } else if (loadType == 2) {
                    // An empty next page leaves the list and pageIndex unchanged, so a later
                    // pull-up asks for the same page again.
                    if (listBean.getResult().size() > 0) {
                        sellers.addAll(listBean.getResult());
                        adapter.notifyDataSetChanged();
                        pageIndex += 1;
                    }
                }
            } else {
                if (listBean != null) {
                    // The server's message is shown only when the body parsed; an unparsable reply
                    // just switches to child 2.
                    showMessage(listBean.getCustomMessage());
                }
                vf.setDisplayedChild(2);
            }
        }
    }
}
