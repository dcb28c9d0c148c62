/*
 * Collects identity-verification data: three ID photos plus name, ID number and phone, prefilled
 * from a CertificationBean passed in the intent. A picture click records the target ImageView in
 * selectedImage and opens a camera/gallery dialog. The returned image is decoded at reduced size,
 * shown, and uploaded with the Qiniu UploadManager. The upload uses qiNiuToken, which is fetched
 * from the server first if it is still empty. Submit checks the inputs and posts the text fields
 * and the picture keys held in certification. The three validity flags drive the submit button
 * through updateSubmitButton.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.CertificationBean;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;
import cn.bririnex.utils.DialogUtil;

import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class IDAuthenticateActivity extends BaseActivity {
    static final String TAG = IDAuthenticateActivity.class.getSimpleName();
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.iv_pic1)
    CustomHWImageView ivPic1;
    @Bind(R.id.iv_pic2)
    CustomHWImageView ivPic2;
    @Bind(R.id.iv_pic3)
    CustomHWImageView ivPic3;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_id_number)
    EditText etIdNumber;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.tv_verify_info)
    TextView tvVerifyInfo;
    @Bind(R.id.tv_submit_auth)
    TextView tvSubmitAuth;
    /**
     * Set by onClick just before the picker dialog opens. loadAndUpload and QiNiuTokenHandler
     * later read it to know which of the three views gets the new image.
     */
    ImageView selectedImage;
    /**
     * Stays empty until a token response with status 1 stores it; from then on every upload reuses
     * it without another request.
     */
    private String qiNiuToken;
    private final String photoDir = Environment.getExternalStorageDirectory() + File.separator + "saohe" + File.separator;
    /**
     * The two request codes are passed to startActivityForResult and matched in onActivityResult;
     * they must stay distinct compile-time constants because they are switch case labels.
     */
    private final int pickRequestCode = 0;
    private final int captureRequestCode = 1;
    /**
     * Never null after initData. Its Id and the three picture keys are what submit sends, so the
     * picture keys must be filled in before submitting.
     */
    CertificationBean certification = null;
    /**
     * Only updateSubmitButton reads these flags, and it enables submit only when all three are
     * true.
     */
    boolean nameValid = false;
    boolean idNumberValid = false;
    boolean phoneValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initListeners and initData, because both of them use the bound
        // views.
        super.setContentView(R.layout.activity_id_authenticate);
        initListeners();
        initData();
    }

    @Override
    protected void initData() {
        tvCenter.setText("实名认证");
        Intent it = getIntent();
        // The bean is read from the extra keyed "0". If it is absent, a blank bean is used and
        // nothing is prefilled; if it is present, its photos and fields are shown for editing.
        certification = (CertificationBean) it.getSerializableExtra("0");
        if (certification == null) {
            certification = new CertificationBean();
        } else {
            String url = certification.getQiNiuUrl();
            // Each photo URL is the bean's base URL followed by the stored key for that picture.
            BaseApplication.getInstance().getImageLoader().displayImage(url + certification.getHoldPic(), ivPic1);
            BaseApplication.getInstance().getImageLoader().displayImage(url + certification.getObversePic(), ivPic2);
            BaseApplication.getInstance().getImageLoader().displayImage(url + certification.getReversePic(), ivPic3);
            etRealName.setText(certification.getName());
            etIdNumber.setText(certification.getIdentity());
            etPhoneNumber.setText(certification.getPhone());
            tvVerifyInfo.setText(certification.getRemark());

            // For an existing record, the button is enabled here directly, without consulting the
            // three validity flags.
            tvSubmitAuth.setEnabled(true);
            tvSubmitAuth.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.semicircle_btn_selector));
        }
    }

    @Override
    protected void initListeners() {
        etRealName.addTextChangedListener(new RealNameWatcher(this));
        etIdNumber.addTextChangedListener(new IdNumberWatcher(this));
        etPhoneNumber.addTextChangedListener(new PhoneNumberWatcher(this));
    }

    final void updateSubmitButton() {
        if (phoneValid && idNumberValid && nameValid) {
            tvSubmitAuth.setEnabled(true);
            tvSubmitAuth.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.semicircle_btn_selector));
        } else {
            // Disabled state: the button stops taking clicks and shows the plain background
            // instead of the selector.
            tvSubmitAuth.setEnabled(false);
            tvSubmitAuth.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.semicircle_normal_btn));
        }
    }

    @OnClick({R.id.ll_top_left, R.id.tv_submit_auth, R.id.iv_id_pic1, R.id.iv_id_pic2, R.id.iv_id_pic3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_left:
                finish();
                break;
            case R.id.tv_submit_auth:
                submit();
                break;
            case R.id.iv_id_pic1:
                // The target view is recorded before the dialog opens so the picked image later
                // lands in the right slot.
                selectedImage = ivPic1;
                showPickDialog();
                break;
            case R.id.iv_id_pic2:
                selectedImage = ivPic2;
                showPickDialog();
                break;
            case R.id.iv_id_pic3:
                selectedImage = ivPic3;
                showPickDialog();
                break;
        }
    }

    /**
     * Checks run in a fixed order (pictures, ID number, name, phone), and only the first failure
     * is shown as a toast. For example, with all pictures set and an empty name field, the name
     * prompt appears and nothing is posted. Inputs are trimmed, so input of only spaces counts as
     * empty.
     */
    private void submit() {
        String idNumber = etIdNumber.getText().toString().trim();
        String realName = etRealName.getText().toString().trim();
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (!hasAllPictures()) {
            showToast("请选择三张身份证图片");
        } else if ("".equals(idNumber)) {
            showToast("请填写身份证号码");
        } else if ("".equals(realName)) {
            showToast("请填写真实姓名");
        } else if ("".equals(phoneNumber)) {
            showToast("请填写手机号码");
        } else {
            // The picture values come from certification, not from the ImageViews. An image shown
            // on screen is sent only once its key has been stored on the bean.
            RequestParams params = new RequestParams();
            params.put("ID", certification.getId());
            params.put("CreateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
            params.put("Name", realName);
            params.put("Identity", idNumber);
            params.put("Phone", phoneNumber);
            params.put("ObversePic", certification.getObversePic());
            params.put("ReversePic", certification.getReversePic());
            params.put("HoldPic", certification.getHoldPic());
            String url = "https://open.vendor.example/api/Certification";
            Log.e(TAG, "submitAuthenticateInfo: url ==== " + url);
            // The handler is created with hasProgress true; its result is handled in
            // SubmitResponseHandler.
            ApiClient.post(url, params, new SubmitResponseHandler(this, true));
        }
    }

    private boolean hasAllPictures() {
        // Returns true only when none of the three keys equals the empty string.
        if (!"".equals(certification.getHoldPic())
                && !"".equals(certification.getObversePic())
                && !"".equals(certification.getReversePic())) {
            return true;
        }
        return false;
    }

    private void showPickDialog() {
        // The dialog has three buttons (camera, gallery, cancel) that share one
        // PickerDialogListener, which tells them apart by view id.
        View view = LayoutInflater.from(this).inflate(R.layout.two_item_dialog, null);
        com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(this, view, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);
        PickerDialogListener listener = new PickerDialogListener(dialog);
        TextView tvCamera = ButterKnife.findById(view, R.id.tv_item1);
        TextView tvPhoto = ButterKnife.findById(view, R.id.tv_item2);
        tvCamera.setText(getString(R.string.photograph));
        tvPhoto.setText(getString(R.string.from_the_phone));
        tvCamera.setOnClickListener(listener);
        tvPhoto.setOnClickListener(listener);
        ButterKnife.findById(view, R.id.tv_cancel).setOnClickListener(listener);
        dialog.show();
    }

    private synchronized byte[] toPngBytes(Drawable drawable) {
        if (drawable != null) {
            // Uses ARGB_8888 when the drawable may have transparency, and the smaller RGB_565 when
            // it reports itself opaque. The bitmap is sized to the drawable's intrinsic size.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // This is only the initial capacity of the output stream, at four bytes per pixel. For
            // example, an 800×600 image reserves 1,920,000 bytes before compression.
            int size = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream out = new ByteArrayOutputStream(size);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel, nothing is decoded or uploaded, and selectedImage keeps its earlier image.
        if (resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case pickRequestCode:
                // Gallery result: the content Uri from the returned intent is turned into a file
                // path before decoding.
                String path = AndroidUtils.getFilePathFromUri(this, data.getData());
                loadAndUpload(path);
                break;
            case captureRequestCode:
                if (AndroidUtils.isExternalStorageAvailable()) {
                    // The camera writes to this same fixed name in photoDir, as set up by
                    // PickerDialogListener, so each capture overwrites the previous one.
                    String fileName = "fileName.jpg";
                    Uri uri = Uri.fromFile(new File(photoDir + fileName));
                    path = AndroidUtils.getFilePathFromUri(this, uri);
                    loadAndUpload(path);
                } else {
                    showToast("未找到存储卡，无法存储照片！");
                }
                break;
        }
    }

    private void loadAndUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass: only the dimensions are read, with no pixels, so that the sample size can be
        // picked before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        // Second pass: decodes the image at reduced resolution with the chosen sample size.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        Drawable drawable = new BitmapDrawable(bitmap);
        selectedImage.setImageDrawable(drawable);
        // If there is no token yet, it is fetched with the final argument 2, so the handler
        // uploads once the token is stored. Otherwise the image is uploaded straight away.
        if (TextUtils.isEmpty(qiNiuToken)) {
            String url = "http://open.vendor.example/api/QiNiuBucket";
            ApiClient.get(url, null, new QiNiuTokenHandler(context, true), 2);
        } else {
            byte[] data = AndroidUtils.drawableToPngBytes(selectedImage.getDrawable());
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(data, null, qiNiuToken, new IDAuthenticateUploadCompletion(IDAuthenticateActivity.this), null);
        }
    }

    // Picks the larger of the width/height ratios to the screen size, at least 1
    private int calculateSampleSize(int width, int height) {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Integer division of image size by screen size. For example, a 4000×3000 image on a
        // 1080×1920 screen gives 3 and 1, so 3 is returned; any image smaller than the screen
        // gives 1.
        int bitmapWidth = width / dm.widthPixels;
        int bitmapHeight = height / dm.heightPixels;
        if (bitmapWidth >= bitmapHeight && bitmapWidth > 1) {
            return bitmapWidth;
        }
        if (bitmapHeight > bitmapWidth && bitmapHeight > 1) {
            return bitmapHeight;
        }
        return 1;
    }

    private class PickerDialogListener implements View.OnClickListener {
        private com.widget.dialog.BottomDialog dialog;

        public PickerDialogListener(com.widget.dialog.BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Any of the three buttons, cancel included, starts a token fetch with final argument
            // 1 when no token is held yet, so the token is often ready by the time an image comes
            // back.
            if (TextUtils.isEmpty(qiNiuToken)){
                String url = "http://open.vendor.example/api/QiNiuBucket";
                ApiClient.get(url, null, new QiNiuTokenHandler(IDAuthenticateActivity.this, false), 1);
            }
            switch (v.getId()) {
                case R.id.tv_item1:
                    dialog.dismiss();
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT is only set when storage is available. Without it the camera is
                    // still started, and onActivityResult then shows the no-storage toast.
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        File file = new File(photoDir);
                        if (!file.exists()) {
                            // Creates the photo folder, and any missing parent folders, so the
                            // camera has somewhere to write the fixed file.
                            file.mkdirs();
                        }
                        String photoName = "fileName.jpg";
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file, photoName)));
                    }
                    startActivityForResult(takeIntent, captureRequestCode);
                    break;
                case R.id.tv_item2:
                    dialog.dismiss();
                    Intent pickIntent = new Intent();
                    pickIntent.setType("image/*");
                    pickIntent.setAction("android.intent.action.GET_CONTENT");
                    startActivityForResult(pickIntent, pickRequestCode);
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    }

    class SubmitResponseHandler extends BaseResponseHandler {
        final IDAuthenticateActivity activity = IDAuthenticateActivity.this;
        public SubmitResponseHandler(Context context, boolean hasProgress) {
            super(context, hasProgress);
        }

        @Override
        protected void handleResponse(String responseString) {
            Log.e(TAG, "onResponse: " + responseString);
            // If the response cannot be parsed, the method returns silently, with no toast and no
            // dialog.
            BaseBean bean = AndroidUtils.parseJsonObject(responseString, BaseBean.class);
            if (bean == null) {
                return;
            }
            // Status 1 means the submission was accepted and brings up the confirmation dialog;
            // any other status shows the server's message as a toast.
            if (bean.getCustomStatus() == 1) {
                DialogUtil.showTwoButtonDialog(IDAuthenticateActivity.this, "您的信息已提交\n工作人员会尽快审核", "确定", new IDAuthenticateStatusDialogListener(this));
            } else {
                IDAuthenticateActivity.this.showToast(bean.getCustomMessage());
            }
        }
    }

    class QiNiuTokenHandler extends BaseResponseHandler{
        final IDAuthenticateActivity activity = IDAuthenticateActivity.this;

        public QiNiuTokenHandler(Context context, boolean hasProgress) {
            super(context, hasProgress);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
            super.onFailure(statusCode, headers, responseBody, throwable);
        }

        // Tag 1 only fetches the token; tag 2 fetches it and then uploads the selected image
        @Override
        protected void handleResponse(String responseString) {
            if (getTag2() == 1){
                QiNiuToken qiNiuTokenInfo = AndroidUtils.parseJsonObject(responseString, QiNiuToken.class);
                if (qiNiuTokenInfo != null
                        && qiNiuTokenInfo.getCustomStatus() == 1) {
                    qiNiuToken = qiNiuTokenInfo.getToken();
                }
            }
            else if (getTag2() == 2){
                QiNiuToken qiNiuTokenInfo = AndroidUtils.parseJsonObject(responseString, QiNiuToken.class);
                if (qiNiuTokenInfo != null
                        && qiNiuTokenInfo.getCustomStatus() == 1) {
                    qiNiuToken = qiNiuTokenInfo.getToken();
                }

                // The emptiness check runs on the field, not on this response. A token stored by
                // an earlier fetch still allows the upload even if this response failed.
                if (TextUtils.isEmpty(qiNiuToken)) {
                    IDAuthenticateActivity.this.showToast("保存失败，请稍后重试");
                } else {
                    // Uploads whatever is currently shown in selectedImage, which is the image
                    // loadAndUpload just set, converted to PNG bytes.
                    byte[] data = toPngBytes(selectedImage.getDrawable());
                    UploadManager uploadManager = new UploadManager();
                    uploadManager.put(data, null, qiNiuToken, new IDAuthenticateUploadHandler(QiNiuTokenHandler.this), null);
                }
            }
        }
    }
}
