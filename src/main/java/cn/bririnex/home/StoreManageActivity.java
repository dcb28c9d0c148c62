/*
 * Lets the shop owner view and edit the store's details and logo. On create it fetches the store
 * record and fills the edit fields from the parsed StoreMessage, which supplies the ID for each
 * later save. A ViewFlipper switches between child 0 (loading), 1 (content) and 2 (error). Saving
 * sends all fields in one PUT, while the synopsis is edited in a separate activity and saved on
 * its own when that activity returns. The logo goes from camera or gallery through the system
 * crop, then to an upload that needs a token fetched on demand; uploadGalleryPicture then records
 * the uploaded key with the server.
 */
package cn.bririnex.home;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.beans.StoreMessage;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 店铺信息管理
 */
public class StoreManageActivity extends BaseActivity {

    /**
     * Also used as the modifyType given to ModifyStoreCallback, so a successful save of this kind
     * only updates the synopsis text.
     */
    public static final int SYNOPSIS_REQUEST_CODE = 120;//店铺简介编辑的请求码
    /**
     * A negative marker kept apart from the positive request codes. ModifyStoreCallback uses it to
     * copy the saved fields into storeMessage and close the screen.
     */
    public static final int MODIFY_INFO_TYPE = -100;

    private static final String TAG = StoreManageActivity.class.getSimpleName();

