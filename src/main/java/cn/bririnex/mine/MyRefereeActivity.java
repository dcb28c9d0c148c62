/*
 * Shows the signed-in user's referee list as a paged, pull-to-refresh XListView whose rows expand
 * to show per-referee details. Start-up, refresh, retry and load-more all go through loadData,
 * passing tag 1 for a first page or 2 for a next page, and ListResponseHandler compares getTag2()
 * against those values to replace or append the list. pageIndex, noMoreData and loading are paging
 * state shared between those callers and the handler. Row taps either fetch a referee's details
 * once and cache them on the entity, or toggle an already loaded detail panel.
 */
package cn.bririnex.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.MyReferee;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * 我的推荐人
 */
public class MyRefereeActivity extends BaseActivity implements XListView.IXListViewListener {
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.xlv_common_xlistview)
    XListView xlvCommonXlistview;
    /**
     * Child 0 is shown again on retry, child 1 once a first page arrives with entries, and child 2
     * when a first-page load fails or comes back empty.
     */
    @Bind(R.id.vf_my_team)
    ViewFlipper vfMyTeam;

    private static final String TAG = MyRefereeActivity.class.getSimpleName();

    /**
     * Backing list for the adapter; a first page replaces its contents and each later page is
     * appended, followed by notifyDataSetChanged.
     */
    private List<MyReferee.ResultEntity> referees;
    private MyListAdapter adapter;
    /**
     * Zero-based page number for the next request, advanced only after a page with entries
     * arrives: the first load sends 0 and moves it to 1, a load-more then sends 1 and moves it to
     * 2, and refresh or retry reset it to 0.
     */
    private int pageIndex = 0;
    /**
     * Set when a next-page request returns nothing usable; only a successful first-page load
     * clears it again.
     */
    private boolean noMoreData = false;
    /**
     * Marks a next-page request in flight so repeated load-more gestures do not start another;
     * onFinish clears it for tag 2 requests on success or failure.
     */
    private boolean loading = false;
    private RequestParams params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.my_referee_activity);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        xlvCommonXlistview.setXListViewListener(this);
    }

    @Override
    protected void initData() {
        tvCenter.setText(R.string.my_referee);
        xlvCommonXlistview.setPullLoadEnable(true);
        xlvCommonXlistview.setPullRefreshEnable(true);

        referees = new ArrayList<>();
        adapter = new MyListAdapter();
        xlvCommonXlistview.setAdapter(adapter);
        // Relies on getUserInfo() returning the current user; UserID and pageSize are set once,
        // and loadData overwrites pageIndex before each call.
        params = new RequestParams("UserID", BaseApplication.getInstance().
                getUserInfo().getUserId());
        params.put("pageSize", 10);
        loadData(1);
    }

    /**
     * The page sent is whatever the last reset or increment left in pageIndex.
     */
    private void loadData(int tag) {
        params.put("pageIndex", pageIndex);
        Log.e(TAG, "loadingInfo: " + params.toString());
        ApiClient.get("https://open.shopapp.example/api/MemberDistributionRelationMyGroup", params,
                new ListResponseHandler(context, false), tag);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.iv_retry:
                vfMyTeam.setDisplayedChild(0);
                pageIndex = 0;
                loadData(1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The existing rows stay until the new first page succeeds, when the handler clears and
        // refills the list.
        pageIndex = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // Once noMoreData is set, the load-more indicator stops at once and no request is sent.
        if (noMoreData) {
            xlvCommonXlistview.stopLoadMore();
            showShortToastById(R.string.not_next_page);
        } else if (!loading) {
            loadData(2);
            loading = true;
        }
    }

    class MyListAdapter extends BaseAdapter {
        private LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        private ItemClickListener clickListener = new ItemClickListener();
        /**
         * Expansion is tracked per entity by identity rather than per row view, so getView can
         * restore each row's open or closed state when a recycled view shows another position.
         */
        private Set<MyReferee.ResultEntity> expanded = Collections.newSetFromMap(
                new IdentityHashMap<MyReferee.ResultEntity, Boolean>());

        @Override
        public int getCount() {
            return referees.size();
        }

        @Override
        public Object getItem(int position) {
            return referees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyReferee.ResultEntity referee = referees.get(position);
            ViewHolder holder;
            // A new row is inflated and its holder stored as the tag only when no recycled view is
            // offered.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_referee_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvRefereeList.setText(referee.getLowLevelName());
            BaseApplication.getInstance().getImageLoader().displayImage(
                    referee.getLowLevelImgUrl(), holder.ivRefereeListImg);
            // The detail panel, position and arrow view are stored on the clickable row for the
            // single shared listener; they are rewritten on every bind because a recycled row may
            // now show a different position.
            holder.llMyRefereeListItem.setTag(R.id.key_0, holder.llDetail);
            holder.llMyRefereeListItem.setTag(R.id.key_1, position);
            holder.llMyRefereeListItem.setTag(R.id.key_2, holder.ivXiala);
            holder.llMyRefereeListItem.setOnClickListener(clickListener);

            // The panel is shown only when details are cached and the entity is in the expanded
            // set; every other case hides it with the down arrow, so a reused view never keeps
            // another row's state.
            if(referee.getDetailResultEntity() != null) {
                holder.tvPhoneNumber.setText(referee.getDetailResultEntity().getLowLevelPhone());
                holder.tvSalesAmount.setText(referee.getDetailResultEntity().getLowLevelSalesVolume());
                holder.tvCreateTime.setText(referee.getDetailResultEntity().getLowLevelCreateTime());
                // Formats the scan-code volume to two decimal places, so a volume of 12.5 is shown
                // as 12.50.
                holder.tvShopConsumption.setText(String.format("%.2f",
                        Double.valueOf(referee.getDetailResultEntity().getLowLevelScanCodeVolume())));
                if (expanded.contains(referee)) {
                    holder.llDetail.setVisibility(View.VISIBLE);
                    holder.ivXiala.setBackgroundResource(R.mipmap.icon_sanjiantou);
                } else {
                    holder.llDetail.setVisibility(View.GONE);
                    holder.ivXiala.setBackgroundResource(R.mipmap.icon_xiajiantou);
                }
            } else {
                holder.llDetail.setVisibility(View.GONE);
                holder.ivXiala.setBackgroundResource(R.mipmap.icon_xiajiantou);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_referee_list_img)
            CustomHWImageView ivRefereeListImg;
            @Bind(R.id.tv_referee_list)
            TextView tvRefereeList;
            @Bind(R.id.iv_xiala)
            ImageView ivXiala;
            @Bind(R.id.ll_my_referee_list_item)
            LinearLayout llMyRefereeListItem;
            @Bind(R.id.tv_phone_number)
            TextView tvPhoneNumber;
            @Bind(R.id.tv_sales_amount)
            TextView tvSalesAmount;
            @Bind(R.id.tv_create_time)
            TextView tvCreateTime;
            @Bind(R.id.ll_detail)
            LinearLayout llDetail;
            @Bind(R.id.tv_shop_consumption)
            TextView tvShopConsumption;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Keeps the row views and position captured at click time so the response can open that
         * row's panel.
         */
        class DetailResponseHandler extends BaseResponseHandler {
            private LinearLayout detailLayout;
            private ImageView arrowView;
            private int position;

            public DetailResponseHandler(Context context, boolean showProgress,
                                         LinearLayout detailLayout, ImageView imageView,
                                         int position) {
                super(context, showProgress);
                this.detailLayout = detailLayout;
                this.arrowView = imageView;
                this.position = position;
            }

            @Override
            protected void handleResponse(String response) {
                Log.e(TAG, "onResponse: " + response);
                MyReferee.DetailResultEntity entity = AndroidUtils.parseJsonObject(response,
                        MyReferee.DetailResultEntity.class);
                // A missing response or a status other than 1 shows a failure toast and leaves the
                // row unchanged, so the next tap requests the details again.
                if (entity == null || entity.getCustomStatus() != 1) {
                    MyRefereeActivity.this.showShortToast("获取失败，请稍后重试");
                    return;
                }
                // Caching the details on the entity makes later taps toggle locally instead of
                // fetching.
                referees.get(position).setDetailResultEntity(entity);
                // Toggles from the panel's current visibility and keeps the expanded set in step;
                // notifyDataSetChanged then rebinds rows so the new detail texts appear.
                if (detailLayout.getVisibility() == View.GONE) {
                    detailLayout.setVisibility(View.VISIBLE);
                    arrowView.setBackgroundResource(R.mipmap.icon_sanjiantou);
                    expanded.add(referees.get(position));
                } else {
                    detailLayout.setVisibility(View.GONE);
                    arrowView.setBackgroundResource(R.mipmap.icon_xiajiantou);
                    expanded.remove(referees.get(position));
                }
                adapter.notifyDataSetChanged();
            }
        }

        private class ItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                LinearLayout detailLayout = (LinearLayout) v.getTag(R.id.key_0);
                int position = (int) v.getTag(R.id.key_1);
                ImageView imageView = (ImageView) v.getTag(R.id.key_2);
                // Without cached details a request is sent and the toggle waits for
                // DetailResponseHandler, created here with showProgress true.
                if(referees.get(position).getDetailResultEntity() == null) {
                    RequestParams params = new RequestParams();
                    params.put("ID", referees.get(position).getLowLevelId());
                    params.put("childUserId", referees.get(position).getLowLevelUserId());
                    DetailResponseHandler detailHandler = new DetailResponseHandler(context,
                            true, detailLayout, imageView, position);
                    Log.e(TAG, "onClick: " + params.toString());
                    ApiClient.get("https://open.shopapp.example/api/MemberDistributionRelationMyGroup", params, detailHandler);
                } else {
                    // With details cached the panel toggles directly on the row views, and the
                    // expanded set is updated so getView keeps the state on rebind.
                    if (detailLayout.getVisibility() == View.GONE) {
                        detailLayout.setVisibility(View.VISIBLE);
                        imageView.setBackgroundResource(R.mipmap.icon_sanjiantou);
                        expanded.add(referees.get(position));
                    } else {
                        detailLayout.setVisibility(View.GONE);
                        imageView.setBackgroundResource(R.mipmap.icon_xiajiantou);
                        expanded.remove(referees.get(position));
                    }
                }

            }
        }
    }

    private class ListResponseHandler extends BaseResponseHandler {

        public ListResponseHandler(Context context, boolean showProgress) {
            super(context, showProgress);

        }


        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // 显示错误界面
            MyRefereeActivity.this.showLongToastById(R.string.error);
            // Only a failed first-page load switches to child 2; a failed next page keeps the
            // current list.
            if (this.getTag2() == 1) {
                vfMyTeam.setDisplayedChild(2);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Both indicators are stopped whichever load finished; loading is cleared only for tag
            // 2, the only kind onLoadMore starts.
            xlvCommonXlistview.stopRefresh();
            xlvCommonXlistview.stopLoadMore();
            if (this.getTag2() == 2) {
                loading = false;
            }
        }

        @Override
        protected void handleResponse(String response) {
            MyReferee bean = AndroidUtils.parseJsonObject(response, MyReferee.class);
            if (this.getTag2() == 1) {
                // A null parse, a status other than 1, a total of 0 or an empty result all count
                // as no data.
                if (bean == null || bean.getCustomStatus() != 1 || bean.getTotal() == 0
                        || bean.getResult() == null || bean.getResult().isEmpty()) {
                    vfMyTeam.setDisplayedChild(2);
                } else {
                    // Old rows are cleared only on success, so a refresh that fails or returns
                    // nothing leaves them in the list behind child 2.
                    referees.clear();
                    vfMyTeam.setDisplayedChild(1);
                    referees.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    // A fresh first page allows load-more again, and pageIndex moves past the page
                    // just shown.
                    noMoreData = false;
                    pageIndex++;
                }
            } else if (this.getTag2() == 2) {
                if (bean == null || bean.getCustomStatus() != 1 || bean.getTotal() == 0
                        || bean.getResult() == null || bean.getResult().isEmpty()) {
                    MyRefereeActivity.this.showShortToastById(R.string.not_next_page);
                    // An empty next page is taken as the end of the list; onLoadMore stops
                    // requesting until a first-page load succeeds.
                    noMoreData = true;
                } else {
                    referees.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    pageIndex++;
                }
            }
        }
    }
}
