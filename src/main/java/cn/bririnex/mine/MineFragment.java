/*
 * Drives the merchant profile page. It sizes the header and tiles from the screen dimensions,
 * fills order, team, earnings and wallet figures from a settlement-account request, opens other
 * screens from its tiles, and lets the user share a shop promotion link or replace the avatar.
 * Network replies land in inner response handlers that branch on the integer tag passed with each
 * request, so the tag chosen at the call site decides what a reply does. Replacing the avatar runs
 * pick or capture, then crop through onActivityResult, then an upload with a token fetched on
 * demand; uploadGalleryPicture sends a file key to the gallery endpoint with tag 3. The cached
 * token, merchantInfo and storeMessage fields are shared across these steps.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.app.Activity;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseApplication;
import cn.bririnex.base.BaseFragment;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.GetShareShopURL;
import cn.bririnex.beans.MerchantInfo;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.beans.StoreMessage;
import cn.bririnex.home.MyOrderActivity;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.EarningsDetailedListActivity;
import cn.bririnex.mine.wallet.MyWalletActivity;
import cn.bririnex.saohe.R;
import cn.bririnex.saohe.TaskCourseActivity;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.ShareHelper;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The view fields are package-visible so the generated binder in the same package can assign them.
 */
public class MineFragment extends BaseFragment {

