/*
 * Shows the merchant's personal center. Once the activity is created it registers for store-change
 * callbacks, then requests the settlement account, which supplies the avatar, and the shop info,
 * which fills the name and intro views. Some entries open a screen directly; others first send an
 * API request, and the handler reads back the integer tag given to ApiClient through getTag2 to
 * decide what to do. Changing the avatar runs camera or gallery, then crop, then a PNG upload with
 * an upload token, then a Gallery update, each step started by the previous result. The fields
 * storeMessage, merchantInfo and uploadToken are filled by responses and read by later steps.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.GetShareShopURL;
import cn.bririnex.beans.ManagerTrueShopInfoBean;
import cn.bririnex.beans.MerchantInfo;
import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.beans.StoreMessage;
import cn.bririnex.home.CloudProductLibraryActivity;
import cn.bririnex.home.CommodityManageActivity;
import cn.bririnex.home.MyOrderActivity;
import cn.bririnex.home.StoreManageActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.locallife.SellerDetailActivity;
import cn.bririnex.mine.wallet.MyWalletActivity;
import cn.bririnex.mine.wallet.PersonalWalletActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.statistical.StatisticAnalysisActivity;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.AuthStatusNavigator;
import cn.bririnex.utils.DialogUtil;
import cn.bririnex.utils.ShareHelper;

import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 这个类是“个人中心”
 */
public class PersonalCenterFragment extends BaseFragment implements StoreManageActivity.StoreChangeListener {

    private static final String TAG = PersonalCenterFragment.class.getSimpleName();

    /**
     * Passed to the next screen as the int extra under key "0", not as a startActivityForResult
     * request code.
     */
    public static final int REQUEST_CODE_EARNINGS = 100;   //个人中心跳到我的钱包
    public static final int REQUEST_CODE_SHOP = 200;
    public static final int REQUEST_CODE_DISCOUNT = 300;
    public static final String APP_DOWNLOAD_URL = "http://fir.im/qfmr";
    /**
     * Static, so one value is shared by every instance; it is read only as the progress flag of
     * the certification request's handler.
     */
    public static boolean needProgress = false;

    /**
     * Static avatar URL taken from the last successful settlement account response; refreshPicture
     * shows the default icon while it is empty.
     */
    public static String merchantPictureUrl = "";

    @Bind(R.id.iv_personal_user_pic)
    CircleImageView ivPersonalUserPic;         //用户头像
    @Bind(R.id.tv_store_desc)
    TextView tvStoreDesc;
    @Bind(R.id.et_store_name)
    TextView tvStoreName;

    /**
     * Written by both StoreInfoHandler and the tag 1 branch of ShopResponseHandler; updateShop and
     * StoreShareListener read it later, so store sharing depends on a successful shop response.
     */
    private StoreMessage storeMessage;        //店铺信息
    /**
     * Set by the settlement account response; uploadGalleryPicture needs its shop and picture ids
     * and reports failure while it is null.
     */
    private MerchantInfo merchantInfo;
    /**
     * Empty until a QiNiuBucket response succeeds, then kept and reused for later avatar uploads
     * in this fragment instance.
     */
    private String uploadToken;

