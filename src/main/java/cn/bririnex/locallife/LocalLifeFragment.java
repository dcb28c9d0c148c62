/*
 * Shows nearby sellers: a category grid on top and a paged, pull-to-refresh seller list below,
 * both driven by a location fix. Startup runs initData, which starts the locator, and then
 * initViews, which sets the adapters and requests categories. Either the location callback or the
 * category reply can then load the first seller page. Every HTTP reply goes to a
 * ListResponseHandler that branches on a load tag (1 categories, 2 first page, 3 next page) and
 * updates the shared lists, pageIndex and the flipper. Seller requests are sent only once
 * currentLocation is set.
 */
package cn.bririnex.locallife;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.baidu.BaiduLocator;
import cn.bririnex.beans.IndexCityBean;
import cn.bririnex.beans.IndustryCategoryBean;
import cn.bririnex.beans.LocalLifeListBean;
import cn.bririnex.beans.LocalLifeParamsBean;
import cn.bririnex.home.SellerSearchActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;

import com.baidu.location.BDLocation;
import com.loopj.android.http.RequestParams;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边
 */

public class LocalLifeFragment extends BaseFragment implements XListView.IXListViewListener {

    private static final String TAG = LocalLifeFragment.class.getSimpleName();

    @Bind(R.id.gv_local_life_class)
    GridView gvLocalLifeClass;
    @Bind(R.id.xlv_vicinity_local_life)
    XListView xlvVicinityLocalLife;
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;
    /**
     * Child 1 is shown when a first seller page loads successfully, and child 2 after any failed
     * request.
     */
    @Bind(R.id.vf)
    ViewFlipper vf;

    private CategoryAdapter categoryAdapter;
    private VicinityAdapter vicinityAdapter;

    private BaiduLocator locationManager; //百度定位

    private ListResponseHandler responseHandler; //http结果处理

    private static final int REQUEST_CITY = 1;

    /**
     * Filled with the current city and coordinates just before seller search is opened.
     */
    LocalLifeParamsBean searchParams;//搜索的参数

    private List<IndustryCategoryBean.ResultEntity> categories = new ArrayList<>(); //本地生活的分类
    private List<LocalLifeListBean.ResultEntity> sellers = new ArrayList<>(); //周边的商户列表

    /**
     * Null until the first usable fix arrives. Every seller request path checks it, so nothing
     * loads before locating succeeds.
     */
    BDLocation currentLocation = null; //当前的位置