    @Bind(R.id.rl_mime)
    RelativeLayout rlMime;
    @Bind(R.id.tv_estimate_earnings)
    TextView tvEstimateEarnings;
    @Bind(R.id.ll_estimate_earnings)
    LinearLayout llEstimateEarnings;
    @Bind(R.id.tv_my_wallet)
    TextView tvMyWallet;
    @Bind(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @Bind(R.id.tv_my_order)
    TextView tvMyOrder;
    @Bind(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @Bind(R.id.tv_my_team)
    TextView tvMyTeam;
    @Bind(R.id.ll_my_team)
    LinearLayout llMyTeam;
    @Bind(R.id.ll_mine_bottom_1)
    LinearLayout llMineBottom1;
    @Bind(R.id.ll_mine_bottom_2)
    LinearLayout llMineBottom2;
    @Bind(R.id.iv_my_head)
    CircleImageView ivMyHead;

    /**
     * Starts true, so the first time the fragment becomes visible no settlement request is sent;
     * every later transition to visible sends one.
     */
    private boolean skipNextLoad = true;
    /**
     * Replaced by each tag-1 settlement reply and may end up null; uploadGalleryPicture stops when
     * it is null because it needs the shop and picture ids.
     */
    private MerchantInfo merchantInfo;
    /**
     * Upload token, cached after a successful token reply. While it is empty, each photo-dialog
     * click requests a token, and handleCropResult fetches one before it uploads.
     */
    private String qiNiuToken;
    /**
     * Set by the tag-3 shop lookup. Its id feeds updateShop, and its picture URL is the avatar
     * that loadHeadImage falls back to.
     */
    private StoreMessage storeMessage;

    /**
     * Request codes matched in onActivityResult. cropImage passes the literal 2, which equals
     * requestCrop.
     */
    private final int requestPickFromGallery = 0;
    private final int requestCaptureCamera = 1;
    private final int requestCrop = 2;

    public static boolean sHasVisibleShown = false;

    /**
     * Camera output directory on external storage. The capture intent and the requestCaptureCamera
     * result both use fileName.jpg inside it, so the two must stay in step.
     */
    private final String photoDir = Environment.getExternalStorageDirectory()
            + File.separator + "saohe" + File.separator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        // Runs the generated binder, so every @Bind field is set before initViews touches it in
        // onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        // The header is 38% of screen height; a 1920 px screen gives 729.6, cast to 729. The int
        // goes through a String and is parsed as a double before the multiplication.
        double width = Double.parseDouble(String.valueOf(BaseApplication.getInstance().getScreenHeight())) * 0.38;
        rlMime.getLayoutParams().height = (int) width;
        // The order and earnings tiles take 44% of the header height: 729 * 0.44 = 320.76, stored
        // as 320.
        llMyOrder.getLayoutParams().height = (int) (rlMime.getLayoutParams().height * 0.44);
        llEstimateEarnings.getLayoutParams().height = (int) (rlMime.getLayoutParams().height * 0.44);
        // The avatar is a square a quarter of screen width wide, so a 1080 px screen gives 270.
        // The two bottom rows are 32% of the width, 345 px after 345.6 is truncated.
        ivMyHead.getLayoutParams().height = ivMyHead.getLayoutParams().width = (int) (BaseApplication.getInstance().getScreenWidth() * 0.25);
        llMineBottom1.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenWidth() * 0.32);
        // The Handler created next is tied to the looper of the thread running initViews. The
        // runnable it posts receives this fragment and runs 700 ms later, after these layout
        // params are set.
        llMineBottom2.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenWidth() * 0.32);
        // 延迟700毫秒后执行
        new Handler().postDelayed(new MineFragmentRefreshRunnable(this), 700);
    }

    @OnClick({R.id.ll_estimate_earnings, R.id.ll_my_wallet, R.id.ll_my_order, R.id.ll_my_team,
            R.id.iv_my_head, R.id.ll_referee_store, R.id.ll_evaluate_manage, R.id.ll_letter_of_authorization,
            R.id.ll_the_manager, R.id.ll_novice_tutorial, R.id.rl_top_right})
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The ids match those in @OnClick and in the
        // generated binder; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.rl_top_right:
                // 系统设置
                openActivity(MySettingActivity.class);
                break;
            // Passes the key "0" with value 1 to openActivityWithInt when opening the earnings
            // list.
            case R.id.ll_estimate_earnings:
                // 预估收益
                openActivityWithInt(EarningsDetailedListActivity.class, "0", 1);
                break;
            case R.id.ll_my_wallet:
                // 我的钱包
                openActivity(MyWalletActivity.class);
                break;
            case R.id.ll_my_order:
                // 我的订单
                openActivity(MyOrderActivity.class);
                break;
            case R.id.ll_my_team:
                // 我的团队
                openActivity(MyTeamActivity.class);
                break;
            case R.id.iv_my_head:
                // 更换头像
                showPhotoDialog();
                break;
            // loadShop(3) starts a store lookup whose successful reply requests a promotion link
            // and shows a share dialog for it. Meanwhile a share dialog carrying a link built from
            // the user's ids is shown right away.
            case R.id.ll_referee_store:
                // 推荐开店
                loadShop(3);
                View shareView = LayoutInflater.from(context).inflate(R.layout.wx_share, null);
                final BottomDialog shareDialog = AndroidUtils.buildPopup(context, shareView, true, BottomDialog.DialogPosition.BOTTOM);
                // The link carries the user's open id, original id, user id, shop id and
                // trusteeship shop id as query parameters.
                String url = "http://mall.example/QRCode/QRCode/List?businessKey=101001003" +
                        "&goodsID=466E61EE-23AD-4BDC-93A4-5B9107E84283&referrerOpenID=" + BaseApplication.getInstance().getUserInfo().getOpenId()
                        + "&referrerOriginalID=" + BaseApplication.getInstance().getUserInfo().getOriginalOpenId() + "&userID=" + BaseApplication.getInstance().getUserInfo().getUserId()
                        + "&shopID=" + BaseApplication.getInstance().getUserInfo().getShopId() + "&weChatTrusteeshipInfoShopID="
                        + BaseApplication.getInstance().getUserInfo().getTrusteeshipShopId();
                // One listener serves all three buttons of this sheet.
                ShareClickListener listener = new ShareClickListener(shareDialog, url);
                ButterKnife.findById(shareView, R.id.tv_wechat).setOnClickListener(listener);
                ButterKnife.findById(shareView, R.id.tv_wechat_friend).setOnClickListener(listener);
                ButterKnife.findById(shareView, R.id.tv_cancel).setOnClickListener(listener);
                shareDialog.show();
                break;
            case R.id.ll_evaluate_manage:
                // 评论管理
                openActivity(EvaluateManageActivity.class);
                break;
            case R.id.ll_letter_of_authorization:
                // 授权委托书
                openActivity(LetterOfAuthorizationActivity.class);
                break;
            case R.id.ll_the_manager:
                // 店长日志
                openActivity(ShopkeeperDiaryActivity.class);
                break;
            case R.id.ll_novice_tutorial:
                // 新手教程
                openActivity(TaskCourseActivity.class);
                break;
        }
    }

    /**
     * The tag travels with the request and comes back through getTag2() in ShopResponseHandler.
     * Only 3 is passed from here, which selects the store-lookup branch.
     */
    private void loadShop(int tag) {
        // 我的店铺信息
        RequestParams params = new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        ApiClient.get("http://api.example/api/Shop", params,
                new ShopResponseHandler(context, true), tag);
    }

    /**
     * Requires a non-null storeMessage with an id; its only caller is the tag-3 branch, after that
     * check passes. Tag 2 sends the reply to the promotion-link branch of the same handler class.
     */
    private void updateShop() {
        // 获取店铺推广链接
        RequestParams params = new RequestParams("shopID", storeMessage.getId());
        params.put("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("referrerOpenID", BaseApplication.getInstance().getUserInfo().getOpenId());
        params.put("referrerOriginalID", BaseApplication.getInstance().getUserInfo().getOriginalOpenId());
        params.put("weChatTrusteeshipInfoShopID", BaseApplication.getInstance().getUserInfo().getTrusteeshipShopId());
        ApiClient.get("http://api.example/api/Shop", params,
                new ShopResponseHandler(context, true), 2);
    }

    /**
     * Serves both shop requests, told apart by tag: 3 is the store lookup, 2 the promotion link.
     * On failure only tag 2 shows a toast, so a failed tag-3 request stays silent here.
     */
    private class ShopResponseHandler extends BaseResponseHandler {

        public ShopResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (getTag2() == 2) {
                showShortToastById(R.string.error);
            }
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 2) {
                // Success needs a parsed object, customStatus 1 and a non-empty promotion URL.
                // Anything else shows the retry toast.
                GetShareShopURL shopURL = AndroidUtils.parseJsonObject(response, GetShareShopURL.class);
                if (shopURL != null && shopURL.getCustomStatus() == 1
                        && !TextUtils.isEmpty(shopURL.getPromotionShopUrl())) {
                    // 创建微信分享对话框
                    View shareView = LayoutInflater.from(context).inflate(R.layout.wx_share, null);
                    final BottomDialog shareDialog = AndroidUtils.buildPopup(context, shareView, true, BottomDialog.DialogPosition.BOTTOM);
                    ShareClickListener listener = new ShareClickListener(shareDialog, shopURL.getPromotionShopUrl());
                    ButterKnife.findById(shareView, R.id.tv_wechat).setOnClickListener(listener);
                    ButterKnife.findById(shareView, R.id.tv_wechat_friend).setOnClickListener(listener);
                    ButterKnife.findById(shareView, R.id.tv_cancel).setOnClickListener(listener);
                    shareDialog.show();
                } else {
                    showShortToast("获取失败，请稍后重试");
                }
            } else if (getTag2() == 3) {
                // The shared field is overwritten even when the lookup fails, so loadHeadImage
                // later shows the default icon if the result is null or has no picture URL.
                storeMessage = AndroidUtils.parseJsonObject(response, StoreMessage.class);
                if (storeMessage != null && storeMessage.getCustomStatus() == 1
                        && !TextUtils.isEmpty(storeMessage.getId())) {
                    // 获取推广链接
                    updateShop();
                } else {
                    showShortToast("获取失败，请稍后重试");
                }
            }
        }
    }

    /**
     * Holds the dialog and the link for one share sheet; each dialog gets a new instance.
     */
    private class ShareClickListener implements View.OnClickListener {

        private BottomDialog shareDialog;
        private String url;

        public ShareClickListener(BottomDialog shareDialog, String url) {
            this.shareDialog = shareDialog;
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // The sheet is dismissed before the switch, so every button, cancel included, closes
            // it; only the two share ids go on to send anything.
            shareDialog.dismiss();
            switch (v.getId()) {
                case R.id.tv_wechat:
                    // Both share targets get the same title, description, link and launcher icon;
                    // they differ only in which helper method sends them.
                    ShareHelper.shareToWeixin(context, "推荐开店", "【骚盒】是一个专注成就创客分享优品的平台！",
                            url, R.mipmap.ic_launcher);
                    break;
                case R.id.tv_wechat_friend:
                    ShareHelper.shareToWeixinCircle(context, "推荐开店", "【骚盒】是一个专注成就创客分享优品的平台！",
                            url, R.mipmap.ic_launcher);
                    break;
            }
        }
    }

    // 我的信息
    private class MerchantInfoResponseHandler extends BaseResponseHandler {

        public MerchantInfoResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            Log.i("appdev", "获取用户信息====" + response);
            // 更新商户信息
            if (getTag2() == 1) {
                // Handles only tag 1, the tag requestSettlementAccount sends. The result replaces
                // the shared merchantInfo even when parsing yields nothing.
                merchantInfo = AndroidUtils.parseJsonObject(response, MerchantInfo.class);
                if (merchantInfo != null && merchantInfo.getCustomStatus() == 1) {
                    tvMyOrder.setText(String.valueOf(merchantInfo.getOrderCount()));
                    tvMyTeam.setText(String.valueOf(merchantInfo.getMemberDistributionRelationCount()));

                    // getString needs the fragment attached to an activity, so the money figures
                    // are set only while isAdded() is true, whereas the counts above are set
                    // regardless. Amounts are formatted to two decimals, so 12.5 becomes "12.50"
                    // inside the yuan string.
                    if (isAdded()) {
                        tvEstimateEarnings.setText(getString(R.string.yuan, String.format("%.2f", merchantInfo.getPendingSettlementTotalAmount())));
                        tvMyWallet.setText(getString(R.string.yuan, String.format("%.2f", merchantInfo.getBalance())));
                    }
                    // Loads the merchant picture URL through the app image loader, replacing
                    // whatever image the view showed before.
                    BaseApplication.getInstance().getImageLoader().displayImage(merchantInfo.getPictureURL(), ivMyHead);
                }
            }
        }
    }

    /**
     * 请求商户结算账户信息
     */
    final void requestSettlementAccount() {
        // Tag 1 routes the reply to the figure-filling branch of MerchantInfoResponseHandler, and
        // false is passed as the handler's showDialog flag.
        RequestParams params = new RequestParams("UserID", BaseApplication.getInstance().getUserInfo().getUserId());
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        ApiClient.get("http://api.example/api/SystemUserSettlementAccount", params,
                new MerchantInfoResponseHandler(context, false), 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// 告知界面可以请求数据了
            // The first time the fragment becomes visible, this only flips the flag to false;
            // every later show calls requestSettlementAccount. Becoming hidden never changes the
            // flag.
            if (!skipNextLoad) {
                requestSettlementAccount();
            } else {
                skipNextLoad = false;
            }
        }
    }

    // 加载头像
    final void loadHeadImage() {
        // Resets the avatar after a failed save. It shows the default icon when no store message
        // or picture URL is known, and the store picture otherwise.
        if (storeMessage == null || TextUtils.isEmpty(storeMessage.getPictureUrl())) {
            ivMyHead.setImageResource(R.mipmap.icon_saohe_shanghu);
        } else {
            BaseApplication.getInstance().getImageLoader().displayImage(storeMessage.getPictureUrl(), ivMyHead);
        }
    }

    /**
     * Serves three requests by tag. Tag 1 caches an upload token, tag 2 caches one and then
     * uploads the current avatar, and tag 3 checks the result of the gallery PUT. The fragment
     * field holds the outer instance.
     */
    class TokenResponseHandler extends BaseResponseHandler {
        final MineFragment fragment = MineFragment.this;

        public TokenResponseHandler(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                QiNiuToken token = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (token != null && token.getCustomStatus() == 1) {
                    qiNiuToken = token.getToken();
                }
            } else if (getTag2() == 2) {
                QiNiuToken token = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (token != null && token.getCustomStatus() == 1) {
                    qiNiuToken = token.getToken();
                }
                // The only tag-2 request comes from handleCropResult when no token was cached, so
                // an empty field here means the fetch produced none, and the user is told the save
                // failed.
                if (TextUtils.isEmpty(qiNiuToken)) {
                    showShortToast("保存失败，请稍后重试");
                } else {
                    // Uploads whatever the avatar view currently shows, which is the cropped
                    // bitmap set in handleCropResult. It is encoded to PNG bytes and sent with no
                    // key and no options.
                    byte[] imgByteByte = drawableToBytes(ivMyHead.getDrawable());
                    // 上传文件
                    UploadManager uploadManager = new UploadManager();
                    uploadManager.put(imgByteByte, null, qiNiuToken, new MineFragmentAvatarUploadHandler(this), null);
                }
            } else if (getTag2() == 3) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                // On failure the avatar goes back through loadHeadImage, which shows the store
                // picture or the default icon rather than the merchant picture.
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    showShortToastById(R.string.modify_success);
                } else {
                    showShortToast("修改失败，请稍后重试");
                    loadHeadImage();
                }
            }
        }
    }

    /**
     * 保存上传后的头像图片Key到图库
     */
    final void uploadGalleryPicture(String fileKey) {
        // The request needs the merchant's shop id and existing picture id, so without loaded
        // merchantInfo the change is abandoned and the avatar reset.
        if (merchantInfo == null) {
            showShortToast("修改失败，请稍后重试");
            loadHeadImage();
            return;
        }
        // The record is identified by PictureID and carries the new key; user type and business
        // type are fixed strings. Tag 3 sends the reply to the result branch of
        // TokenResponseHandler.
        RequestParams params = new RequestParams();
        params.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("UserType", "1");
        params.put("BusinessID", merchantInfo.getShopID());
        params.put("BusinessType", "35");
        params.put("PictureID", merchantInfo.getPictureID());
        params.put("PictureName", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        params.put("PictureKey", fileKey);
        params.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.put("http://api.example/api/Gallery", params, new TokenResponseHandler(context, true), 3);
    }

    /**
     * Handles the camera, gallery and cancel buttons of the photo dialog.
     */
    private class PhotoChoiceClickListener implements View.OnClickListener {

        private BottomDialog dialog;

        public PhotoChoiceClickListener(BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // 请求七牛上传Token
            if (TextUtils.isEmpty(qiNiuToken)) {
                // Any button press, cancel included, prefetches a token with tag 1, which only
                // stores it, so the token is usually cached by the time cropping finishes.
                ApiClient.get("http://api.example/api/QiNiuBucket", null,
                        new TokenResponseHandler(getActivity(), false), 1);
            }
            switch (v.getId()) {
                case R.id.tv_item1:
                    // 照相
                    dialog.dismiss();
                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Without external storage no EXTRA_OUTPUT is set, and onActivityResult then
                    // shows the missing-card toast instead of cropping.
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        File dir = new File(photoDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(dir, "fileName.jpg")));
                    }
                    startActivityForResult(captureIntent, requestCaptureCamera);
                    break;
                case R.id.tv_item2:
                    dialog.dismiss();
                    // 相册
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(pickIntent, requestPickFromGallery);
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    }

    // 显示拍照对话框
    private void showPhotoDialog() {
        // Reuses the generic two-item layout, relabelling its items as camera and gallery; one
        // listener serves both items and cancel.
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.two_item_dialog, null);
        BottomDialog dialog = AndroidUtils.buildPopup(getActivity(), convertView, true, BottomDialog.DialogPosition.BOTTOM);
        PhotoChoiceClickListener listener = new PhotoChoiceClickListener(dialog);

        TextView tvItem1 = ButterKnife.findById(convertView, R.id.tv_item1);
        TextView tvItem2 = ButterKnife.findById(convertView, R.id.tv_item2);
        tvItem1.setText(getString(R.string.photograph));
        tvItem2.setText(getString(R.string.from_the_phone));

        tvItem1.setOnClickListener(listener);
        tvItem2.setOnClickListener(listener);
        ButterKnife.findById(convertView, R.id.tv_cancel).setOnClickListener(listener);

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Any result code other than RESULT_CANCELED is handled, custom codes included.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case requestPickFromGallery:// 从相册中取
                    cropImage(data.getData());
                    break;
                case requestCaptureCamera:// 拍照
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        // The capture path is rebuilt from photoDir with the same file name the
                        // capture intent used.
                        cropImage(Uri.fromFile(new File(photoDir + "fileName.jpg")));
                    } else {
                        showShortToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case requestCrop:// 裁剪
                    // The crop result is read only when an Intent comes back; its bitmap is in the
                    // extras because cropImage asked for return-data.
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
            }
        }
    }

    /**
     * 打开系统裁剪窗口，裁剪为320x320的正方形，结果返回给onActivityResult()
     *
     * @param uri 图片的Uri
     */
    public void cropImage(Uri uri) {
        // On KitKat (API 19) and later, the Uri is turned into a real file path and wrapped back
        // as a file Uri before cropping; earlier versions pass the Uri unchanged. The literal
        // request code 2 equals requestCrop, so the result reaches the crop branch.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String realPath = AndroidUtils.getFilePathFromUri(getActivity(), uri);
            intent.setDataAndType(Uri.fromFile(new File(realPath)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 2);
    }

    /**
     * 处理截图
     *
     * @param picData
     */
    private void handleCropResult(Intent picData) {
        // The cropped bitmap is shown at once, before any upload, so a failure later on must
        // restore the avatar through loadHeadImage. With a cached token the upload starts here
        // using drawableToPngBytes; otherwise tag 2 fetches a token, and TokenResponseHandler then
        // uploads using drawableToBytes.
        Bundle extras = picData.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);
            ivMyHead.setImageDrawable(drawable);
            // 上传裁剪后图片到服务器
            if (TextUtils.isEmpty(qiNiuToken)) {
                ApiClient.get("http://api.example/api/QiNiuBucket", null,
                        new TokenResponseHandler(context, true), 2);
            } else {
                byte[] imgByteByte = AndroidUtils.drawableToPngBytes(ivMyHead.getDrawable());
                // 上传文件
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(imgByteByte, null, qiNiuToken, new MineFragmentUploadCompletion(this), null);
            }
        }
    }

    // 从drawable中获取Byte字节流
    private synchronized byte[] drawableToBytes(Drawable drawableImg) {
        // Draws the drawable at its intrinsic size into a new bitmap and PNG-encodes it; a null
        // drawable yields null. The method synchronizes on the fragment.
        byte[] imageData = null;
        if (drawableImg != null) {
            // Any drawable not reported as opaque keeps its alpha channel with ARGB_8888; opaque
            // ones use RGB_565.
            Bitmap.Config config = drawableImg.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            Bitmap bmp = Bitmap.createBitmap(drawableImg.getIntrinsicWidth(),
                    drawableImg.getIntrinsicHeight(), config);
            Canvas canvas = new Canvas(bmp);
            drawableImg.setBounds(0, 0, drawableImg.getIntrinsicWidth(),
                    drawableImg.getIntrinsicHeight());
            drawableImg.draw(canvas);
            // The initial buffer assumes 4 bytes per pixel, so a 320x320 crop starts with 409600
            // bytes; the stream grows if the PNG output turns out larger.
            int size = bmp.getWidth() * bmp.getHeight() * 4;
            // 创建一个字节数组输出流,流的大小为size
            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);
            // 设置位图的压缩格式，质量为100%，并放入字节数组输出流中
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // 将字节数组输出流转换为字节数组byte[]
            imageData = baos.toByteArray();
        }
        return imageData;
    }
}