    @Bind(R.id.vf_store_manage)
    ViewFlipper vfStoreManage;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_top_right)
    TextView tvTopRight;
    @Bind(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    @Bind(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.tv_store_synopsis)
    TextView tvStoreSynopsis;
    @Bind(R.id.et_custom_service_wechat)
    EditText etCustomServiceWechat;
    @Bind(R.id.et_custom_service_weibo)
    EditText etCustomServiceWeibo;
    @Bind(R.id.et_custom_service_qq)
    EditText etCustomServiceQq;
    @Bind(R.id.et_store_master_phone)
    EditText etStoreMasterPhone;
    @Bind(R.id.et_store_master_qq)
    EditText etStoreMasterQq;

    private com.widget.dialog.BottomDialog photoDialog;
    /**
     * Empty until a QiNiuBucket response with customStatus 1 arrives. Once set, it is reused for
     * every later upload and no new token is requested.
     */
    private String uploadToken;

    /**
     * The camera writes fileName.jpg into this folder, and the REQUEST_CAMERA branch rebuilds the
     * same path to read it back, so both places must agree.
     */
    private final String picturePath = Environment.getExternalStorageDirectory() + File.separator + "saohe" + File.separator;
    /**
     * REQUEST_GALLERY, REQUEST_CAMERA and REQUEST_CROP (0, 1 and 2) are kept distinct from
     * SYNOPSIS_REQUEST_CODE (120).
     */
    private final int REQUEST_GALLERY = 0;//相册
    private final int REQUEST_CAMERA = 1;//相机
    private final int REQUEST_CROP = 2;//裁剪后返回

    /**
     * Null until the fetch parses. Full saves and synopsis saves are skipped while it is null, and
     * it is the baseline that infoModified is compared with.
     */
    private StoreMessage storeMessage;//店铺信息
    private boolean infoSaved = false;//店铺信息是否保存过
    /**
     * Recomputed only when one of the six edit fields gains focus, from the text they hold at that
     * moment. Cleared after a successful full save.
     */
    private boolean infoModified = false;//信息是否有修改
    /**
     * Static, so one listener set through setStoreChangeListener serves every instance. It must be
     * set before any save succeeds, because ModifyStoreCallback calls it directly.
     */
    private static StoreChangeListener storeChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first, because initListeners and initData both use the bound view
        // fields.
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.store_manage_activity);
        initListeners();
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText(getString(R.string.store_manage));
        rlTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText(R.string.save_str);
        // The fetch comes last, after the title bar is ready. Its callback fills the fields.
        requestStoreInfo();
    }

    private void scheduleSynopsisLayout() {
        //在简介视图布局后执行
        tvStoreSynopsis.post(new StoreManageLayoutRunnable(this));
    }

    /**
     * 请求店铺信息
     **/
    private void requestStoreInfo() {
        // Keyed by the logged-in user's system user ID. The trailing 1 is the value
        // StoreInfoCallback checks with getTag2. No progress dialog is used, since the flipper
        // shows the loading child.
        ApiClient.get("http://open.storeapi.example/api/Shop", new RequestParams("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId()),
                new StoreInfoCallback(context, false), 1);
    }

    @Override
    protected void initListeners() {
        // Each field gets its own listener instance. The listeners hold no state and read the
        // activity's fields directly.
        etStoreName.setOnFocusChangeListener(new StoreFocusChangeListener());
        etCustomServiceWechat.setOnFocusChangeListener(new StoreFocusChangeListener());
        etCustomServiceWeibo.setOnFocusChangeListener(new StoreFocusChangeListener());
        etCustomServiceQq.setOnFocusChangeListener(new StoreFocusChangeListener());
        etStoreMasterPhone.setOnFocusChangeListener(new StoreFocusChangeListener());
        etStoreMasterQq.setOnFocusChangeListener(new StoreFocusChangeListener());
    }

    /**
     * The current synopsis is passed under extra key "0", and onActivityResult reads the edited
     * text under key "1".
     */
    @OnClick(R.id.rl_store_synopsis)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_store_synopsis:
                //启动一个EditText编辑界面
                Intent intent = new Intent(this, StoreInfoEditActivity.class);
                intent.putExtra("0", tvStoreSynopsis.getText().toString());
                startActivityForResult(intent, SYNOPSIS_REQUEST_CODE);
                break;
        }
    }

    /**
     * OnClick点击事件
     *
     * @param v
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                onBackRequested();
                break;
            case R.id.rl_top_right:
                submitStoreInfo();
                break;
            case R.id.rl_store_logo:
                showPhotoDialog();
                break;
            // Retry shows the loading child again before refetching. A second failure lands back
            // on child 2.
            case R.id.iv_retry:
                vfStoreManage.setDisplayedChild(0);
                requestStoreInfo();
                break;
        }
    }

    /**
     * 弹出拍照或者相册中选择
     */
    private void showPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.two_item_dialog, null);
        com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(this, view, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);
        // One listener serves both items and cancel, and it dispatches on the tapped view's id.
        PhotoDialogClickListener listener = new PhotoDialogClickListener(dialog);

        TextView tvItem1 = ButterKnife.findById(view, R.id.tv_item1);
        TextView tvItem2 = ButterKnife.findById(view, R.id.tv_item2);
        tvItem1.setText(getString(R.string.photograph));
        tvItem2.setText(getString(R.string.from_the_phone));
        tvItem1.setOnClickListener(listener);
        tvItem2.setOnClickListener(listener);
        ButterKnife.findById(view, R.id.tv_cancel).setOnClickListener(listener);
        dialog.show();
    }

    /**
     * 点击返回之后，如果信息有修改，提示用户选择
     */
    private void onBackRequested() {
        // Only infoModified decides. With no detected edits the screen closes at once, with no
        // prompt.
        if (infoModified) {
            DialogUtil.showButtonsDialog(this, "您修改的信息没有保存",
                    "继续编辑", "放弃退出", true, new StoreManageExitDialogListener(this));
        } else {
            finish();
        }
    }

    /**
     * 提交编辑店铺信息
     */
    private void submitStoreInfo() {
        // Without a fetched store there is no ID to update, so the save is dropped silently.
        if (storeMessage == null) {
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("ID", storeMessage.getId());

        requestParams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("Name", etStoreName.getText().toString());
        requestParams.put("customerServiceWeChat", etCustomServiceWechat.getText().toString());
        requestParams.put("customerServiceWeibo", etCustomServiceWeibo.getText().toString());
        requestParams.put("customerServiceQQ", etCustomServiceQq.getText().toString());
        requestParams.put("ShopManagerMobilePhone", etStoreMasterPhone.getText().toString());
        requestParams.put("ShopManagerQQ", etStoreMasterQq.getText().toString());
        // Sends whatever the synopsis view shows, including text confirmed by an earlier
        // synopsis-only save.
        requestParams.put("ShopIntro", tvStoreSynopsis.getText().toString());
        Log.i("StoreDebug", "传递参数=====" + requestParams.toString());
        // Tag 1 is needed for the callback to act. MODIFY_INFO_TYPE makes it copy the saved values
        // into storeMessage and finish.
        ApiClient.put("http://open.storeapi.example/api/Shop", requestParams, new ModifyStoreCallback(this, true, MODIFY_INFO_TYPE, ""), 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs when the returned result code equals SYNOPSIS_REQUEST_CODE. The new
        // text from key "1" is sent to the server and is shown only after the callback confirms
        // success.
        if (resultCode == SYNOPSIS_REQUEST_CODE && data != null) {
            //简介修改
            if (storeMessage != null) {
                RequestParams requestParams = new RequestParams();
                requestParams.put("ID", storeMessage.getId());

                requestParams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
                requestParams.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
                requestParams.put("shopIntro", data.getStringExtra("1"));
                Log.e(TAG, "onActivityResult: "+requestParams.toString() );
                ApiClient.put("http://open.storeapi.example/api/Shop", requestParams, new ModifyStoreCallback(this, true,
                        resultCode, data.getStringExtra("1")), 1);
            }
        } else if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_GALLERY:
                    cropImage(data.getData());
                    break;
                case REQUEST_CAMERA:
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        // The camera wrote to the EXTRA_OUTPUT file instead of returning data, so
                        // the path is rebuilt here to find the photo.
                        cropImage(Uri.fromFile(new File(picturePath + "fileName.jpg")));
                    } else {
                        showShortToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case REQUEST_CROP:
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
            }
        }
    }

    /**
     * 裁剪图片
     */
    public void cropImage(Uri uri) {
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From KitKat the picker can return document URIs, so the URI is resolved to a file path
        // and handed to the crop activity as a file URI. Older versions pass the URI unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String path = AndroidUtils.getFilePathFromUri(this, uri);
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect ratio with a 320×320 output yields a square logo.
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // Asks the crop activity to put the bitmap into the result extras under "data", which
        // handleCropResult reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 处理裁剪图片的结果
     *
     * @param result
     */
    private void handleCropResult(Intent result) {
        Bundle bundle = result.getExtras();
        if (bundle != null) {
            // The cropped bitmap is shown before any upload, because both upload paths encode
            // whatever ivStoreLogo currently holds. If the later server save fails, loadStoreLogo
            // restores the stored logo.
            Bitmap bitmap = bundle.getParcelable("data");
            Drawable drawable = new BitmapDrawable(bitmap);
            ivStoreLogo.setImageDrawable(drawable);
            // Without a token, one is fetched with tag 2, and that callback then encodes and
            // uploads the logo. With a token, the upload starts here directly.
            if (TextUtils.isEmpty(uploadToken)) {
                ApiClient.get("http://open.storeapi.example/api/QiNiuBucket", null, new QiniuTokenCallback(context, true), 2);
            } else {
                byte[] bytes = AndroidUtils.drawableToPngBytes(ivStoreLogo.getDrawable());
                UploadManager uploadManager = new UploadManager();
                // No key is passed, and the handler receives this activity.
                uploadManager.put(bytes, null, uploadToken, new StoreManageUploadHandler(this), null);
            }
        }
    }

    /**
     * 二进制转换
     *
     * @param drawable
     * @return
     */
    private synchronized byte[] drawableToPng(Drawable drawable) {
        // Sets the initial buffer capacity at four bytes per pixel, so a 320×320 logo gives
        // 409600. The stream still grows if the PNG output is larger.
        final int byteToBit = 4;
        byte[] bytes = null;
        // A null drawable returns null without encoding anything.
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw so the drawable fills the whole bitmap.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            int size = bitmap.getWidth() * bitmap.getHeight() * byteToBit;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(size);
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
        }
        return bytes;
    }

    /**
     * 上传成功之后，通知服务器存储此图
     */
    void uploadGalleryPicture(String key) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("UserType", "1");
        requestParams.put("BusinessID", storeMessage.getId());
        requestParams.put("BusinessType", "35");
        requestParams.put("PictureID", storeMessage.getPictureID());
        requestParams.put("PictureName", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("PictureKey", key);
        requestParams.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        ApiClient.put("http://open.storeapi.example/api/Gallery", requestParams, new QiniuTokenCallback(context, true), 3);
    }

    /**
     * 加载店铺LOGO
     */
    final void loadStoreLogo() {
        // An empty URL falls back to the bundled default icon. Otherwise the shared image loader
        // loads the URL into the view.
        if (TextUtils.isEmpty(storeMessage.getPictureUrl())) {
            ivStoreLogo.setImageResource(R.mipmap.icon_saohe_shanghu);
        } else {
            BaseApplication.getInstance().getImageLoader().displayImage(storeMessage.getPictureUrl(), ivStoreLogo);
        }
    }

    /**
     * Stored statically, so the listener outlives any single activity instance.
     */
    public static void setStoreChangeListener(StoreChangeListener storeChangeListener) {
        StoreManageActivity.storeChangeListener = storeChangeListener;
    }

    public interface StoreChangeListener {
        void onStoreChanged();
    }

    /*** 内部类 ***/

    /**
     * 信息修改监听
     */
    class StoreFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cast holds only because initListeners attaches this listener to EditTexts alone.
            EditText et = (EditText) v;
            if (hasFocus) {
                // The hint is cleared while the field has focus and set back to not_set when focus
                // leaves.
                et.setHint("");
                showKeyboard(et);
                if (storeMessage != null) {
                    // Compares the name and the five contact fields with the fetched values; the
                    // synopsis and logo are saved separately. A null fetched value always counts
                    // as changed, since "".equals(null) is false, so an unset QQ shown as an empty
                    // field makes infoModified true.
                    infoModified = !etStoreName.getText().toString().equals(storeMessage.getName()) || !etCustomServiceWechat.getText().toString().equals(storeMessage.getCustomerServiceWeChat())
                            || !etCustomServiceWeibo.getText().toString().equals(storeMessage.getCustomerServiceWeibo())
                            || !etCustomServiceQq.getText().toString().equals(storeMessage.getCustomerServiceQQ())
                            || !etStoreMasterPhone.getText().toString().equals(storeMessage.getShopManagerMobilePhone())
                            || !etStoreMasterQq.getText().toString().equals(storeMessage.getShopManagerQQ());
                }
            } else {
                et.setHint(getResources().getString(R.string.not_set));
            }
        }
    }

    /***** 响应体 *****/

    /**
     * 七牛Token
     */
    class QiniuTokenCallback extends BaseResponseHandler {
        final StoreManageActivity activity = StoreManageActivity.this;

        public QiniuTokenCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
        }

        @Override
        protected void handleResponse(String response) {
            // Tag 1 only stores the token. Tag 2 stores it and then uploads the logo. Tag 3 is the
            // reply to the Gallery save.
            if (getTag2() == 1) {
                QiNiuToken qiNiuTokenObj = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuTokenObj != null && qiNiuTokenObj.getCustomStatus() == 1) {
                    uploadToken = qiNiuTokenObj.getToken();
                }
            } else if (getTag2() == 2) {
                QiNiuToken qiNiuTokenObj = AndroidUtils.parseJsonObject(response, QiNiuToken.class);
                if (qiNiuTokenObj != null && qiNiuTokenObj.getCustomStatus() == 1) {
                    uploadToken = qiNiuTokenObj.getToken();
                }
                // Checks uploadToken after the assignment, so a token already held from an earlier
                // prefetch is used even if this reply failed.
                if (TextUtils.isEmpty(uploadToken)) {
                    showShortToast("保存失败，请稍后重试");
                } else {
                    // Encodes what ivStoreLogo shows, which handleCropResult set to the cropped
                    // bitmap before requesting the token.
                    byte[] bytes = drawableToPng(ivStoreLogo.getDrawable());
                    UploadManager uploadManager = new UploadManager();
                    // Here the upload handler receives this callback rather than the activity.
                    uploadManager.put(bytes, null, uploadToken, new StoreManageUploadHandlerInner(this), null);
                }
            } else if (getTag2() == 3) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    showShortToastById(R.string.modify_success);
                } else {
                    showShortToast("修改失败，请稍后重试");
                    // Reloads the logo from storeMessage's URL, replacing the cropped image that
                    // was shown before the upload.
                    loadStoreLogo();
                }
            }
        }
    }

    /**
     * 拍照或者相册中选择的点击事件
     */
    private class PhotoDialogClickListener implements View.OnClickListener {

        private com.widget.dialog.BottomDialog photoDialog;

        public PhotoDialogClickListener(com.widget.dialog.BottomDialog photoDialog) {
            this.photoDialog = photoDialog;
        }

        @Override
        public void onClick(View v) {
            // Whenever no token is held, any tap (including cancel) starts a tag-1 prefetch, so
            // the token is usually ready by the time cropping ends.
            if (TextUtils.isEmpty(uploadToken)) {
                ApiClient.get("http://open.storeapi.example/api/QiNiuBucket", null, new QiniuTokenCallback(StoreManageActivity.this, false), 1);
            }
            switch (v.getId()) {
                case R.id.tv_item1:
                    photoDialog.dismiss();
                    Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    // Without storage no output file is set, but the camera still launches; the
                    // REQUEST_CAMERA branch checks storage again and shows a toast.
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        File picturePathDir = new File(picturePath);
                        if (!picturePathDir.exists()) {
                            picturePathDir.mkdirs();
                        }
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(picturePathDir, "fileName.jpg")));
                    }
                    startActivityForResult(intentCamera, REQUEST_CAMERA);
                    break;
                case R.id.tv_item2:
                    photoDialog.dismiss();
                    Intent intentGallery = new Intent();
                    intentGallery.setType("image/*");
                    // ACTION_GET_CONTENT returns the chosen image's URI, which the REQUEST_GALLERY
                    // branch reads from data.getData().
                    intentGallery.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intentGallery, REQUEST_GALLERY);
                    break;
                case R.id.tv_cancel:
                    photoDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * 店铺信息获取
     */
    private class StoreInfoCallback extends BaseResponseHandler {

        public StoreInfoCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            super.onFailure(statusCode, headers, responseBody, error);
            // Only the tag-1 store fetch switches the flipper to the error child.
            if (getTag2() == 1) {
                vfStoreManage.setDisplayedChild(2);
            }
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                // The parsed result replaces storeMessage even when it is null or a failure, so
                // saves stay disabled until a later fetch succeeds.
                storeMessage = AndroidUtils.parseJsonObject(response, StoreMessage.class);
                Log.e("StoreDebug", "获取店铺信息====" + response);
                if (storeMessage != null) {
                    if (storeMessage.getCustomStatus() == 1) {
                        vfStoreManage.setDisplayedChild(1);
                        loadStoreLogo();
                        // Empty values leave the field untouched, so its not_set hint stays
                        // visible.
                        if (!TextUtils.isEmpty(storeMessage.getName())) {
                            etStoreName.setText(storeMessage.getName());
                        }
                        if (!TextUtils.isEmpty(storeMessage.getShopIntro())) {
                            String synopsis = storeMessage.getShopIntro();
                            tvStoreSynopsis.setText(synopsis);
                        }
                        // Scheduled even when the intro is empty, after its text has been set.
                        scheduleSynopsisLayout();
                        if (!TextUtils.isEmpty(storeMessage.getCustomerServiceWeChat())) {
                            String customerServiceWeChat = storeMessage.getCustomerServiceWeChat();
                            etCustomServiceWechat.setText(customerServiceWeChat);
                        }
                        if (!TextUtils.isEmpty(storeMessage.getCustomerServiceWeibo())) {
                            String customerServiceWeibo = storeMessage.getCustomerServiceWeibo();
                            etCustomServiceWeibo.setText(customerServiceWeibo);
                        }
                        if (!TextUtils.isEmpty(storeMessage.getCustomerServiceQQ()))
                            etCustomServiceQq.setText(storeMessage.getCustomerServiceQQ());
                        if (!TextUtils.isEmpty(storeMessage.getShopManagerMobilePhone()))
                            etStoreMasterPhone.setText(storeMessage.getShopManagerMobilePhone());
                        if (!TextUtils.isEmpty(storeMessage.getShopManagerQQ()))
                            etStoreMasterQq.setText(storeMessage.getShopManagerQQ());
                    } else {
                        // Any customStatus other than 1 shows the error child, just as an
                        // unparseable response does.
                        vfStoreManage.setDisplayedChild(2);
                    }
                } else {
                    vfStoreManage.setDisplayedChild(2);
                }
            }
        }
    }

    /**
     * 店铺信息修改
     */
    private class ModifyStoreCallback extends BaseResponseHandler {

        /**
         * Stays 0 with the two-argument constructor, which matches neither case, so a success then
         * only shows a toast and notifies the listener.
         */
        private int modifyType;
        /**
         * The synopsis text to show once the server confirms the save. It is null with the
         * two-argument constructor.
         */
        private String synopsisText;

        public ModifyStoreCallback(Context context, boolean showDialog, int modifyType, String synopsisText) {
            super(context, showDialog);
            this.modifyType = modifyType;
            this.synopsisText = synopsisText;
        }

        public ModifyStoreCallback(Context context, boolean showDialog) {
            super(context, showDialog);
        }

        @Override
        protected void handleResponse(String response) {
            if (getTag2() == 1) {
                BaseBean baseBean = AndroidUtils.parseJsonObject(response, BaseBean.class);
                if (baseBean != null && baseBean.getCustomStatus() == 1) {
                    Log.e(TAG, "修改用户信息===" + response);
                    showShortToastById(R.string.modify_success);
                    switch (modifyType) {
                        case SYNOPSIS_REQUEST_CODE:
                            tvStoreSynopsis.setText(synopsisText);
                            break;
                        case MODIFY_INFO_TYPE:
                            infoSaved = true;
                            infoModified = false;
                            // The shop name is also written into the stored user info and saved,
                            // so other screens see the new name.
                            BaseApplication.getInstance().getUserInfo().setShopName(etStoreName.getText().toString());
                            BaseApplication.getInstance().saveUserInfo();
                            // Updating storeMessage resets the baseline that later focus checks
                            // compare against.
                            storeMessage.setName(etStoreName.getText().toString());
                            storeMessage.setCustomerServiceWeChat(etCustomServiceWechat.getText().toString());
                            storeMessage.setCustomerServiceWeibo(etCustomServiceWeibo.getText().toString());
                            storeMessage.setCustomerServiceQQ(etCustomServiceQq.getText().toString());
                            storeMessage.setShopManagerMobilePhone(etStoreMasterPhone.getText().toString());
                            storeMessage.setShopManagerQQ(etStoreMasterQq.getText().toString());
                            // finish runs only after a successful full save, never after a
                            // synopsis-only save.
                            finish();
                            break;
                    }
                    // Called after every successful save, whatever its modifyType.
                    storeChangeListener.onStoreChanged();
                } else {
                    // On failure the screen stays open and infoModified keeps its value.
                    infoSaved = false;
                    showShortToastById(R.string.modify_failed);
                }
            }
        }
    }

}
