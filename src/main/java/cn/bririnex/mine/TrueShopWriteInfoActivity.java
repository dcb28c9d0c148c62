/*
 * Collects a physical shop's details (category, name, address, phone, main business, introduction,
 * a three-level region, a map position and four photos) and posts them as form parameters to the
 * shop API. initData seeds a shared RequestParams and OfflineShopBean and prefills both when a
 * bean arrives in extra "0". Picker screens and dialogs then write their results into the bean and
 * the widgets through onActivityResult and the list listeners. Photos are decoded at reduced size
 * into currentImageView and uploaded with the Qiniu UploadManager once an upload token is known.
 * submitShopInfo checks every field in order before posting, and ShopSubmitHandler closes the
 * screen on success.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.baidu.BaiduMapActivity;
import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Address;
import cn.bririnex.beans.BaiduMapAddress;
import cn.bririnex.beans.IndustryCategoryBean;
import cn.bririnex.beans.LocationAddressBean;
import cn.bririnex.beans.OfflineShopBean;
import cn.bririnex.beans.QiNiuToken;
import cn.bririnex.beans.TrueShopResponseBean;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.AddressListAdapter;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomHWImageView;
import cn.bririnex.utils.CustomWTextView;

import com.widget.dialog.BottomDialog;
import com.loopj.android.http.RequestParams;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class TrueShopWriteInfoActivity extends BaseActivity {

    private final static String TAG = TrueShopWriteInfoActivity.class.getSimpleName();
    /**
     * These request codes are matched in onActivityResult; gallery picks are started with request
     * code 0, which is handled there by its case 0.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_MAIN_BUSINESS = 2;
    private final static int REQUEST_UNUSED_THREE = 3;
    public final static int REQUEST_BUSINESS_PROFILE = 4;
    public final static int REQUEST_MAP_LOCATION = 5;
    public final static int REQUEST_INDUSTRY_CATEGORY = 7;
    public final static int REQUEST_UNUSED_A = 3;
    public final static int RESULT_UNUSED_ONE = 1;
    /**
     * Value 2 is the tag loadAndUploadImage passes with its token request, selecting the
     * QiNiuTokenHandler branch that uploads right after storing the token.
     */
    public final static int RESULT_UNUSED_TWO = 2;

    /**
     * Created on the first map open and reused, with its province, city and area overwritten on
     * each open.
     */
    private LocationAddressBean locationAddress;
    /**
     * Evaluated once when the activity is constructed; the camera writes fileName.jpg into this
     * directory and both camera result paths read that same file, so each new photo replaces the
     * previous one.
     */
    private final String photoDirectory = Environment.getExternalStorageDirectory() + File.separator + "saohe" + File.separator;
    /**
     * Caches the province list from the first tag-1 response, so later province clicks open the
     * dialog without a request; city and district lists are fetched again on every click.
     */
    private List<Address> addressList;
    private final int defaultNone = 0;
    /**
     * Compared with the area-dialog tag to mean the province level, and passed as tag 1 on the
     * token request from the photo dialog.
     */
    private final int defaultOne = 1;
    @Bind(R.id.tv_center)
    CustomWTextView tvCenter;
    @Bind(R.id.tv_category_name)
    TextView tvCategoryName;
    @Bind(R.id.tv_main_business)
    TextView tvMainBusiness;
    @Bind(R.id.tv_business_profile)
    TextView tvBusinessProfile;
    @Bind(R.id.iv_business_licence)
    CustomHWImageView ivBusinessLicence;
    @Bind(R.id.iv_shop_face)
    CustomHWImageView ivShopFace;
    @Bind(R.id.iv_shop_interior_1)
    CustomHWImageView ivShopInterior1;
    @Bind(R.id.iv_shop_interior_2)
    CustomHWImageView ivShopInterior2;
    @Bind(R.id.et_shop_name)
    EditText etShopName;
    @Bind(R.id.et_shop_address_detail)
    EditText etShopAddressDetail;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.cb_shop_agreement)
    CheckBox cbShopAgreement;

    @Bind(R.id.tv_select_province)
    TextView tvSelectProvince;
    @Bind(R.id.tv_select_city)
    TextView tvSelectCity;
    @Bind(R.id.tv_select_area)
    TextView tvSelectArea;
    @Bind(R.id.tv_true_shop_next)
    TextView tvTrueShopNext;

    /**
     * One instance per activity: the user and ID entries put in initData stay in it, and each
     * submit puts the form fields into the same object again.
     */
    private RequestParams requestParams;
    OfflineShopBean shopBean;
    /**
     * Empty until a token response reports status 1; while it is empty, loading an image requests
     * a token instead of uploading.
     */
    private String uploadToken;
    private ShopSubmitHandler submitHandler;
    /**
     * -1 means nothing is chosen yet. The first click on the province label sets selectedProvinceId
     * to 0, so requestAreaList loads the top-level list. 0 for city or district means a new parent
     * choice cleared it.
     */
    private int selectedProvinceId = -1;
    /**
     * 0 after a new province pick clears it; the area click requires a value above 0 before it
     * requests districts.
     */
    private int selectedCityId = -1;
    private int selectedAreaId = -1;
    /**
     * These start empty so that submitShopInfo rejects the form until they are set; populateForm
     * copies them from an existing bean.
     */
    String businessLicenceKey = "";
    String shopFaceKey = "";
    String interiorOneKey = "";
    String interiorTwoKey = "";
    private String pendingAddress;
    /**
     * Holds "province-city-district-street" joined by hyphens, the same shape populateForm later
     * splits on "-".
     */
    private String fullAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes to the view fields, so it runs only after the layout has been set.
        super.setContentView(R.layout.activity_true_shop_write_info);
        initData();
    }


    /**
     * With a bean in extra "0" the form is prefilled, the bean's ID joins the request and a paid
     * shop gets a different label on the next button; without one, an empty bean collects the
     * picks. The user ids from the application's user info go into every submit.
     */
    @Override
    protected void initData() {
        tvCenter.setText("资料填写");
        shopBean = (OfflineShopBean) getIntent().getSerializableExtra("0");
        // The null checks make a repeated initData call reuse the existing params and submit
        // handler instead of replacing them.
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        if (shopBean == null) {
            shopBean = new OfflineShopBean();
        } else {
            populateForm(shopBean);
            requestParams.put("ID", shopBean.getID());
            if (shopBean.getIsPay()) {
                tvTrueShopNext.setText("完成");
            }
        }
        requestParams.put("systemUserID", BaseApplication.getInstance().getUserInfo().getSystemUserId());
        requestParams.put("CreateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("UpdateUserID", BaseApplication.getInstance().getUserInfo().getUserId());
        if (submitHandler == null) {
            submitHandler = new ShopSubmitHandler(this, true);
        }
    }

    /**
     * Copies text fields, the hyphen-joined address and the four photo keys from the bean into the
     * form; the region id fields are not set here and remain -1.
     */
    private void populateForm(OfflineShopBean bean) {
        tvCategoryName.setText(bean.getIndustryName());
        etShopName.setText(bean.getName());
        etShopAddressDetail.setText(bean.getDetailAddress());
        etPhoneNumber.setText(bean.getContactTel());
        tvMainBusiness.setText(bean.getMainBusiness());
        tvBusinessProfile.setText(bean.getShopIntro());
        String address = bean.getAddress();
        // For "P-C-D-S" the split gives four parts and the first three fill the labels; for "P-C"
        // the province and city labels are set, then index 2 throws and the catch leaves the area
        // label untouched.
        String[] addresses = address.split("-");
        try {
            tvSelectProvince.setText(addresses[0]);
            tvSelectCity.setText(addresses[1]);
            tvSelectArea.setText(addresses[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each photo URL is this prefix followed by the stored key, loaded asynchronously through
        // the application's image loader.
        String prefix = bean.getQiNiuUrl();
        BaseApplication.getInstance().getImageLoader().displayImage(prefix + bean
                .getKeyOfflineShopBusinessLicence(), ivBusinessLicence);
        BaseApplication.getInstance().getImageLoader().displayImage(prefix + bean.getKeyOfflineShopFace(), ivShopFace);
        BaseApplication.getInstance().getImageLoader().displayImage(prefix + bean.getKeyOfflineShopInteriorOne
                (), ivShopInterior1);
        BaseApplication.getInstance().getImageLoader().displayImage(prefix + bean.getKeyOfflineShopInteriorTwo
                (), ivShopInterior2);
        businessLicenceKey = bean.getKeyOfflineShopBusinessLicence();
        shopFaceKey = bean.getKeyOfflineShopFace();
        interiorOneKey = bean.getKeyOfflineShopInteriorOne();
        interiorTwoKey = bean.getKeyOfflineShopInteriorTwo();
    }

    @OnClick({R.id.ll_top_left, R.id.ll_main_business, R.id.tv_agreement, R.id.tv_true_shop_next, R.id
            .tv_upload_business_licence, R.id.ll_business_profile, R.id.iv_select_map_location,
            R.id.tv_upload_shop_face, R.id.tv_upload_shop_interior_1, R.id.tv_upload_shop_interior_2, R.id
            .tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.ll_select_industry_category})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Every area label click first hides the keyboard for the name and phone fields so the
        // bottom dialog is not covered.
        switch (view.getId()) {
            case R.id.tv_select_province:
                hideKeyboard(etShopName);
                hideKeyboard(etPhoneNumber);
                // The first click moves the id from -1 to 0, which requestAreaList treats as a
                // request for the top-level province list.
                if (selectedProvinceId == -1) {
                    selectedProvinceId = 0; // 0 makes requestAreaList load the province list
                }
                // Once the province list is cached the dialog opens at once; with a real province
                // id and no cache, requestAreaList with tag 1 sends nothing.
                if (addressList != null) {
                    showAreaDialog(addressList, 1);
                } else {
                    requestAreaList(1);
                }
                break;
            case R.id.tv_select_city:
                hideKeyboard(etShopName);
                hideKeyboard(etPhoneNumber);
                // The city click only needs the province id to have left -1; if it is still 0,
                // requestAreaList shows the choose-province toast instead of fetching.
                if (selectedProvinceId != -1) {
                    requestAreaList(2);
                } else {
                    showShortToast("请先选择省份");
                }
                break;
            case R.id.tv_select_area:
                hideKeyboard(etShopName);
                hideKeyboard(etPhoneNumber);
                // Districts are fetched only after a real city pick, since the city id is -1
                // before any pick and 0 after a new province clears it.
                if (selectedProvinceId != -1 && selectedCityId > 0) {
                    requestAreaList(3);
                } else {
                    showShortToast("请先选择省市");
                }
                break;
            case R.id.ll_select_industry_category:
                intent.setClass(this, IndustryCategoryActivity.class);
                startActivityForResult(intent, REQUEST_INDUSTRY_CATEGORY);
                break;
            case R.id.iv_select_map_location:
                openMapPicker();
                break;
            case R.id.ll_main_business:
                intent.setClass(this, TrueShopInfoEditActivity.class);
                // Extra "0" carries a mode number (1 here, 3 for the profile) and extra "1" the
                // current text, so the edit screen opens prefilled.
                intent.putExtra("0", 1);
                intent.putExtra("1", tvMainBusiness.getText().toString());
                startActivityForResult(intent, REQUEST_MAIN_BUSINESS);
                break;
            case R.id.ll_business_profile:
                intent.setClass(this, TrueShopInfoEditActivity.class);
                intent.putExtra("0", 3);
                intent.putExtra("1", tvBusinessProfile.getText().toString());
                startActivityForResult(intent, REQUEST_BUSINESS_PROFILE);
                break;
            case R.id.tv_upload_business_licence:
                // The upload buttons only record which image view is the target; the photo dialog
                // and the later result both act on currentImageView.
                currentImageView = ivBusinessLicence;
                showUploadDialog();
                break;
            case R.id.tv_upload_shop_face:
                currentImageView = ivShopFace;
                showUploadDialog();
                break;
            case R.id.tv_upload_shop_interior_1:
                currentImageView = ivShopInterior1;
                showUploadDialog();
                break;
            case R.id.tv_upload_shop_interior_2:
                currentImageView = ivShopInterior2;
                showUploadDialog();
                break;
            case R.id.tv_agreement:
                openActivity(StoreAgreementActivity.class);
                break;
            case R.id.tv_true_shop_next:
                submitShopInfo();
                break;
            case R.id.ll_top_left:
                this.finish();
                break;
        }
    }


    /**
     * Compares the exact text with "", so a field holding only spaces passes; on failure it shows
     * the given toast and returns false.
     */
    private boolean validateTextView(TextView textView, String errorMessage) {
        boolean isPassed = true;
        if (textView.getText().toString().equals("")) {
            showShortToast(errorMessage);
            isPassed = false;
        }
        return isPassed;
    }

    /**
     * "".equals(...) is false for null, so only an exactly empty string fails this check.
     */
    private boolean validateString(String string, String errorMessage) {
        boolean isPassed = true;
        if ("".equals(string)) {
            showShortToast(errorMessage);
            isPassed = false;
        }
        return isPassed;
    }

    /**
     * Fails for zero or negative values, so a coordinate never set from the map, which stays 0, is
     * rejected.
     */
    private boolean validatePositive(double number, String errorMessage) {
        boolean isPassed = true;
        if (number <= 0) {
            showShortToast(errorMessage);
            isPassed = false;
        }
        return isPassed;
    }

    /**
     * Only 0 fails: an id cleared to 0 by a parent pick is rejected, while -1, meaning never
     * touched, passes.
     */
    private boolean validateSelected(int number, String errorMessage) {
        boolean isPassed = true;
        if (number == 0) {
            showShortToast(errorMessage);
            isPassed = false;
        }
        return isPassed;
    }

    private boolean validateChecked(CheckBox checkBox, String errorMessage) {
        boolean isPassed = true;
        if (!checkBox.isChecked()) {
            showShortToast(errorMessage);
            isPassed = false;
        }
        return isPassed;
    }

    /**
     * Runs the checks in a fixed order and returns at the first failure, so the user sees one
     * toast naming the earliest missing item.
     */
    private void submitShopInfo() {
        if (!validateTextView(tvCategoryName, "请选择商户分类")) {
            return;
        }
        if (!validateString(etShopName.getText().toString(), "请输入商铺名称")) {
            return;
        }
        if (!validateTextView(etShopAddressDetail, "请填写店铺详细地址")) {
            return;
        }
        if (!validateTextView(etPhoneNumber, "请输入联系电话")) {
            return;
        }
        if (!validateTextView(tvMainBusiness, "请输入主营业务")) {
            return;
        }
        if (!validateTextView(tvBusinessProfile, "请输入会员店简介")) {
            return;
        }
        if (!validateString(businessLicenceKey, "请上传店铺营业执照")) {
            return;
        }
        if (!validateString(shopFaceKey, "请上传店铺门脸图片")) {
            return;
        }
        if (!validateString(interiorOneKey, "请上传店铺内景图片")) {
            return;
        }
        if (!validateString(interiorTwoKey, "请上传店铺内景图片")) {
            return;
        }
        if (!validateChecked(cbShopAgreement, "您需要同意店铺协议")) {
            return;
        }
        // After a new province pick the city and area ids are 0 and fail here until chosen; when a
        // bean was prefilled without new picks, all three remain -1 and pass.
        if (!validateSelected(selectedProvinceId, "请选择您所在的省份")) {
            return;
        }
        if (!validateSelected(selectedCityId, "请选择您所在城市")) {
            return;
        }
        if (!validateSelected(selectedAreaId, "请选择您所在的区域")) {
            return;
        }
        if (!validatePositive(shopBean.getLatitude(), "请在地图上选择店铺地址")) {
            return;
        }
        if (!validatePositive(shopBean.getLongitude(), "请在地图上选择店铺地址")) {
            return;
        }
        // Name, detail address and phone come from the widgets, with only the phone trimmed; every
        // other value comes from shopBean, as written by the pickers.
        requestParams.put("Name", etShopName.getText().toString());
        requestParams.put("DetailAddress", etShopAddressDetail.getText().toString());
        requestParams.put("ContactTel", etPhoneNumber.getText().toString().trim());
        requestParams.put("Address", shopBean.getAddress());
        requestParams.put("Longitude", shopBean.getLongitude());
        requestParams.put("Latitude", shopBean.getLatitude());
        requestParams.put("Province", shopBean.getProvince());
        requestParams.put("City", shopBean.getCity());
        requestParams.put("Area", shopBean.getArea());
        requestParams.put("IndustryCategory", shopBean.getIndustryCategory());
        requestParams.put("MainBusiness", shopBean.getMainBusiness());
        requestParams.put("ShopIntro", shopBean.getShopIntro());
        // The photo keys and IDs sent come from shopBean's getters, while the checks above look at
        // the four key fields.
        requestParams.put("KeyOfflineShopBusinessLicence", shopBean.getKeyOfflineShopBusinessLicence());
        requestParams.put("KeyOfflineShopFace", shopBean.getKeyOfflineShopFace());
        requestParams.put("KeyOfflineShopInteriorOne", shopBean.getKeyOfflineShopInteriorOne());
        requestParams.put("KeyOfflineShopInteriorTwo", shopBean.getKeyOfflineShopInteriorTwo());
        requestParams.put("IDOfflineShopBusinessLicence", shopBean.getIDOfflineShopBusinessLicence());
        requestParams.put("IDOfflineShopFace", shopBean.getIDOfflineShopFace());
        requestParams.put("IDOfflineShopInteriorOne", shopBean.getIDOfflineShopInteriorOne());
        requestParams.put("IDOfflineShopInteriorTwo", shopBean.getIDOfflineShopInteriorTwo());

        Log.e(TAG, "trueShopNext: " + requestParams.toString());
        // The post is asynchronous; ShopSubmitHandler, created once in initData, receives the
        // reply.
        ApiClient.post("http://open.shopservice.example/api/OfflineShop", requestParams, submitHandler);
    }

    /**
     * Opens the map only when all three region labels are non-empty after trimming; the first
     * empty one shows its toast and nothing else happens.
     */
    private void openMapPicker() {
        String province = tvSelectProvince.getText().toString().trim();
        if (validateString(province, "请选择所在省份")) {
            String city = tvSelectCity.getText().toString().trim();
            if (validateString(city, "请选择所在城市")) {
                String area = tvSelectArea.getText().toString().trim();
                if (validateString(area, "请选择所在区县")) {
                    if (locationAddress == null) {
                        locationAddress = new LocationAddressBean();
                    }
                    locationAddress.setProvince(province);
                    locationAddress.setCity(city);
                    locationAddress.setArea(area);
                    Intent intent = new Intent();
                    intent.setClass(this, BaiduMapActivity.class);
                    // Extra "0" carries mode 1 and extra "1" the chosen region, so the map screen
                    // starts inside that area.
                    intent.putExtra("0", 1);
                    intent.putExtra("1", locationAddress);
                    startActivityForResult(intent, REQUEST_MAP_LOCATION);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera returns here early, leaving the target image and fields
        // unchanged.
        if (resultCode == RESULT_CANCELED)
            return;
        // Every branch of this switch reads data, so it is entered only when a result intent came
        // back.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        loadAndUploadImage(AndroidUtils.getFilePathFromUri(this, Uri.fromFile(new File
                                (photoDirectory + "fileName.jpg"))));
                    } else {
                        showShortToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case REQUEST_MAIN_BUSINESS:
                    // Both the label and the bean are updated because the label feeds validation
                    // while submit reads the bean.
                    tvMainBusiness.setText(data.getStringExtra("0"));
                    shopBean.setMainBusiness(data.getStringExtra("0"));
                    break;
                case REQUEST_BUSINESS_PROFILE:
                    tvBusinessProfile.setText(data.getStringExtra("0"));
                    shopBean.setShopIntro(data.getStringExtra("0"));
                    break;
                case REQUEST_INDUSTRY_CATEGORY:
                    // The pick comes back as a serialized entity in extra "0"; its name is shown
                    // and its ID is stored as the category.
                    IndustryCategoryBean.ResultEntity.KidsEntity kidsEntity = (IndustryCategoryBean.ResultEntity
                            .KidsEntity) data.getSerializableExtra("0");
                    tvCategoryName.setText(kidsEntity.getName());
                    shopBean.setIndustryCategory(kidsEntity.getID());
                    break;
                case REQUEST_MAP_LOCATION:
                    BaiduMapAddress mapAddress = (BaiduMapAddress) data.getSerializableExtra("0");
                    // For province P, city C, district D and street S this builds "P-C-D-S", the
                    // stored address that populateForm splits into labels.
                    fullAddress = mapAddress.getProvince() + "-" + mapAddress.getCity() + "-" + mapAddress
                            .getDistrict() + "-" + mapAddress.getStreet();
                    // The editable detail field gets street plus street number, and the user may
                    // still edit it afterwards.
                    etShopAddressDetail.setText(mapAddress.getStreet() + mapAddress.getStreetNumber());
                    shopBean.setAddress(fullAddress);
                    shopBean.setLongitude(mapAddress.getLongitude());
                    shopBean.setLatitude(mapAddress.getLatitude());
                    etShopAddressDetail.setEnabled(true);
                    break;
                case 0:
                    // Case 0 is the gallery pick started by the photo dialog; its content URI is
                    // turned into a file path before decoding.
                    loadAndUploadImage(AndroidUtils.getFilePathFromUri(this, data.getData()));
                    break;
            }
        } else {
            // without result data, read the photo the camera wrote to its output file
            if (AndroidUtils.isExternalStorageAvailable()) {
                loadAndUploadImage(AndroidUtils.getFilePathFromUri(this, Uri.fromFile(new File(photoDirectory +
                        "fileName.jpg"))));
            } else {
                showShortToast("未找到存储卡，无法存储照片！");
            }
        }
    }

    /**
     * Builds a new bottom dialog on each call, and one listener serves all three rows: camera,
     * gallery and cancel.
     */
    private void showUploadDialog() {
        View popPhoto = LayoutInflater.from(this).inflate(R.layout.two_item_dialog, null);
        BottomDialog dialog = AndroidUtils.buildPopup(this, popPhoto, true, BottomDialog.DialogPosition.BOTTOM);
        PhotoDialogClickListener photoDialogClickListener = new PhotoDialogClickListener(dialog);
        TextView tvCamera = ButterKnife.findById(popPhoto, R.id.tv_item1);
        TextView tvPhoto = ButterKnife.findById(popPhoto, R.id.tv_item2);
        tvCamera.setText(getString(R.string.photograph));
        tvPhoto.setText(getString(R.string.from_the_phone));
        tvCamera.setOnClickListener(photoDialogClickListener);
        tvPhoto.setOnClickListener(photoDialogClickListener);
        ButterKnife.findById(popPhoto, R.id.tv_cancel).setOnClickListener(photoDialogClickListener);
        dialog.show();
    }


    /**
     * Set by the upload button before the dialog opens; it receives the decoded image and is the
     * source of the uploaded bytes, including when a token response arrives later.
     */
    ImageView currentImageView;


    /**
     * Renders the drawable into a new bitmap of its intrinsic size and returns PNG bytes, or null
     * for a null drawable; translucent drawables get ARGB_8888 and opaque ones the smaller
     * RGB_565.
     */
    private synchronized byte[] drawableToBytes(Drawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable
                    .getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            // Only the initial buffer capacity, at four bytes per pixel: a 200x100 drawable starts
            // with 80000 bytes, and the stream grows as needed.
            int bytes = bitmap.getWidth() * bitmap.getHeight() * 4;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            return baos.toByteArray();
        } else {
            return null;
        }

    }


    /**
     * Receives the upload-token reply; the branch is picked by the tag the request carried, 1 from
     * the photo dialog and 2 from loadAndUploadImage.
     */
    class QiNiuTokenHandler extends BaseResponseHandler {
        final TrueShopWriteInfoActivity activity = TrueShopWriteInfoActivity.this;
        public QiNiuTokenHandler(Context context, boolean showProgressDialog) {
            super(context, showProgressDialog);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errBytes, Throwable error) {
            super.onFailure(statusCode, headers, errBytes, error);
        }

        @Override
        protected void handleResponse(String response) {
            // Tag 1 only stores the token ahead of time, since the photo is not yet chosen when
            // the dialog row is clicked.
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
                // Still empty means no request so far returned status 1, so the user is told to
                // retry and nothing is uploaded.
                if (TextUtils.isEmpty(uploadToken)) {
                    showShortToast("保存失败，请稍后重试");
                } else {
                    // Uploads the drawable of whichever view currentImageView holds when this
                    // reply arrives.
                    byte[] bitmapByte = drawableToBytes(currentImageView.getDrawable());
                    UploadManager uploadManager = new UploadManager();
                    uploadManager.put(bitmapByte, null, uploadToken, new TrueShopWriteInfoInnerUploadHandler
                            (QiNiuTokenHandler.this), null);
                }
            }
        }
    }

    /**
     * Decodes the file in two passes, shows the result in currentImageView, then uploads it
     * directly if a token is known or fetches a token with tag 2 first.
     */
    private void loadAndUploadImage(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode returns no bitmap but fills outWidth and
        // outHeight, which size the second pass.
        options.inJustDecodeBounds = true;
        Bitmap bitmapToLoad = BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        bitmapToLoad = BitmapFactory.decodeFile(imagePath, options);
        BitmapDrawable drawable = new BitmapDrawable(bitmapToLoad);
        currentImageView.setImageDrawable(drawable);
        // When no token is known yet, the upload happens in QiNiuTokenHandler's tag-2 branch after
        // the reply.
        if (TextUtils.isEmpty(uploadToken)) {
            ApiClient.get("http://open.shopservice.example/api/QiNiuBucket", null, new QiNiuTokenHandler(context,
                    true), RESULT_UNUSED_TWO);
        } else {
            byte[] bitmapByte = AndroidUtils.drawableToPngBytes(currentImageView.getDrawable());
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(bitmapByte, null, uploadToken, new TrueShopWriteInfoUploadHandler(this), null);
        }
    }

    /**
     * Returns the larger whole-number ratio of image size to screen size, at least 1. A 4000x3000
     * image on a 1080x1920 screen gives 3 and 1, so 3; an 800x600 image gives 0 and 0, so 1.
     */
    private int calculateSampleSize(int width, int height) {
        Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthSample = width / metrics.widthPixels;
        int heightSample = height / metrics.heightPixels;
        if (widthSample >= heightSample && widthSample > 1) {
            return widthSample;
        } else if (heightSample > widthSample && heightSample > 1) {
            return heightSample;
        } else {
            return 1;
        }
    }

    /**
     * With province id 0, tag 1 loads the top-level list while tags 2 and 3 show a toast;
     * otherwise tag 2 loads children of the province and tag 3 children of the city, and tag 1
     * sends nothing.
     */
    private void requestAreaList(int tag) {
        if (selectedProvinceId == 0) {
            if (tag == 2) {
                showShortToast("请先选择省份");
            } else if (tag == 3) {
                showShortToast("请先选择城市");
            } else {
                ApiClient.get("http://open.shopservice.example/api/AddressBases?ParentID=0", null, new
                        AreaListHandler(context, true, tag));
            }
        } else {
            if (tag == 2) {
                ApiClient.get("http://open.shopservice.example/api/AddressBases?ParentID=" +
                        selectedProvinceId, null, new
                        AreaListHandler(context, true, tag));
            } else if (tag == 3) {
                ApiClient.get("http://open.shopservice.example/api/AddressBases?ParentID=" +
                        selectedCityId, null, new
                        AreaListHandler(context, true, tag));
            }
        }
    }

    /**
     * Shows a new bottom dialog listing the given addresses, titled for the level the tag names (1
     * province, 2 city, 3 district); the tag also tells the item listener which ids to update.
     */
    private void showAreaDialog(List<Address> addressList, int tag) {
        View popAreaList = LayoutInflater.from(context).inflate(R.layout.choose_province_city, null);
        BottomDialog dialog = AndroidUtils.buildPopup(context, popAreaList, true, BottomDialog.DialogPosition.BOTTOM);
        ButterKnife.findById(popAreaList, R.id.iv_close).setOnClickListener(new TrueShopWriteInfoDismissClickListener
                (TrueShopWriteInfoActivity.this, dialog));
        TextView tvAreaName = ButterKnife.findById(popAreaList, R.id.tv_area_name);
        if (tag == defaultOne) {
            tvAreaName.setText(getString(R.string.select_province));
        } else if (tag == 2) {
            tvAreaName.setText(getString(R.string.select_city));
        } else if (tag == 3) {
            tvAreaName.setText(R.string.select_area);
        }
        AreaItemClickListener itemClickListener = new AreaItemClickListener(dialog, tag);
        ListView listView = ButterKnife.findById(popAreaList, R.id.lv_area_list);
        AddressListAdapter adapter = new AddressListAdapter(this, addressList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // Fixes the list at half the screen height so a long list scrolls inside the dialog.
        listView.getLayoutParams().height = (int) (0.5 * BaseApplication.getInstance().getScreenHeight());
        dialog.show();
    }

    /**
     * Parses the "Result" array of the area reply and opens the dialog for the level carried in
     * the tag; any parse error is printed and no dialog opens.
     */
    private class AreaListHandler extends
            BaseResponseHandler {
        private int requestTag;

        public AreaListHandler(Context context, boolean showProgressDialog, int tag) {
            super(context, showProgressDialog);
            this.requestTag = tag;
        }

        @Override
        protected void handleResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (requestTag == 1) {
                    // Only the province list is stored in addressList, which the province click
                    // reuses on later clicks.
                    addressList = AndroidUtils.parseJsonArray(jsonObject.getString("Result").toString(), Address.class);
                    showAreaDialog(addressList, requestTag);
                } else if (requestTag == 2) {
                    List<Address> cityList = AndroidUtils.parseJsonArray(jsonObject.getString("Result").toString(), Address.class);
                    showAreaDialog(cityList, requestTag);
                } else if (requestTag == 3) {
                    List<Address> districtList = AndroidUtils.parseJsonArray(jsonObject.getString("Result").toString(), Address.class);
                    showAreaDialog(districtList, requestTag);
                }
                Log.i("Slect Area Log ===", response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Handles the three dialog rows; each click, including cancel, first requests a token with tag
     * 1 and no progress dialog if none is known yet.
     */
    private class PhotoDialogClickListener implements View.OnClickListener {
        private BottomDialog dialog;

        public PhotoDialogClickListener(BottomDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(uploadToken)) {
                ApiClient.get("http://open.shopservice.example/api/QiNiuBucket", null, new QiNiuTokenHandler
                        (TrueShopWriteInfoActivity.this, false), defaultOne);
            }
            switch (v.getId()) {
                case R.id.tv_item1:
                    dialog.dismiss();
                    if (AndroidUtils.isExternalStorageAvailable()) {
                        // The directory is created if absent so the camera has somewhere to write
                        // the photo file.
                        File photoFile = new File(photoDirectory);
                        if (!photoFile.exists()) {
                            photoFile.mkdirs();
                        }
                        File file = new File(photoFile, "fileName.jpg");
                        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT makes the camera write the full image to this file, which
                        // onActivityResult reads back by the same path.
                        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(photoIntent, REQUEST_CAMERA);
                    } else {
                        showShortToast("存储卡不可用");
                    }
                    break;
                case R.id.tv_item2:
                    dialog.dismiss();
                    Intent photoGallery = new Intent();
                    photoGallery.setType("image/*");
                    photoGallery.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 0 routes the gallery result to case 0 of onActivityResult.
                    startActivityForResult(photoGallery, 0);
                    break;
                case R.id.tv_cancel:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Stores the picked address for the level in its tag and updates both the id field and the
     * bean, clearing lower levels so a stale city or district cannot survive a parent change.
     */
    private class AreaItemClickListener implements AdapterView.OnItemClickListener {
        private BottomDialog dialog;
        private int requestTag;

        public AreaItemClickListener(BottomDialog dialog, int tag) {
            this.dialog = dialog;
            this.requestTag = tag;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dialog.dismiss();
            Address addressSelected = (Address) parent.getItemAtPosition(position);
            if (requestTag == defaultOne) {
                selectedProvinceId = addressSelected.getId();
                shopBean.setProvince(selectedProvinceId);
                tvSelectProvince.setText(addressSelected.getName());
                // A new province resets the city and area ids to 0 and empties their labels, which
                // the later checks treat as not yet chosen.
                selectedCityId = 0;
                selectedAreaId = 0;
                tvSelectCity.setText("");
                tvSelectArea.setText("");
            } else if (requestTag == 2) {
                selectedCityId = addressSelected.getId();
                shopBean.setCity(selectedCityId);
                // A new city clears only the area, keeping the province.
                selectedAreaId = 0;
                tvSelectArea.setText("");
                tvSelectCity.setText(addressSelected.getName());
            } else if (requestTag == 3) {
                selectedAreaId = addressSelected.getId();
                shopBean.setArea(selectedAreaId);
                tvSelectArea.setText(addressSelected.getName());
            }
        }
    }

    /**
     * Handles the submit reply: status 1 closes the screen, any other status shows the server's
     * message.
     */
    private class ShopSubmitHandler extends BaseResponseHandler {

        public ShopSubmitHandler(Context context, boolean showProgressDialog) {
            super(context, showProgressDialog);
        }

        @Override
        protected void handleResponse(String response) {
            TrueShopResponseBean shopResponseBean = AndroidUtils.parseJsonObject(response, TrueShopResponseBean.class);
            // An unparseable reply returns without a toast, leaving the form open.
            if (shopResponseBean == null) {
                return;
            }
            Log.e(TAG, "onResponse: " + response);
            if (shopResponseBean.getCustomStatus() == 1) {
                Log.e(TAG, "onResponse: " + response);
                // For a paid shop the annual-fee screen opens with 1 in extra "0" and the parsed
                // reply in extra "1" before this screen closes.
                if (shopBean.getIsPay()) {
                    openActivityWithIntAndSerializable(SellerAnnualFeeActivity.class, "0",
                            1, "1", shopResponseBean);
                }

                finish();
            } else {
                showShortToast(shopResponseBean.getCustomMessage());
            }
        }
    }

}