    private int pageSize = 5; //页大小
    /**
     * Sent as is with each request. It is reset to 0 for a first page, set to 1 after a first page
     * loads, and raised by one after each non-empty next page. So the second request asks for page
     * 1 and the third for page 2.
     */
    private int pageIndex = 0;
    /**
     * Set only when a first seller page arrives with success status, and never cleared.
     */
    private boolean hasLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_life, container, false);
        // Fills the @Bind fields that initData and initViews use, so both must run after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs first, so the item listeners and the locator exist before the adapters are
        // attached and categories are requested.
        initData();
        initViews();
    }

    @Override
    protected void initViews() {
        xlvVicinityLocalLife.setPullLoadEnable(true);
        xlvVicinityLocalLife.setPullRefreshEnable(true);

        // Created once and kept, so one handler instance serves every seller list load tag.
        if (responseHandler == null) {
            responseHandler = new ListResponseHandler(getActivity(), false);
        }

        if (searchParams == null) {
            searchParams = new LocalLifeParamsBean();
        }
        setupCategoryGrid();
        setupVicinityList();

        requestCategories();
    }

    @Override
    protected void initData() {

        gvLocalLifeClass.setOnItemClickListener(new IndustryItemClickListener(this));
        xlvVicinityLocalLife.setOnItemClickListener(new LocalLifeItemClickListener(this));

        locationManager = new BaiduLocator(getActivity().getApplicationContext());
        locationManager.setCallback(new LocationResultCallback());
        // The first fix may arrive before or after the category reply; either path loads the first
        // seller page.
        locationManager.startLocation();

        xlvVicinityLocalLife.setXListViewListener(this);
    }

    private void setupCategoryGrid() {
        if (categoryAdapter == null) {
            categoryAdapter = new CategoryAdapter();
        }
        gvLocalLifeClass.setAdapter(categoryAdapter);
    }

    private void setupVicinityList() {
        if (vicinityAdapter == null) {
            vicinityAdapter = new VicinityAdapter();
        }
        xlvVicinityLocalLife.setAdapter(vicinityAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationManager != null) {
            locationManager.stopLocation();
        }
        // After unbinding, the bound view fields are null. That is why callbacks arriving later
        // check tvLocationCity, vf or xlvVicinityLocalLife before using them.
        ButterKnife.unbind(this);
    }

    /**
     * Its tag-1 reply refills categories and, when a location is known, also reloads the first
     * seller page.
     */
    private void requestCategories() {

        RequestParams params = new RequestParams();
        params.put("Level", 1);

        // A handler of its own, so a seller list request sent meanwhile cannot retag this reply.
        ApiClient.get("http://shop-api.example/api/OfflineShopIndustry", params, new ListResponseHandler(getActivity(), false), 1);
    }

    /**
     * Drops the request when currentLocation is null, so a city picked before any fix loads
     * nothing. Otherwise it forwards the arguments, including any zero coordinates, unchanged.
     */
    private void loadLocalLifeList(String city, double log, double lat, int loadTag) {
        if (currentLocation != null) {
            Log.e(TAG, "requestLocalLifeList: 本地生活。。。。。。。。。");
            //定位成功
            requestLocalLife(city, log, lat, loadTag);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // hasLoaded tracks the seller list, but this repeats the category request; its tag-1 reply
        // is what reloads the first seller page.
        if (isVisibleToUser && !hasLoaded) {
            requestCategories();
        }
    }

    /**
     * Reads pageSize and pageIndex from the fields, so callers must set pageIndex before calling.
     */
    private void requestLocalLife(String city, double log, double lat, int loadTag) {
        RequestParams params = new RequestParams();
        params.put("cityname", city); //城市
        params.put("Longitude", log); //经度
        params.put("Latitude", lat);  //纬度
        params.put("pagesize", pageSize); //页大小
        params.put("pageindex", pageIndex);//页索引
        params.put("bigIndustryId", "00000000-0000-0000-0000-000000000000"); //行业Id
        params.put("shopname", " "); //商户名称

        Log.e(TAG, "RequestLocalLife: " + params.toString());
        // Goes through the shared handler, which reads loadTag to choose between replacing the
        // list (2) and appending to it (3).
        ApiClient.get("http://shop-api.example/api/OfflineShop", params, responseHandler, loadTag);
    }

    @OnClick({R.id.ll_retry,R.id.tv_location_city, R.id.ll_seller_search_target, R.id.tv_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_location_city:
                // The chosen city comes back in onActivityResult under REQUEST_CITY.
                this.startActivityForResult(new Intent(getActivity(), CityListActivity.class), REQUEST_CITY);
                break;
            case R.id.ll_seller_search_target:
                // Search needs a fix for its coordinates; without one, a toast asks the user to
                // locate first.
                if (currentLocation != null) {
                    searchParams.setCityname(currentLocation.getCity());
                    searchParams.setLatitude(currentLocation.getLatitude());
                    searchParams.setLongitude(currentLocation.getLongitude());
                    openActivityWithObject(SellerSearchActivity.class, "0", searchParams);
                } else {
                    showShortToast("定位不准确，清点击定位进行地理定位");
                }
                break;
            case R.id.tv_location:
                // The new fix arrives in LocationResultCallback, which loads the first page again.
                pageIndex = 0;
                locationManager.startLocation();
                showLongToast("正在定位...");
                break;
            case R.id.ll_retry:
                //重新获取商家列表
                if (currentLocation != null){
                    // Retry reloads the first page with tag 2, replacing the list that was shown.
                    pageIndex = 0;
                    loadLocalLifeList(currentLocation.getCity(), currentLocation.getLongitude(), currentLocation.getLatitude(), 2);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新商户列表
        pageIndex = 0;

        // Without a fix nothing is sent, and stopRefresh is not called here. It runs only in the
        // tag-2 reply or on failure.
        if (currentLocation != null) {
            tvLocationCity.setText(currentLocation.getCity());
            loadLocalLifeList(currentLocation.getCity(), currentLocation.getLongitude(), currentLocation.getLatitude(), 2);
        }
    }

    @Override
    public void onLoadMore() {
        //加载下一页
        if (currentLocation != null) {
            // Sends the current pageIndex, which the last successful load already advanced.
            loadLocalLifeList(currentLocation.getCity(), currentLocation.getLongitude(), currentLocation.getLatitude(), 3);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no data are ignored.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CITY:
                    onCityResult(data);
                    break;
            }
        }
    }

    private void onCityResult(Intent data) {
        // The picked city is read from extra "0" as a serializable city entity; when it is null,
        // nothing changes.
        IndexCityBean.DataEntity city = (IndexCityBean.DataEntity) data.getSerializableExtra("0");
        if (city != null) {
            pageIndex = 0;
            tvLocationCity.setText(city.getName());
            // The picked name is sent with zero coordinates, and the request still goes out only
            // when a fix exists.
            loadLocalLifeList(city.getName(), 0, 0, 2);
        }
    }

    /**
     * Holds the views of one seller row. It is created once per inflated row and stored as that
     * row's tag.
     */
    static class SellerViewHolder {
        @Bind(R.id.iv_seller_pic)
        CustomHWImageView ivSellerPic;
        @Bind(R.id.tv_vicinity_seller_name)
        TextView tvVicinitySellerName;
        @Bind(R.id.tv_vicinity_distance)
        TextView tvVicinityDistance;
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
     * Holds the icon and name of one category cell, reused the same way as the seller row holder.
     */
    static class ViewHolder {
        @Bind(R.id.iv_category_icon)
        ImageView ivCategoryIcon;
        @Bind(R.id.tv_category_name)
        TextView tvCategoryName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //百度定位回调
    private class LocationResultCallback implements BaiduLocator.LocationCallback {

        @Override
        public void onAddressResolved(BDLocation location, String address) {
            Log.e(TAG, "location: " + address);
            int type = location.getLocType();
            // Only GPS, network and offline fixes are used. Any other result type returns early
            // with locating still running, so a later callback can still succeed.
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                return;
            }
            // Locating stops after the first usable fix, so later loads reuse currentLocation
            // until the user taps relocate.
            locationManager.stopLocation();

            pageIndex = 0;
            currentLocation = location;
            loadLocalLifeList(location.getCity(), location.getLongitude(), location.getLatitude(), 2);

            // The view may already be unbound when the fix arrives.
            if (tvLocationCity != null) {
                tvLocationCity.setText(location.getCity());
            }
        }
    }


    //本地生活分类适配器
    private class CategoryAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public CategoryAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            IndustryCategoryBean.ResultEntity industry = categories.get(position);
            ViewHolder holder = null;
            // Cells are recycled: a new cell stores a fresh holder as its tag, and a reused cell
            // hands that holder back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_gv_local_life_category, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BaseApplication.getInstance().getImageLoader().displayImage(industry.getParent().getIcon(), holder.ivCategoryIcon);
            // Each icon side is 15% of screen width, truncated to int; on a 1080-pixel-wide screen
            // that is 162 pixels.
            holder.ivCategoryIcon.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenWidth() * 0.15);
            holder.ivCategoryIcon.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.15);
            holder.tvCategoryName.setText(industry.getParent().getName());

            return convertView;
        }
    }

    /**
     * One handler type serves all three request kinds. The tag read in handleResponse decides
     * which shared list and page state it changes.
     */
    private class ListResponseHandler extends BaseResponseHandler {

        public ListResponseHandler(Context mContext, boolean showDialog) {
            super(mContext,showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // On any failure it shows child 2 and stops both list indicators, but only while the
            // views are still bound.
            if (vf != null) {
                vf.setDisplayedChild(2);
                xlvVicinityLocalLife.stopRefresh();
                xlvVicinityLocalLife.stopLoadMore();
            }
        }

        @Override
        protected void handleResponse(String content) {

            // The call sites pass 1 for categories, 2 for a first seller page and 3 for a next
            // page; these are the values tested here.
            int loadTag = getTag2();
            if (loadTag == 1) {
                Log.e(TAG, "onResponse: category == " + content);
                // The first seller page is requested before the categories are parsed, so it goes
                // out even when the category reply is unusable.
                if (currentLocation != null) {
                    pageIndex = 0;
                    loadLocalLifeList(currentLocation.getCity(), currentLocation.getLongitude(), currentLocation.getLatitude(), 2);
                }
                IndustryCategoryBean ib = AndroidUtils.parseJsonObject(content, IndustryCategoryBean.class);
                // The list is replaced only on success status with a non-empty result. Otherwise
                // any parsed reply shows the server message and the old categories stay.
                if (ib != null && ib.getCustomStatus() == 1 && !ib.getResult().isEmpty()) {
                    categories.clear();
                    categories.addAll(ib.getResult());
                    categoryAdapter.notifyDataSetChanged();
                }  else if (ib != null) {
                    showShortToast(ib.getCustomMessage());
                }
            } else if (loadTag == 2) {
                Log.e(TAG, "onResponse: locallife == " + content);
                LocalLifeListBean bean = AndroidUtils.parseJsonObject(content, LocalLifeListBean.class);
                if (bean != null && bean.getCustomStatus() == 1) {
                    if (vf != null) {
                        vf.setDisplayedChild(1);
                    }
                    hasLoaded = true;
                    sellers.clear();
                    sellers.addAll(bean.getResult());
                    vicinityAdapter.notifyDataSetChanged();
                    // Page 0 is now on screen, so the next load-more asks for page 1.
                    pageIndex = 1;
                } else if (bean != null) {
                    showShortToast(bean.getCustomMessage());
                }
                if (xlvVicinityLocalLife != null) {
                    xlvVicinityLocalLife.stopRefresh();
                }
            } else if (loadTag == 3) {
                Log.e(TAG, "onResponse: locallife == " + content);
                LocalLifeListBean bean = AndroidUtils.parseJsonObject(content, LocalLifeListBean.class);
                if (bean != null && bean.getCustomStatus() == 1) {
                    // An empty page leaves pageIndex unchanged, so another load-more asks for the
                    // same page again.
                    if (bean.getResult().size() > 0){
                        sellers.addAll(bean.getResult());
                        vicinityAdapter.notifyDataSetChanged();
                        pageIndex++;
                    } else {
                        showShortToast("没有下一页了");
                    }
                } else if (bean != null) {
                    showShortToast(bean.getCustomMessage());
                }
                if (xlvVicinityLocalLife != null) {
                    xlvVicinityLocalLife.stopLoadMore();
                }
            }
        }
    }


    //商户列表适配器
    private class VicinityAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public VicinityAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            LocalLifeListBean.ResultEntity seller = sellers.get(position);
            SellerViewHolder holder = null;
            if (convertView == null) {
                // The row is inflated without a parent, so the layout params of its XML root are
                // not applied.
                convertView = inflater.inflate(R.layout.item_vicinity_local_life, null);
                holder = new SellerViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (SellerViewHolder) convertView.getTag();
            }

            if (seller != null) {
                BaseApplication.getInstance().getImageLoader().displayImage(seller.getPictureUrl(), holder.ivSellerPic);
                holder.tvVicinitySellerName.setText(seller.getName());
                // Dashes are removed from the address before the detail is appended: "A-B" plus
                // "12" shows "AB12". A null address shows blank.
                holder.tvSellerAddress.setText(seller.getAddress() != null ? seller.getAddress().replace("-","") + seller.getDetailAddress() : "");
                holder.tvSellerType.setText(seller.getIndustryName());
                // A distance of 350 shows as "350m".
                holder.tvVicinityDistance.setText(seller.getDistance() + "m");
                // The label shows only for discounts strictly between 0 and 10, formatted to one
                // decimal: 8.5 shows "8.5折", while 0 or 10 hides it.
                if (!(seller.getDiscount() >= 10.0) && !(seller.getDiscount() <= 0.0)) {
                    holder.tvSellerDiscount.setVisibility(View.VISIBLE);
                    holder.tvSellerDiscount.setText(String.format("%.1f", seller.getDiscount()) + "折");
                } else {
                    holder.tvSellerDiscount.setVisibility(View.GONE);
                }

                float grade = seller.getGrade();
                // A grade of zero or below hides the rating bar; a positive grade shows it with
                // that rating.
                if (grade <= 0) {
                    holder.rbOfflineGrade.setVisibility(View.GONE);
                } else {
                    holder.rbOfflineGrade.setVisibility(View.VISIBLE);
                    holder.rbOfflineGrade.setRating(grade);
                }

            }

            return convertView;
        }
    }
}