    /**
     * The camera writes to a fixed file name in this directory, so each capture overwrites the
     * last one and onActivityResult can find the photo without extras.
     */
    private final String imageDir = Environment.getExternalStorageDirectory() + File.separator + "saohe" + File.separator;
    /**
     * These three values match the literal cases 0, 1 and 2 in onActivityResult, so changing one
     * means changing that switch too.
     */
    private final int albumRequestCode = 0;    //相册取相片
    private final int cameraRequestCode = 1;  //相机取照片
    private final int cropRequestCode = 2;   //取到照片后裁剪照片
    private CertificationBean certification = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*
        显示界面
         */
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // The bound fields must exist before initViews starts the requests whose handlers write
        // into them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        /*
        数据填充
         */
        super.onActivityCreated(savedInstanceState);
        // initData registers the store-change listener before initViews sends the first requests.
        initData();
        initViews();
    }

    @Override
    protected void initViews() {
        // Both requests use tag 1, but each goes to a different handler class, so the shared tag
        // causes no clash.
        loadSettlementAccount();
        loadShopInfo();
    }

    /**
     * Tag 2 on MerchantInfoHandler sends the response to the certification branch rather than the
     * settlement account branch.
     */
    private void loadCertification() {
        RequestParams params = new RequestParams();
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.get("http://api.merchant.example/api/Certification", params, new MerchantInfoHandler(context, needProgress), 2);
    }

    @Override
    protected void initData() {
        // Registered through a static setter on StoreManageActivity, so onStoreChanged can reload
        // this page after the store is edited there.
        StoreManageActivity.setStoreChangeListener(this);
    }

    private void loadShopInfo() {
        // Uses the same Shop endpoint as loadShop, but StoreInfoHandler only fills the header,
        // with no progress flag and no sharing.
        RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        ApiClient.get("http://api.merchant.example/api/Shop", params, new StoreInfoHandler(context, false), 1);
    }

    private class StoreInfoHandler extends BaseResponseHandler {

        public StoreInfoHandler(Context context, boolean progress) {
            super(context, progress);
        }

        @Override
        protected void handleResponse(String response) {
            Log.e(TAG, "onResponse: 个人中心 ---- " + response);
            // Tag 1 is the only tag this handler is created with.
            if (getTag2() == 1) {
                storeMessage = AndroidUtils.parseJsonObject(response, StoreMessage.class);
                // The tvStoreName check skips the update when the response arrives after
                // onDestroyView has cleared the bound fields.
                if (storeMessage != null && storeMessage.getCustomStatus() == 1 && tvStoreName != null) {
                    tvStoreName.setText(storeMessage.getName());

                    // A null or empty intro shows a fixed placeholder text instead of leaving the
                    // previous text in place.
                    if (TextUtils.isEmpty(storeMessage.getShopIntro())) {
                        tvStoreDesc.setText("这个人很懒 ， 什么都没留下!");
                    } else {
                        tvStoreDesc.setText(storeMessage.getShopIntro());
                    }
                }
            }
        }
    }

    /**
     * Sends both the user id and the system user id; the tag 1 response on MerchantInfoHandler
     * supplies the avatar URL and the ids later used by uploadGalleryPicture.
     */
    private void loadSettlementAccount() {
        RequestParams params = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        ApiClient.get("http://api.merchant.example/api/SystemUserSettlementAccount", params, new MerchantInfoHandler(context, false), 1);
    }

    /*
    各功能入口的点击事件
     */
    @OnClick({R.id.tv_store_manager, R.id.tv_cloud_product_library, R.id.tv_commodity_manager,
            R.id.iv_personal_user_pic, R.id.iv_app_setting, R.id.tv_store_earnings, R.id.tv_customer_order,
            R.id.tv_business_case, R.id.tv_shopkeeper_diary, R.id.tv_store_share, R.id.tv_referee_store,
            R.id.tv_my_team, R.id.tv_letter_Of_authorization, R.id.tv_evaluate_manage,
            R.id.tv_true_shop, R.id.tv_transaction_flow, R.id.tv_discount_set, R.id.tv_personal_wallet, R.id.tv_my_buy,
            R.id.tv_my_address, R.id.tv_my_evaluate, R.id.tv_id_authenticate})
    public void onClick(View view) {
        // Store share, real shop, transaction flow, discount and ID authentication first fetch
        // data and let a response handler decide where to go; the other entries act at once.
        switch (view.getId()) {
            case R.id.tv_store_manager:   //店铺管理
                openActivity(StoreManageActivity.class);
                break;
            case R.id.tv_cloud_product_library:  //云产品库
                openActivity(CloudProductLibraryActivity.class);
                break;
            case R.id.tv_commodity_manager:   //商品管理
                openActivityWithInt(CommodityManageActivity.class, "0", 1);
                break;
            case R.id.iv_personal_user_pic:
                showPhotoDialog();
                break;
            case R.id.iv_app_setting:   //设置
                openActivity(MySettingActivity.class);
                break;
            case R.id.tv_store_earnings:   //我的钱包
                openActivityWithInt(MyWalletActivity.class, "0", REQUEST_CODE_EARNINGS);
                break;
            case R.id.tv_customer_order:   //客户订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.tv_business_case:   //经营数据
                openActivity(StatisticAnalysisActivity.class);
                break;
            case R.id.tv_store_share:    //分享店铺
                // Tag 1 fetches the shop; a non-empty shop id then makes updateShop send tag 2,
                // and that response opens the share dialog.
                loadShop(1);
                break;
            case R.id.tv_referee_store:  //推荐开店
                showShareDialog();
                break;
            case R.id.tv_evaluate_manage:  //评价管理
                openActivity(EvaluateManageActivity.class);
                break;
            case R.id.tv_my_team:  //我的团队
                openActivity(MyTeamActivity.class);
                break;
            case R.id.tv_letter_Of_authorization:  //授权函和协议书
                openActivity(LetterOfAuthorizationActivity.class);
                break;
            case R.id.tv_shopkeeper_diary:    //掌柜日志
                openActivity(ShopkeeperDiaryActivity.class);
                break;
            case R.id.tv_true_shop:  //实体店
                // The three offline-shop entries share one request and differ only by tag 1, 2 or
                // 3, which OfflineShopHandler reads once the shop status is 100.
                loadOfflineShop(1);
                break;
            case R.id.tv_transaction_flow: //交易流水
                loadOfflineShop(2);
                break;
            case R.id.tv_discount_set:   //调整优惠
                loadOfflineShop(3);
                break;
            case R.id.tv_personal_wallet:   //个人钱包
                openActivity(PersonalWalletActivity.class);
                break;
            case R.id.tv_my_buy:   //我的购买
                openActivity(MyBuyActivity.class);
                break;
            case R.id.tv_my_address:   //我的地址
                openActivity(MyAddressActivity.class);
                break;
            case R.id.tv_my_evaluate:   //我的评价
                openActivity(MyEvaluateActivity.class);
                break;
            case R.id.tv_id_authenticate: //实名认证
                loadCertification();
                break;
            default:
                break;
        }
    }

    /*
    分享到微信或朋友圈
     */
    private void showShareDialog() {

        // The invitation link is built locally from the current user's ids, so unlike store
        // sharing this dialog needs no request.
        View contentView = LayoutInflater.from(context).inflate(R.layout.wx_share, null);
        final com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(context, contentView, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);

        String url = "http://store.merchant.example/QRCode/QRCode/List?businessKey=101001003&goodsID=466E61EE-23AD-4BDC-93A4-5B9107E84283" +
                "&referrerOpenID=" + BaseApplication.getInstance().getUserInfo().getOpenId() + "&referrerOriginalID=" + BaseApplication.getInstance().getUserInfo().getOriginalOpenId() +
                "&userID=" + BaseApplication.getInstance().getUserInfo().getUserId() + "&shopID=" + BaseApplication.getInstance().getUserInfo().getShopId() +
                "&weChatTrusteeshipInfoShopID=" + BaseApplication.getInstance().getUserInfo().getTrusteeshipShopId();

        Log.e(TAG, "recommendationOpenStore: 推荐开店 === " + url);
        // One listener serves all three buttons and tells them apart by view id.
        WeChatShareListener listener = new WeChatShareListener(dialog, url);
        ButterKnife.findById(contentView, R.id.tv_wechat).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.tv_wechat_friend).setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.tv_cancel).setOnClickListener(listener);
        dialog.show();
    }

    /*
    微信分享监听
     */
    private class WeChatShareListener implements View.OnClickListener {
        private com.widget.dialog.BottomDialog dialog;
        private String shareUrl;

        public WeChatShareListener(com.widget.dialog.BottomDialog dialog, String shareUrl) {
            this.dialog = dialog;
            this.shareUrl = shareUrl;
        }

        @Override
        public void onClick(View view) {
            // Every button dismisses first; cancel then falls into default and does nothing more.
            dialog.dismiss();
            switch (view.getId()) {
                case R.id.tv_wechat:   //分享到微信
                    ShareHelper.shareToWeixin(context, "推荐开店", "【星选】是一个专注成就创客分享优品的平台！", shareUrl, R.mipmap.ic_launcher);
                    break;
                case R.id.tv_wechat_friend:   //分享的微信朋友圈
                    ShareHelper.shareToWeixinCircle(context, "推荐开店", "【星选】是一个专注成就创客分享优品的平台！", shareUrl, R.mipmap.ic_launcher);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The tag is passed through to ShopResponseHandler, and onClick only calls this with 1.
     */
    private void loadShop(int tag) {
        RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        ApiClient.get("http://api.merchant.example/api/Shop", params, new ShopResponseHandler(context, true), tag);
    }

    /*
      获取实体店信息
       */
    private void loadOfflineShop(int tag) {
        RequestParams params = new RequestParams();
        params.put("systemuserid", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        // Uses getActivity() as context and turns progress off, unlike loadShop.
        ApiClient.get("http://api.merchant.example/api/OfflineShop", params, new OfflineShopHandler(getActivity(), false), tag);
    }

    private class OfflineShopHandler extends BaseResponseHandler {

        public OfflineShopHandler(Context context, boolean progress) {
            super(context, progress);
        }

        @Override
        protected void handleResponse(String response) {

            // A null bean, as from an unparsable response, gives a retry toast. Custom status 1
            // branches on the shop status, 11 opens the info form with no data, and any other
            // value shows the server message.
            OfflineShopBean offlineShopBean = AndroidUtils.parseJsonObject(response, OfflineShopBean.class);

            Log.e(TAG, "onResponse: " + response);
            if (offlineShopBean != null) {
                if (offlineShopBean.getCustomStatus() == 1) {
                    int tag = getTag2();

                    // Status 1 opens the info form with the fetched bean, 100 is handled per tag,
                    // and any other status goes to AuthStatusNavigator with its remark. Example:
                    // tag 3 with status 100 opens the discount screen, while tag 3 with status 1
                    // opens the form instead.
                    switch (offlineShopBean.getStatus()) {
                        case 1:
                            openActivityWithSerializable(TrueShopWriteInfoActivity.class, "0", offlineShopBean);
                            break;
                        case 100:
                            if (tag == 1) {   //实体店
                                // Only the real-shop entry checks for renewal; transaction flow
                                // and discount open even when renewal is needed.
                                if (offlineShopBean.isIsNeedRenewal()) {
                                    showRenewalDialog(offlineShopBean);
                                    break;
                                } else {
                                    openActivityWithString(SellerDetailActivity.class, "0", offlineShopBean.getID());
                                    break;
                                }
                            } else if (tag == 2) {  //交易流水
                                openActivityWithInt(TransactionFlowActivity.class, "0", 1);
                                break;
                            } else if (tag == 3) {  //调整优惠
                                // The discount screen receives a ManagerTrueShopInfoBean filled
                                // from three fields of the offline shop bean, not the bean itself.
                                ManagerTrueShopInfoBean bundleManager = new ManagerTrueShopInfoBean();
                                bundleManager.setDiscount(offlineShopBean.getDiscount());
                                bundleManager.setDiscountEndTime(offlineShopBean.getDiscountEndDate());
                                Intent intent = new Intent(getActivity(), DiscountSettingActivity.class);
                                bundleManager.setShopId(offlineShopBean.getID());
                                intent.putExtra("0", bundleManager);
                                startActivity(intent);
                            }
                            break;
                        default:
                            AuthStatusNavigator.navigateToAuthStatus(getActivity(), offlineShopBean.getStatus(), offlineShopBean.getRemark(), offlineShopBean);
                            break;

                    }
                } else if (offlineShopBean.getCustomStatus() == 11) {
                    openActivity(TrueShopWriteInfoActivity.class);
                } else {
                    showLongToast(offlineShopBean.getCustomMessage());
                }
            } else {
                showShortToast("获取失败，请稍后重试");
            }

        }
    }

    /**
     * 店铺管理页面更新数据操作
     */
    @Override
    public void onStoreChanged() {
        // Sends the same two requests as the first load, so the avatar, name and intro reflect the
        // edited store.
        initViews();
    }

    /*
    头像选择对话框
     */
    private void showPhotoDialog() {

        // The generic two-item layout is reused, with the camera and gallery labels set in code
        // below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.two_item_dialog, null);
        final com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(getActivity(), contentView, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);

        PhotoPickerListener listener = new PhotoPickerListener(dialog);

        TextView tvCamera = ButterKnife.findById(contentView, R.id.tv_item1);
        TextView tvPhoto = ButterKnife.findById(contentView, R.id.tv_item2);
        tvCamera.setText(getString(R.string.photograph));
        tvPhoto.setText(getString(R.string.from_the_phone));

        tvCamera.setOnClickListener(listener);
        tvPhoto.setOnClickListener(listener);
        ButterKnife.findById(contentView, R.id.tv_cancel).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * 头像获取监听
     */
    private class PhotoPickerListener implements View.OnClickListener {
        private com.widget.dialog.BottomDialog dialog;

        public PhotoPickerListener(com.widget.dialog.BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            // Any tap, cancel included, requests a token with tag 1 if none is held yet, so a
            // token is usually ready when a crop finishes; tag 1 only stores it.
            if (TextUtils.isEmpty(uploadToken)) {
                ApiClient.get("http://api.merchant.example/api/QiNiuBucket", null, new PictureUploadHandler(getActivity(), false), 1);
            }

            switch (view.getId()) {
                case R.id.tv_item1:  // 相机取照片
                    dialog.dismiss();

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        File photoDir = new File(imageDir);
                        if (!photoDir.exists()) {
                            photoDir.mkdirs();
                        }
                        Uri uri = Uri.fromFile(new File(photoDir, "fileName.jpg"));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    // Without external storage no output extra is set, and onActivityResult then
                    // shows a toast instead of cropping.
                    startActivityForResult(intent, cameraRequestCode);
                    break;
                case R.id.tv_item2:  // 相册取照片
                    dialog.dismiss();
                    Intent albumIntent = new Intent();
                    albumIntent.setType("image/*");
                    albumIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(albumIntent, albumRequestCode);
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;

            }
        }
    }

    /**
     * 获取到照片后的处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED is processed; the case labels are the literal
        // values of albumRequestCode, cameraRequestCode and cropRequestCode.
        if (resultCode != getActivity().RESULT_CANCELED) { // 未取消时处理
            switch (requestCode) {
                case 0:   // 相册获取相片
                    Uri albumUri = data.getData();
                    startCrop(albumUri);
                    break;
                case 1: // 相机获取照片
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        // The photo is read back from the same fixed path that was given as
                        // EXTRA_OUTPUT when the camera was started.
                        File tempFile = new File(imageDir + "fileName.jpg");
                        Uri cameraUri = Uri.fromFile(tempFile);
                        startCrop(cameraUri);
                    } else {
                        showShortToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case 2:  // 裁剪相片
                    // Only results with data are handled, because the cropped bitmap comes back in
                    // its extras.
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 开始进行图片裁剪
     */
    public void startCrop(Uri uri) {
        // Asks for a square 320 by 320 crop, returned inline under the "data" extra that
        // handleCropResult reads; the result comes back with cropRequestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");

        // 4.4 及以上先把 Uri 转成文件路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the uri is first resolved to a file path and rebuilt as a file
            // uri before it is handed to the crop action.
            String path = AndroidUtils.getFilePathFromUri(getActivity(), uri);
            File file = new File(path);
            Uri fileUri = Uri.fromFile(file);
            intent.setDataAndType(fileUri, "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, cropRequestCode);
    }

    //图片裁剪结果处理
    private void handleCropResult(Intent data) {
        // The avatar view changes at once, before any upload; if the Gallery update later fails,
        // refreshPicture puts back the stored avatar.
        Bundle extras = data.getExtras();
        if (extras != null) {
            final Bitmap bitmap = extras.getParcelable("data");
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            ivPersonalUserPic.setImageDrawable(drawable);

            // Without a token, tag 2 fetches one and its handler uploads the current drawable;
            // with a token the upload starts here, using AndroidUtils for the PNG bytes instead of
            // drawableToBytes.
            if (TextUtils.isEmpty(uploadToken)) {
                ApiClient.get("http://api.merchant.example/api/QiNiuBucket", null, new PictureUploadHandler(context, true), 2);
            } else {
                byte[] datas = AndroidUtils.drawableToPngBytes(ivPersonalUserPic.getDrawable());
                UploadManager uploadManager = new UploadManager();
                // The upload result goes to AvatarUploadHandler, built with this fragment.
                uploadManager.put(datas, null, uploadToken, new AvatarUploadHandler(this), null);
            }
        }
    }

    class PictureUploadHandler extends BaseResponseHandler {
        final PersonalCenterFragment fragment = PersonalCenterFragment.this;

        public PictureUploadHandler(Context context, boolean progress) {
            super(context,  progress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
        }

        @Override
        protected void handleResponse(String response) {
            // Tag 1 only caches the token, tag 2 caches it and uploads the avatar, and tag 3 is
            // the Gallery update response from uploadGalleryPicture.
            if (getTag2() == 1) {
                QiNiuToken qiNiuToken = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuToken != null && qiNiuToken.getCustomStatus() == 1) {
                    uploadToken = qiNiuToken.getToken();
                }
            } else if (getTag2() == 2) {
                QiNiuToken qiNiuToken = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuToken != null && qiNiuToken.getCustomStatus() == 1) {
                    uploadToken = qiNiuToken.getToken();
                }
                if (TextUtils.isEmpty(uploadToken)) {
                    showShortToast("保存失败，请稍后重试");
                } else {
                    // Uploads what the avatar view shows now, which is the cropped bitmap set in
                    // handleCropResult.
                    byte[] datas = drawableToBytes(ivPersonalUserPic.getDrawable());
                    UploadManager uploadManager = new UploadManager();
                    // Here this is the handler instance, not the fragment, so
                    // FragmentHolderUploadHandler receives the PictureUploadHandler.
                    uploadManager.put(datas, null, uploadToken, new FragmentHolderUploadHandler(this), null);
                }
            } else if (getTag2() == 3) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    showShortToastById(R.string.modify_success);
                } else {
                    // The cropped image already on screen is replaced by the stored avatar, so the
                    // view matches the server again.
                    showShortToast("修改失败，请稍后重试");
                    refreshPicture();
                }
            }
        }

    }

    /**
     * drawable 转换为 PNG 字节数组
     */
    private synchronized byte[] drawableToBytes(Drawable drawable) {
        // Returns null for a null drawable. Otherwise it draws the drawable at its intrinsic size
        // into a new bitmap, ARGB_8888 when it has any transparency and RGB_565 when opaque, and
        // encodes that bitmap as PNG; the quality value 100 has no effect, since PNG is lossless.
        if (drawable != null) {
            /** 取 drawable 的长宽 */
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();

            /** 取 drawable 的颜色格式 */
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            /** 建立对应 bitmap */
            Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            /** 建立对应 bitmap 的画布 */
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            /** 把 drawable 内容画到画布中 */
            drawable.draw(canvas);

            // Starting buffer of 4 bytes per pixel, for example 320 * 320 * 4 = 409600 bytes for a
            // 320 by 320 bitmap; the stream grows if the PNG needs more.
            int bytes = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        }
        return null;
    }

    /**
     * 刷新图片
     */
    final void refreshPicture() {
        // Shows the default icon until a settlement account response has set merchantPictureUrl;
        // otherwise it reloads that URL through the shared image loader.
        if (TextUtils.isEmpty(merchantPictureUrl)) {
            ivPersonalUserPic.setImageResource(R.mipmap.icon_saohe_shanghu);
        } else {
            BaseApplication.getInstance().getImageLoader().displayImage(merchantPictureUrl, ivPersonalUserPic);
        }
    }

    private class ShopResponseHandler extends BaseResponseHandler {

        public ShopResponseHandler(Context context, boolean progress) {
            super(context, progress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
            // Only the tag 2 request from updateShop adds an error toast on failure; tag 1 adds
            // nothing beyond the base handling.
            if (getTag2() == 2) {
                showShortToastById(R.string.error);
            }
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                storeMessage = AndroidUtils.parseJsonObject(response, StoreMessage.class);
                // A shop with an empty id cannot be updated, so it is reported like a failed
                // request.
                if (storeMessage != null && storeMessage.getCustomStatus() == 1 && !TextUtils.isEmpty(storeMessage.getId())) {
                    updateShop();
                } else {
                    showShortToast("获取失败，请稍后重试");
                }
            } else if (getTag2() == 2) {
                GetShareShopURL getShareShopURL = AndroidUtils.parseJsonObject(response, GetShareShopURL.class);
                // The dialog opens only with a non-empty promotion URL, which becomes the share
                // link; name, intro and picture come from storeMessage.
                if (getShareShopURL != null && getShareShopURL.getCustomStatus() == 1 && !TextUtils.isEmpty(getShareShopURL.getPromotionShopUrl())) {
                    View contentView = LayoutInflater.from(context).inflate(R.layout.wx_share, null);
                    final com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(context, contentView, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);

                    StoreShareListener listener = new StoreShareListener(dialog, getShareShopURL.getPromotionShopUrl());

                    ButterKnife.findById(contentView, R.id.tv_wechat).setOnClickListener(listener);
                    ButterKnife.findById(contentView, R.id.tv_wechat_friend).setOnClickListener(listener);
                    ButterKnife.findById(contentView, R.id.tv_cancel).setOnClickListener(listener);

                    dialog.show();
                } else {
                    showShortToast("获取失败，请稍后重试");
                }
            }
        }
    }

    /**
     * Reads storeMessage at click time, as set by the tag 1 response before this dialog; an empty
     * picture URL falls back to the launcher icon.
     */
    private class StoreShareListener implements View.OnClickListener {
        private com.widget.dialog.BottomDialog dialog;
        private String shareUrl;

        public StoreShareListener(com.widget.dialog.BottomDialog dialog, String shareUrl) {
            this.dialog = dialog;
            this.shareUrl = shareUrl;
        }

        @Override
        public void onClick(View view) {

            dialog.dismiss();

            switch (view.getId()) {
                case R.id.tv_wechat:   //分享到微信
                    if (TextUtils.isEmpty(storeMessage.getPictureUrl())) {
                        ShareHelper.shareToWeixin(context, storeMessage.getName(), storeMessage.getShopIntro(), shareUrl, R.mipmap.ic_launcher);

                    } else {
                        ShareHelper.shareToWeixin(context, storeMessage.getName(), storeMessage.getShopIntro(), shareUrl, storeMessage.getPictureUrl());
                    }
                    break;
                case R.id.tv_wechat_friend:   //分享的微信朋友圈
                    if (TextUtils.isEmpty(storeMessage.getPictureUrl())) {
                        ShareHelper.shareToWeixinCircle(context, storeMessage.getName(), storeMessage.getShopIntro(), shareUrl, R.mipmap.ic_launcher);

                    } else {
                        ShareHelper.shareToWeixinCircle(context, storeMessage.getName(), storeMessage.getShopIntro(), shareUrl, storeMessage.getPictureUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 实体店到期续费提示
     */
    private void showRenewalDialog(OfflineShopBean bean) {
        // Confirm and cancel handling is left to AnnualFeeDialogListener, which gets this fragment
        // and the expired shop's bean.
        DialogUtil.showButtonsDialog(
                getActivity(),
                "实体店已到期\n是否前往续费",
                "续费",
                "取消",
                true,
                new AnnualFeeDialogListener(this, bean));
    }

    private void updateShop() {
        // Runs only after a tag 1 Shop response with a non-empty id; it sends that shop id with
        // the referrer ids and, as tag 2, expects the promotion URL back.
        RequestParams params = new RequestParams("shopID", storeMessage.getId());
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("referrerOpenID", BaseApplication.getInstance().getUserInfo().getOpenId());
        params.put("referrerOriginalID", BaseApplication.getInstance().getUserInfo().getOriginalOpenId());
        params.put("weChatTrusteeshipInfoShopID", BaseApplication.getInstance().getUserInfo().getTrusteeshipShopId());
        ApiClient.get("http://api.merchant.example/api/Shop", params, new ShopResponseHandler(context, true), 2);
    }

    /**
     * Records an uploaded picture key against the merchant's picture with a PUT to Gallery, using
     * the shop and picture ids from merchantInfo. Without a settlement account response it reports
     * failure and restores the old avatar. The response returns to PictureUploadHandler as tag 3.
     */
    void uploadGalleryPicture(String pictureKey) {
        if (merchantInfo == null) {
            showShortToast("修改失败，请稍后重试");
            refreshPicture();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("UserType", "1");
        params.put("BusinessID", merchantInfo.getShopID());
        params.put("BusinessType", "35");
        params.put("PictureID", merchantInfo.getPictureID());
        params.put("PictureName", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("PictureKey", pictureKey);
        params.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.put("http://api.merchant.example/api/Gallery", params, new PictureUploadHandler(context, true), 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why StoreInfoHandler checks tvStoreName
        // before writing.
        ButterKnife.unbind(this);
    }

    private class MerchantInfoHandler extends BaseResponseHandler {

        public MerchantInfoHandler(Context context, boolean progress) {
            super(context, progress);
        }

        @Override
        protected void handleResponse(String response) {
            Log.i(TAG, "获取用户信息====" + response);
            // Tag 1 is the settlement account response that carries the avatar; tag 2 is the
            // certification response from loadCertification.
            if (getTag2() == 1) {
                merchantInfo = AndroidUtils.parseJsonObject(response, MerchantInfo.class);
                if (merchantInfo != null && merchantInfo.getCustomStatus() == 1) {
                    // Stored in the static URL so refreshPicture can restore this avatar after a
                    // failed Gallery update.
                    merchantPictureUrl = merchantInfo.getPictureURL();
                    BaseApplication.getInstance().getImageLoader().displayImage(merchantInfo.getPictureURL(), ivPersonalUserPic);
                } else {
                    // Shows the server message when the bean parsed, otherwise a generic retry
                    // text.
                    showShortToast(merchantInfo != null ? merchantInfo.getCustomMessage() : "获取失败，请稍后重试");
                }
            } else if (getTag2() == 2) {
                CertificationBean certificationBean = AndroidUtils.parseJsonObject(response, CertificationBean.class);
                if (certificationBean != null) {
                    if (certificationBean.getCustomStatus() == 1) {
                        // Status 0 opens the authentication form, and any other status goes with
                        // its remark to AuthStatusNavigator; a null bean shows nothing at all.
                        if (certificationBean.getStatus() == 0) {
                            openActivity(IDAuthenticateActivity.class);
                        } else {
                            AuthStatusNavigator.navigateToAuthStatus(getActivity(),certificationBean.getStatus(),certificationBean.getRemark(),certificationBean);
                        }
                    } else {
                        showShortToast(certificationBean.getCustomMessage());
                    }
                }

            }
        }


    }

}
