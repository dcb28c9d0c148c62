/*
 * Shows the current user's shop as a pull-to-refresh list of sections, each holding a grid of
 * goods. Loading is chained: loadShopGoods requests the shop sections with tag 2, and the handler
 * for that response fires loadNewGoods with tag 1 and appends the shop sections. The tag-1
 * response then appends a new-arrivals section and picks the flipper page. storeList is the shared
 * model: every reload path clears it before requesting, and the adapter reads it directly. The
 * fragment also registers for product-added and cart-cleared callbacks, opens the scanner, and
 * turns a scanned shop code into a pay screen.
 */
package cn.bririnex.home;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.MyStoreBean;
import cn.bririnex.beans.ShopNewGoods;
import cn.bririnex.beans.ShopPromotionGoodsListEntity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.PayStatusInfoActivity;
import cn.bririnex.msg.MSGCenterActivity;
import cn.bririnex.saohe.MainActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomGridView;
import cn.bririnex.utils.CustomHWImageView;

import com.loopj.android.http.RequestParams;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yyq.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyStoreFragment extends BaseFragment implements AddedProductToClassificationCommodityListActivity.OnProductAddedListener,PayStatusInfoActivity.ClearCartCallback,
        XListView.IXListViewListener {

    public static final String TAG = MyStoreFragment.class.getSimpleName();

    public static final String APP_DOWNLOAD_URL = "http://fir.im/your_app_id";

    @Bind(R.id.lv_my_store)
    XListView lvMyStore;

    @Bind(R.id.vf_my_store)
    ViewFlipper vfMyStore;

    private StoreAdapter storeAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Rows of the outer list, one per section: shop sections first from the tag-2 response, then
     * the new-arrivals section appended by the tag-1 response. initViews, onRefresh and
     * onProductAdded each clear it before reloading, so sections are not duplicated.
     */
    List<MyStoreBean.ResultEntity> storeList = new ArrayList<>();

    /**
     * 是否需要刷新数据，用作判断标识
     */
    public static boolean needsRefresh = false;
    /**
     * 二维码扫描 请求码
     */
    private static final int REQUEST_SCAN = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_store_fragment, container, false);
        // Must run before initData and initViews, which both use lvMyStore; onDestroyView undoes
        // the binding.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs first so the pull listener and the callbacks are registered before the
        // first load starts.
        initData();
        initViews();

    }

    @Override
    protected void initViews() {

        // Clearing here keeps sections from an earlier view from showing twice when the view is
        // rebuilt and the adapter is reused.
        storeList.clear();
        // The adapter outlives view recreation because the fragment object does; only the list
        // view it is attached to is new.
        if (storeAdapter == null) {
            storeAdapter = new StoreAdapter();
        }
        lvMyStore.setAdapter(storeAdapter);
        // Only pull-to-refresh is enabled, and a pull leads to onRefresh through the listener set
        // in initData.
        lvMyStore.setPullRefreshEnable(true);//可以刷新
        lvMyStore.setPullLoadEnable(false);//不可以加载更多
        loadShopGoods();
    }

    @Override
    protected void initData() {
        //注册监听商品是否增加
        AddedProductToClassificationCommodityListActivity.setProductAddedListener(this);
        //注册当前拉动监听
        lvMyStore.setXListViewListener(this);
        PayStatusInfoActivity.setClearCartCallback(this);
    }

    /**
     * Handles the five views wired by the binder; the search bar and the cloud-library button open
     * the same screen.
     */
    @OnClick({R.id.fl_sao_yi_sao, R.id.fl_msg, R.id.tv_go_cloud_library, R.id.ll_search_target, R.id.iv_action_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_target:
                openActivity(CloudProductLibraryActivity.class);
                break;
            case R.id.tv_go_cloud_library:
                openActivity(CloudProductLibraryActivity.class);
                break;
            case R.id.iv_action_up:
                // Back to top: refreshes the rows, then jumps the list to the first position.
                storeAdapter.notifyDataSetChanged();
                lvMyStore.setSelection(0);
                break;
            case R.id.fl_sao_yi_sao:
                // The scanner's answer comes back to onActivityResult under REQUEST_SCAN.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_SCAN);
                break;
            case R.id.fl_msg:
                openActivity(MSGCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 获取我的店铺新品推荐
     */
    private void loadNewGoods() {
        String url = "http://open.mall.example/api/ShopNewGoods";
        RequestParams params = new RequestParams();
        String shopId = BaseApplication.getInstance().getUserInfo().getShopId();
        params.put("shopID", shopId);
        // The last argument is the tag the handler branches on through getTag2; 1 selects the
        // new-arrivals branch.
        ApiClient.get(url, params, new StoreResponseHandler(getActivity(), false), 1);
    }

    /**
     * 获取我的店铺
     */
    final void loadShopGoods() {
        String url = "http://open.mall.example/api/ShopGoods";
        RequestParams params = new RequestParams();
        String shopId = BaseApplication.getInstance().getUserInfo().getShopId();
        params.put("shopID", shopId);
        // Tag 2 selects the shop-sections branch, which then starts the new-arrivals request, so
        // one call reloads both.
        ApiClient.get(url, params, new StoreResponseHandler(getActivity(), false), 2);
    }

    /**
     * Called through the static listener registered in initData; it rebuilds the sections from
     * scratch.
     */
    @Override
    public void onProductAdded() {
        //清空店铺
        storeList.clear();
        //进行重新网络请求
        loadShopGoods();
    }

    @Override
    public void onCartCleared() {
        // getActivity is null once the fragment is detached, so the tab switch is skipped then;
        // the cast assumes the host is MainActivity.
        MainActivity mMainActivity = (MainActivity) getActivity();
        if (mMainActivity != null) {
            mMainActivity.showPersonalCenterTab();
        }
    }

    /**
     * Triggered by pulling the list. It shows flipper page 0 while the chained requests run, and
     * the response handler later stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        //清空店铺
        storeList.clear();
        //刷新
        vfMyStore.setDisplayedChild(0);
        //进行重新网络请求
        loadShopGoods();
    }


    @Override
    public void onLoadMore() {

    }

    /**
     * Outer adapter with one row per storeList entry. It reads the list live, so anyone changing
     * the list must call notifyDataSetChanged afterwards.
     */
    class StoreAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public StoreAdapter() {
            inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return storeList.size();
        }

        @Override
        public Object getItem(int position) {
            return storeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.e(TAG, "my_store_shop_type_item getView: ");

            MyStoreBean.ResultEntity resultEntity = storeList.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_store_shop_type_item, parent, false);
                // The holder binds its views once for each inflated row, and recycled rows get it
                // back from the view tag.
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvStoreTypeName.setText(resultEntity.getName());
            if (viewHolder.gvMyStoreGoods != null) {
                // A new goods adapter and click listener are built on every bind, so a recycled
                // row always shows the goods of its current section. The goodsAdapter field ends
                // up holding whichever adapter was built last.
                goodsAdapter = new GoodsAdapter(resultEntity.getShopPromotionGoodsList());
                viewHolder.gvMyStoreGoods.setAdapter(goodsAdapter);
                ViewGroup.LayoutParams params = viewHolder.gvMyStoreGoods.getLayoutParams();
                // Grid height is 23 percent of the screen height, truncated: a 1920-pixel screen
                // gives 441.6, so 441 pixels.
                params.height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.23);
                viewHolder.gvMyStoreGoods.setLayoutParams(params);
                viewHolder.gvMyStoreGoods.setOnItemClickListener(new GoodsClickListener(resultEntity.getShopPromotionGoodsList()));
            }
            return convertView;
        }
    }



    /**
     * Inner adapter for one section's goods grid; the list is the section's own and must not be
     * null, since getCount reads its size.
     */
    class GoodsAdapter extends BaseAdapter {
        private List<ShopPromotionGoodsListEntity> goodsList;
        private LayoutInflater inflater;

        public GoodsAdapter(List<ShopPromotionGoodsListEntity> goodsList) {
            inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            this.goodsList = goodsList;
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopPromotionGoodsListEntity goods = goodsList.get(position);
            ViewHolder2 viewHolder2;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.shop_goods_item, parent, false);
                viewHolder2 = new ViewHolder2(convertView);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            String imgUrl = goods.getGoodImageUrl();
            // The image loader fetches the picture into the cell's image view.
            BaseApplication.getInstance().getImageLoader().displayImage(imgUrl, viewHolder2.ivImg);
            viewHolder2.tvGoodsName.setText(goods.getName());
            double amountDouble = goods.getMemberPrice();
            // Prices are shown with two decimals, so 12.5 becomes 12.50.
            String amount = String.format("%.2f", amountDouble);
            double originalPriceDouble = goods.getSalePrice();
            String originalPrice = String.format("%.2f", originalPriceDouble);
            // Each label and its coloured price sit on two lines; Html.fromHtml turns the br tag
            // into a line break and the font tag into a colour span.
            String memberStr = "会员价<br/>" + "<font color='#83267b'>" + amount + "</font>";
            String salePriceStr = "销售价<br/>" + "<font color='#83267b'>" + originalPrice + "</font>";
            Spanned spanned = Html.fromHtml(memberStr);
            Spanned salePriceSpanned = Html.fromHtml(salePriceStr);
            viewHolder2.tvAmount.setText(spanned);
            viewHolder2.tvOriginalPrice.setText(salePriceSpanned);

            return convertView;
        }
    }

    /**
     * Holds the same list as the grid's adapter, so a tapped position maps to the same goods
     * entity.
     */
    class GoodsClickListener implements AdapterView.OnItemClickListener {

        private List<ShopPromotionGoodsListEntity> goodsList;

        public GoodsClickListener(List<ShopPromotionGoodsListEntity> goodsList) {
            this.goodsList = goodsList;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            ShopPromotionGoodsListEntity entity = goodsList.get(position);
            //获取商品的id
            String goodsId = entity.getId();
            // The detail screen receives the id, name and image URL under the keys 0, 1 and 2.
            bundle.putString("0", goodsId);
            bundle.putString("1",entity.getName());
            bundle.putString("2",entity.getGoodImageUrl());
            openActivity(CloudProductDetailActivity.class, bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One class serves both requests, and the tag passed to ApiClient.get decides which branch of
     * handleResponse runs. Responses can arrive after the fragment's view is gone, so the view
     * fields are null-checked.
     */
    class StoreResponseHandler extends BaseResponseHandler {
        public StoreResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
            super.onFailure(statusCode, headers, bytes, throwable);
            if (vfMyStore != null) {
                // Any failed request switches the flipper to page 2.
                vfMyStore.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {
            // Tag 1, new arrivals: this is the last step of a reload, so it decides which flipper
            // page is shown.
            if (getTag2() == 1) {
                if (lvMyStore != null) {
                    lvMyStore.stopRefresh();
                }
                Log.e(TAG, "onResponse:新品推荐 ==== " + response);
                ShopNewGoods sng = AndroidUtils.parseJsonObject(response, ShopNewGoods.class);
                // If the body does not parse, there is neither a toast nor a page change, and the
                // flipper keeps its current page.
                if (sng != null) {
                    if (sng.getCustomStatus() == 1) {
                        // The section is added only when there are goods; it is appended after the
                        // shop sections, so it sits at the bottom of the list.
                        if (!sng.getResult().isEmpty()) {
                            MyStoreBean.ResultEntity resultEntity = new MyStoreBean.ResultEntity();
                            resultEntity.setCustomStatus(1);
                            resultEntity.setName("新品推荐");
                            resultEntity.setShopPromotionGoodsList(sng.getResult());
                            storeList.add(resultEntity);
                            storeAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showShortToast(sng.getCustomMessage());
                    }
                    if (vfMyStore != null) {
                        // Page 1 when any section exists, page 2 otherwise; for example, an empty
                        // shop with no new goods ends on page 2.
                        if (storeList.size() > 0) {
                            vfMyStore.setDisplayedChild(1);
                        } else {
                            vfMyStore.setDisplayedChild(2);
                        }
                    }
                }
            } else if (getTag2() == 2) {
                Log.e(TAG, TAG + "onResponse: 我的店铺 ==== " + response);
                // The second request goes out before this response is parsed, so new arrivals are
                // fetched even when the shop data fails.
                loadNewGoods();
                if (lvMyStore != null) {
                    lvMyStore.stopRefresh();
                }
                MyStoreBean myStoreBean = AndroidUtils.parseJsonObject(response, MyStoreBean.class);
                if (myStoreBean != null && myStoreBean.getCustomStatus() == 1) {
                        // Shop sections are appended to whatever storeList already holds, which is
                        // why callers clear it first.
                        storeList.addAll(myStoreBean.getResult());
                        storeAdapter.notifyDataSetChanged();//我的店铺
                } else {
                    // A null bean means the body did not parse, so a fixed message is shown
                    // instead of the server's.
                    showShortToast(myStoreBean != null ? myStoreBean.getCustomMessage() : "获取数据失败");
                }
            }
        }
    }

    /**
     * 手动显示隐藏fragment时调用
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fires only when a refresh was flagged and the fragment becomes visible; the task is
        // posted 800 ms later on a Handler tied to the calling thread's looper.
        if (needsRefresh && isVisibleToUser) {
            Handler handler = new Handler();
            handler.postDelayed(new MyStoreRefreshTask(this), 800);
        }
    }

    /**
     * ButterKnife binds it in the constructor; there is one holder per inflated section row.
     */
    static class ViewHolder {
        @Bind(R.id.tv_store_type_name)
        TextView tvStoreTypeName;
        @Bind(R.id.gv_my_store_goods)
        CustomGridView gvMyStoreGoods;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One holder per inflated goods cell, bound in the constructor and kept in the cell's tag.
     */
    static class ViewHolder2 {
        @Bind(R.id.iv_img)
        CustomHWImageView ivImg;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_amount)
        TextView tvAmount;
        @Bind(R.id.tv_original_price)
        TextView tvOriginalPrice;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onDestroyView() {
        // After this the fragment holds no destroyed views, and responses that arrive later see
        // the view fields as null.
        super.onDestroyView();
        //解除视图绑定
        ButterKnife.unbind(this);
    }

    /**
     * 处理二维码扫描结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_SCAN) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // result_type 1 carries the decoded text, while 2 means decoding failed.
                if (bundle.getInt("result_type") == 1) {
                    String tempShopId = "tempshopid=";
                    String temp = bundle.getString("result_string");
                    // lastIndexOf finds the final marker, and the shop id is everything after it.
                    // For text ending in tempshopid=42, substring starts at index plus 11, the
                    // marker's length, and yields 42.
                    int index = temp.lastIndexOf(tempShopId);
                    boolean isRight = false;
                    String shopId;
                    // Only text with the expected prefix that also contains the marker counts as a
                    // shop code; anything else leaves isRight false and ends in the rejection
                    // toast.
                    if (temp.startsWith("http://shop.mall.example")&&index!=-1) {
                        shopId = temp.substring(index + tempShopId.length(), temp.length());
                        isRight = true;
                    } else {
                        shopId = temp;
                    }
                    Log.e(TAG, "onActivityResult: " + temp);
                    if (isRight) {
                        //跳到扫码支付页面去
                        openActivityWithString(ScanQRCodePayActivity.class,"0",shopId);
                    } else {
                        showShortToast("您扫描的二维码，不是示例商城平台商户");
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
