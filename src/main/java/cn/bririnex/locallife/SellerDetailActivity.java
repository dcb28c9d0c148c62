/*
 * Shows one seller's details. onCreate sets the layout, registers with EventBus, and sets up the
 * title bar, response handler and picture grid. It then requests the seller by the id passed as
 * extra "0", and a DISCOUNT_UPDATE event repeats that request. ShopDetailResponseHandler parses
 * the reply into shopDetail; when its status is 1, bindShopInfo fills the text, discount, rating
 * and picture list and the ViewFlipper shows child 1, otherwise child 2. onClick reads shopDetail
 * for the map, pay and manage actions, so those taps assume a record has loaded.
 */
package cn.bririnex.locallife;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.baidu.BaiduMapActivity;
import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.ShopDetailBean;
import cn.bririnex.beans.LocationAddressBean;
import cn.bririnex.home.ScanQRCodePayActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.ManagerTrueShopActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellerDetailActivity extends BaseActivity {

    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.iv_top_right)
    ImageView ivTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;
    @Bind(R.id.gv_seller_store_pic)
    GridView gvSellerStorePic;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_seller_type)
    TextView tvSellerType;
    @Bind(R.id.tv_shop_address)
    TextView tvShopAddress;
    @Bind(R.id.ll_seller_address)
    LinearLayout llSellerAddress;
    @Bind(R.id.tv_shop_phone_number)
    TextView tvShopPhoneNumber;
    @Bind(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @Bind(R.id.tv_shop_discount_end_date)
    TextView tvShopDiscountEndDate;
    @Bind(R.id.iv_shop_pic)
    CustomHWImageView ivShopPic;
    @Bind(R.id.vf)
    ViewFlipper vf;
    @Bind(R.id.tv_post_consumer_pay)
    TextView tvPostConsumerPay;
    @Bind(R.id.ll_discount)
    LinearLayout llDiscount;
    @Bind(R.id.rb_offline_grade)
    RatingBar rbOfflineGrade;


    private static final String TAG = SellerDetailActivity.class.getSimpleName();

    /**
     * This exact string must be posted on the default EventBus to make discountUpdate fetch the
     * seller again.
     */
    public static final String DISCOUNT_UPDATE_ACTION = "DISCOUNT_UPDATE";
    private static final int DEFAULT_FLAG = 1;
    private StorePicAdapter storePicAdapter;
    /**
     * Full picture URLs behind the grid; StorePicAdapter reads this list directly, so any change
     * must be followed by notifyDataSetChanged.
     */
    private List<String> storePicUrls = new ArrayList<>();

    private ShopDetailBean shopDetail;
    /**
     * One reusable holder of coordinates, name and address that is handed to the map screen.
     */
    private LocationAddressBean locationAddress;
    private ShopDetailResponseHandler shopDetailHandler;
    private String sellerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_seller_detail);
        // Paired with unregister in onDestroy, so events only arrive while the activity is alive.
        EventBus.getDefault().register(this);
        initData();
        initListeners();
    }

    @Override
    protected void initData() {
        initTitleBar();

        if (shopDetailHandler == null) {
            shopDetailHandler = new ShopDetailResponseHandler(this, false);
        }
        if (locationAddress == null) {
            locationAddress = new LocationAddressBean();
        }

        // The adapter must be attached before any response can reach notifyDataSetChanged in
        // bindStorePics.
        initStorePicGrid();

        sellerId = getIntent().getStringExtra("0");
        // Only an empty string skips the request; a missing extra gives null, which passes this
        // check.
        if (!"".equals(sellerId)) {
            requestSellerDetail(sellerId);
        }
    }

    /**
     * EventBus delivers on the main thread, and any String posted to the default bus reaches this
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void discountUpdate(String action) {
        if (DISCOUNT_UPDATE_ACTION.equals(action)) {
            requestSellerDetail(sellerId);
        }
    }

    /**
     * Sends a GET with the id as parameter; the reply arrives later in shopDetailHandler, so that
     * handler must exist first, as initData ensures.
     */
    private void requestSellerDetail(final String sellerId) {
        RequestParams rp = new RequestParams();
        rp.put("id", sellerId);
        Log.e(TAG, "requestSellerDetail: " + rp.toString());
        ApiClient.get("http://open.localpay.example/api/OfflineShop", rp, shopDetailHandler);
    }

    private void initTitleBar() {
        tvCenter.setText("商家详情");

        // Puts the settings icon at the left of the top-right text, which bindShopInfo sets to 管理
        // only for the owner.
        tvTopRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_true_shop_set, 0, 0, 0);
    }

    private void bindShopInfo(ShopDetailBean shopDetail) {
        BaseApplication.getInstance().getImageLoader().displayImage(
                shopDetail.getShopPicUrl(), ivShopPic);

        tvShopName.setText(shopDetail.getShopName());
        tvSellerType.setText(shopDetail.getSellerType());
        tvShopAddress.setText(shopDetail.getAddress() + shopDetail.getDetailAddress());
        tvShopPhoneNumber.setText(shopDetail.getPhone());

        double discount = shopDetail.getDiscount();
        // Only values strictly between 0 and 10 show the row; for 8.5 the text reads 本店商品折扣价8.5折,
        // while 0 or 10 hide it.
        if (discount <= 0 || discount >= 10) {
            llDiscount.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
            tvShopDiscount.setText("本店商品折扣价"
                    + String.format("%.1f", shopDetail.getDiscount()) + "折");
        }
        // Keeps the part before the first "T", dropping the time of a date-time string. A null
        // date, or one without "T" (indexOf returns -1, so substring throws), is caught and leaves
        // the old text.
        try {
            int indexOf = shopDetail.getDiscountEndDate().indexOf("T");
            tvShopDiscountEndDate.setText("有效期至"
                    + shopDetail.getDiscountEndDate().substring(0, indexOf));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 商家评级
        double offlineGrade = shopDetail.getOfflineGrade();
        // A zero or negative grade hides the stars instead of showing an empty bar.
        if (offlineGrade <= 0) {
            rbOfflineGrade.setVisibility(View.GONE);
        } else {
            rbOfflineGrade.setVisibility(View.VISIBLE);
            rbOfflineGrade.setRating((float) offlineGrade);
        }


        // 我的商家显示管理按钮
        String userId = BaseApplication.getInstance().getUserInfo().getUserId();
        // The shop's owner gets the manage button and no pay button; for others the manage area is
        // gone.
        if (userId.equals(shopDetail.getUserId())) {
            rlTopRight.setVisibility(View.VISIBLE);
            tvTopRight.setText("管理");

            tvPostConsumerPay.setVisibility(View.INVISIBLE);
        } else {
            rlTopRight.setVisibility(View.GONE);
        }

        bindStorePics(shopDetail);
    }

    private void bindStorePics(ShopDetailBean shopDetail) {
        String printPicMainPath = shopDetail.getPicMainPath();
        String spic1 = shopDetail.getStorePic1();
        String spic2 = shopDetail.getStorePic2();
        String spic3 = shopDetail.getStorePic3();
        String spic4 = shopDetail.getStorePic4();

        // Clearing first keeps a reload from DISCOUNT_UPDATE from adding the pictures twice.
        storePicUrls.clear();

        // 第一张图片只对店主显示
        String userId = BaseApplication.getInstance().getUserInfo().getUserId();
        // Store picture 1 is listed only for the owner, and pictures 2 to 4 for everyone. For
        // example, a non-owner with pictures 1 and 3 set sees one cell: the base path plus picture
        // 3.
        if (userId.equals(shopDetail.getUserId()) && isNotEmpty(spic1)) {
            storePicUrls.add(printPicMainPath + spic1);
        }

        if (isNotEmpty(spic2)) {
            storePicUrls.add(printPicMainPath + spic2);
        }

        if (isNotEmpty(spic3)) {
            storePicUrls.add(printPicMainPath + spic3);
        }

        if (isNotEmpty(spic4)) {
            storePicUrls.add(printPicMainPath + spic4);
        }

        storePicAdapter.notifyDataSetChanged();
    }

    /**
     * Only "" counts as empty; a null path passes, and concatenation then appends the text "null"
     * to the base path.
     */
    private boolean isNotEmpty(String path) {
        return !"".equals(path);
    }

    /**
     * Created once and reused, so repeated setup attaches the same adapter and list.
     */
    private void initStorePicGrid() {
        if (storePicAdapter == null) {
            storePicAdapter = new StorePicAdapter();
        }
        gvSellerStorePic.setAdapter(storePicAdapter);
    }

    @Override
    protected void initListeners() {
        // Taps on grid cells go to SellerDetailItemClickListener, which receives this activity.
        gvSellerStorePic.setOnItemClickListener(new SellerDetailItemClickListener(this));
    }

    /**
     * This annotation lists the same five ids the binder attaches listeners to; the switch below
     * picks the action by view id.
     */
    @OnClick({R.id.tv_post_consumer_pay, R.id.ll_seller_address, R.id.ll_top_left, R.id.ll_call_seller_phone, R.id.rl_top_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_left:
                this.finish();
                break;
            case R.id.ll_seller_address:
                locationAddress.setLatitude(shopDetail.getLatitude());
                locationAddress.setLongitude(shopDetail.getLongitude());
                locationAddress.setShopName(shopDetail.getShopName());
                locationAddress.setAddress(shopDetail.getAddress());

                // The map opens only when both coordinates are positive; 0 or a negative value
                // shows the not-registered toast.
                if (shopDetail.getLatitude() > 0 && shopDetail.getLongitude() > 0) {
                    startActivityWithExtras(BaiduMapActivity.class, "0",
                            2, "1",
                            locationAddress);
                } else {
                    showToast("该商家未在平台地图进行注册");
                }
                break;
            case R.id.tv_post_consumer_pay:
                startActivityWithExtra(ScanQRCodePayActivity.class, "0", shopDetail.getId());
                break;
            case R.id.rl_top_right:
                startActivityWithExtra(ManagerTrueShopActivity.class, "0", shopDetail.getId());
                break;
            case R.id.ll_call_seller_phone:
                // The number comes back from the displayed text, so it is whatever bindShopInfo
                // last set, trimmed.
                String shopPhone = tvShopPhoneNumber.getText().toString().trim();
                callSellerPhone(shopPhone);
                break;
        }
    }

    /**
     * Inflates the picture dialog, loads picUrl into its iv_shop_pic view found with
     * ButterKnife.findById, and shows it as a centered popup; the activity's own ivShopPic is not
     * touched.
     */
    final void showStorePicDialog(String picUrl) {
        View storePicView = LayoutInflater.from(context).inflate(
                R.layout.dialog_true_shop_store_pic, null);
        ImageView ivStorePic = (ImageView) ButterKnife
                .findById(storePicView, R.id.iv_shop_pic);
        BaseApplication.getInstance().getImageLoader()
                .displayImage(picUrl, ivStorePic);

        AndroidUtils.buildPopup(context, storePicView, true,
                com.widget.dialog.BottomDialog.DialogPosition.CENTER).show();
    }

    private class StorePicAdapter extends BaseAdapter {

        /**
         * Obtained when the adapter is constructed, which initStorePicGrid does after onCreate has
         * set the layout.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return storePicUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return storePicUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String storePicUrl = storePicUrls.get(position);
            ViewHolder holder = null;
            // A new cell is inflated and its holder stored as the tag only when no view is
            // recycled; a recycled view brings its holder back from the tag, so only the image
            // load repeats.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_seller_store_pic,
                        null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            BaseApplication.getInstance().getImageLoader()
                    .displayImage(storePicUrl, holder.ivPic);

            return convertView;
        }

    }

    /**
     * Static, so it holds no activity reference; the constructor fills ivPic through ButterKnife.
     */
    static class ViewHolder {
        @Bind(R.id.iv_pic)
        ImageView ivPic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Asks for confirmation with the number in the message; the dialog gets a
     * CallSellerPhoneAction built from this activity and the number.
     */
    private void callSellerPhone(final String shopPhone) {
        DialogUtil.showDefaultConfirmDialog(this, "拨打电话 "
                + shopPhone + " ？", new CallSellerPhoneAction(this, shopPhone));
    }

    private class ShopDetailResponseHandler extends BaseResponseHandler {

        public ShopDetailResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Failure shows child 2, the same child handleResponse shows for a rejected or
            // unparsable reply.
            if (vf != null) {
                vf.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: " + response);
            shopDetail = AndroidUtils.parseJsonObject(response,
                    ShopDetailBean.class);
            // A null parse result or a status other than 1 goes to the else branch; only a parsed
            // record can supply a message.
            if (shopDetail != null && shopDetail.getCustomStatus() == 1) {

                bindShopInfo(shopDetail);
                vf.setDisplayedChild(1);

            } else {
                if (shopDetail != null) {
                    showToast(shopDetail.getCustomMessage());
                }
                vf.setDisplayedChild(2);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
