/*
 * Searches offline shops by name around the location in the intent extra "0" and shows them in a
 * paged pull-to-refresh list. The search button, pull-to-refresh and load-more all go through
 * requestSearch. It rewrites one shared RequestParams and sends it with request id 1 for refresh
 * or 2 for load more, and the shared callback branches on getTag2() with those values. pageIndex
 * is reset to 0 before each refresh and only grows when a reply brings rows. vf goes to child 1
 * when the search button is pressed, to child 0 when a refresh returns rows, and to child 2
 * otherwise.
 */
package cn.bririnex.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.beans.LocalLifeParamsBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SellerSearchActivity extends BaseActivity implements XListView.IXListViewListener {

    /**
     * Only the search button sets this, so refresh and load-more repeat the last button search.
     */
    String keyword;
    @Bind(R.id.et_search_key)
    EditText etSearchKey;
    @Bind(R.id.xlv_search_local_life)
    XListView xlvSearchLocalLife;
    @Bind(R.id.vf)
    ViewFlipper vf;

    @Bind(R.id.ll_search_target)
    LinearLayout llSearchTarget;

    private static final String TAG = SellerSearchActivity.class.getSimpleName();
    /**
     * Index of the next page to request. It is set back to 0 before a refresh and moved forward
     * only when a reply brings rows.
     */
    int pageIndex = 0;
    private int pageSize = 10;
    private List<LocalLifeListBean.ResultEntity> resultList = new ArrayList<>();
    private ShopListAdapter adapter;
    private LocalLifeParamsBean localLifeParams;
    private RequestParams params;
    private SellerSearchCallback searchCallback;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_seller_search);

        initListeners();
        initViews();
    }

    @Override
    protected void initViews() {
        showKeyboard(etSearchKey);
        // requestSearch dereferences this bean for city and coordinates, so the screen must be
        // started with extra "0".
        localLifeParams = (LocalLifeParamsBean) getIntent().getSerializableExtra("0");

        // One params object is kept for the screen, and each request overwrites the same keys on
        // it.
        if (params == null) {
            params = new RequestParams();
        }
        if (searchCallback == null) {
            searchCallback = new SellerSearchCallback(this, false);
        }
        if (adapter == null) {
            adapter = new ShopListAdapter();
        }
        // The adapter reads resultList directly, so the callback only has to change that list and
        // notify.
        xlvSearchLocalLife.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        xlvSearchLocalLife.setPullRefreshEnable(true);// 设置能否自动刷新
        xlvSearchLocalLife.setPullLoadEnable(true);
        xlvSearchLocalLife.setXListViewListener(this);
        xlvSearchLocalLife.setOnItemClickListener(new SellerSearchItemClickListener(this));
        // Touches on the search-target area and editor actions on the keyword box are each handled
        // by their own listener class, which is given the activity.
        llSearchTarget.setOnTouchListener(new SellerSearchTouchListener(this));
        etSearchKey.setOnEditorActionListener(new SellerSearchEditorActionListener(this));
    }

    @OnClick({R.id.iv_page_back, R.id.tv_search_seller})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_search_seller:
                // Surrounding spaces are trimmed before the keyword is saved for this and later
                // pages.
                keyword = etSearchKey.getText().toString().trim();
                vf.setDisplayedChild(1);
                // A new search always starts from page 0 as a refresh.
                pageIndex = 0;
                requestSearch(1);
                break;
        }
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

    /**
     * @param requestId 1 refreshes the list, 2 loads the next page
     */
    final void requestSearch(int requestId) {
        params.put("pageindex", pageIndex);
        params.put("pagesize", pageSize);
        params.put("bigIndustryId", "00000000-0000-0000-0000-000000000000");
        params.put("cityname", localLifeParams.getCityname());
        params.put("shopname", keyword);
        params.put("Longitude", Double.valueOf(localLifeParams.getLongitude()));
        params.put("Latitude", Double.valueOf(localLifeParams.getLatitude()));

        Log.e(TAG, "requestSearchSeller: " + params.toString());
        // The request id travels with the call, so one callback can tell a refresh reply from a
        // load-more reply.
        ApiClient.get("http://open.mallhost.example/api/OfflineShop", params, searchCallback, requestId);
    }

    // pull-to-refresh callback
    @Override
    public void onRefresh() {
        pageIndex = 0;
        requestSearch(1);
    }

    // load-more callback
    @Override
    public void onLoadMore() {
        // Load-more does not reset the page. For example, after a refresh that returned rows
        // pageIndex is 1, so this asks for page 1, and a non-empty reply moves it to 2.
        requestSearch(2);
    }

    private class SellerSearchCallback extends BaseResponseHandler {

        public SellerSearchCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {

            Log.e(TAG, "onResponse: " + response);
            // Both indicators are stopped on every reply, whichever kind of request it was.
            xlvSearchLocalLife.stopRefresh();
            xlvSearchLocalLife.stopLoadMore();
            LocalLifeListBean LocalLifeListBean = AndroidUtils.parseJsonObject(response, LocalLifeListBean.class);
            // A reply counts as results only with customStatus 1 and, for a refresh, a non-empty
            // result list.
            // Otherwise the server's message, if any, is shown and vf switches to child 2.
            if (LocalLifeListBean != null
                    && LocalLifeListBean.getCustomStatus() == 1
                    && (getTag2() == 2 || LocalLifeListBean.getResult().size() > 0)) {
                switch (getTag2()) {
                    case 1: // refresh
                        vf.setDisplayedChild(0);
                        // A refresh replaces the whole list instead of appending to it.
                        resultList.clear();
                        resultList.addAll(LocalLifeListBean.getResult());
                        Log.e(TAG, "onResponse: size === " + resultList.size());
                        adapter.notifyDataSetChanged();
                        // After a refresh that returned rows, page 0 has been shown, so the next
                        // load-more asks for page 1.
                        pageIndex += 1;
                        break;
                    case 2: // load more
                        if (LocalLifeListBean.getResult().size() > 0) {
                            resultList.addAll(LocalLifeListBean.getResult());
                            adapter.notifyDataSetChanged();
                            pageIndex++;
                        } else {
                            // An empty page leaves pageIndex unchanged, so the next load-more asks
                            // for the same page again.
                            showTip("没有下一页了");
                        }
                        break;
                }
            } else {
                // When the reply could not be parsed, no message is shown and only the flipper
                // changes.
                if (LocalLifeListBean != null) {
                    showTip(LocalLifeListBean.getCustomMessage());
                }
                vf.setDisplayedChild(2);
            }
        }
    }

    private class ShopListAdapter extends BaseAdapter {
        /**
         * The inflater comes from the activity when the adapter is created, which happens in
         * initViews.
         */
        private LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public ShopListAdapter() {

        }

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

            // Reads the row straight from the activity's resultList. Recycled rows reuse their
            // SellerViewHolder from the view tag.
            LocalLifeListBean.ResultEntity result = resultList.get(position);
            SellerViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_vicinity_local_life, null);
                viewHolder = new SellerViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SellerViewHolder) convertView.getTag();
            }
            BaseApplication.getInstance().getImageLoader().displayImage(result.getPictureUrl(), viewHolder.ivSellerPic);
            viewHolder.tvVicinitySellerName.setText(result.getName());
            // The address and the detail address are joined with no separator.
            viewHolder.tvSellerAddress.setText(result.getAddress() + result.getDetailAddress());
            viewHolder.tvSellerType.setText(result.getIndustryName());
            // The discount gets the suffix 折 and the distance gets the suffix "m", added directly
            // to the raw values.
            viewHolder.tvSellerDiscount.setText(result.getDiscount() + "折");
            viewHolder.tvVicinityDistance.setText(result.getDistance() + "m");

            float grade = result.getGrade();
            // A grade of 0 or below hides the rating bar. Both branches set visibility, because a
            // recycled row may still carry the state of an earlier item.
            if (grade <= 0.0f) {
                viewHolder.rbOfflineGrade.setVisibility(View.GONE);
            } else {
                viewHolder.rbOfflineGrade.setVisibility(View.VISIBLE);
                viewHolder.rbOfflineGrade.setRating(grade);
            }
            return convertView;
        }
    }
}
