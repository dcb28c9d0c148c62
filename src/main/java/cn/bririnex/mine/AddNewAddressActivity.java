/*
 * Shows an address form for adding a new shipping address or editing an existing one, picks
 * province, city and area through a three-level chain of server lookups, and posts the form to the
 * address API. initViews chooses the mode from the int extra "0" and, in edit mode, fills the form
 * from the serialized entity under "1", copying its IDs into requestParams and the selected-ID
 * fields. Tapping a location field loads the children of the level above and shows them in a
 * bottom dialog; a pick stores its ID and name and clears lower levels. Saving validates required
 * fields, fills requestParams and posts it; a success status marks the address list for refresh
 * and closes the screen.
 */
package cn.bririnex.mine;

import cz.msebera.android.httpclient.Header;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.beans.Address;
import cn.bririnex.beans.BaseBean;
import cn.bririnex.beans.MyAddressList;
import cn.bririnex.http.ApiClient;
import cn.bririnex.http.BaseResponseHandler;
import cn.bririnex.mine.wallet.AddressListAdapter;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.AndroidUtils;
import cn.bririnex.utils.CustomWTextView;

import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class AddNewAddressActivity extends BaseActivity {
	private final static String TAG = AddNewAddressActivity.class.getSimpleName();
	/**
	 * Values of the int extra "0" read by initViews; only MODE_NEW and MODE_EDIT change the
	 * screen.
	 */
	private static final int MODE_NEW = 1;
	private static final int MODE_EDIT = 2;
	private static final int MODE_DETAIL = 3;

	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;

	/**收货人*/
	@Bind(R.id.et_receiver_name)
	EditText etReceiverName;
	/**联系手机*/
	@Bind(R.id.et_receiver_mobile)
	EditText etReceiverMobile;
	/**所在省份*/
	@Bind(R.id.tv_select_province)
	TextView tvSelectProvince;
	/** 所在城市*/
	@Bind(R.id.tv_select_city)
	TextView tvSelectCity;
	/**所在区县*/
	@Bind(R.id.tv_select_area)
	TextView tvSelectArea;
	/**详细地址*/
	@Bind(R.id.et_street)
	EditText etStreet;
	/**邮政编码*/
	@Bind(R.id.et_zip_code)
	EditText etZipCode;
	/**设置默认地址*/
	@Bind(R.id.cb_set_default)
	AppCompatCheckBox cbSetDefault;
	/**保存按钮*/
	@Bind(R.id.tv_save_address)
	TextView tvSaveAddress;
	/** 所选省/市/区的编码*/
	private int selectedProvinceId = 0;
	/**
	 * Like the province ID, 0 means nothing chosen yet; loadAddressBases refuses city lookups
	 * while the province ID is 0 and area lookups while the city ID is 0.
	 */
	private int selectedCityId = 0;
	private int selectedAreaId = 0;
	/**
	 * Province list kept from the first level-1 response, so later province taps open the picker
	 * without a request; city and area lists are fetched on every tap.
	 */
	private List<Address> addressList;
	private MyAddressList.ResultEntity address = new MyAddressList.ResultEntity();
	/**
	 * Collects request fields over the screen's life: IDs put by initViews and fillForm stay in
	 * place when submitAddress adds the form values, and putting a key again replaces its value.
	 */
	RequestParams requestParams = new RequestParams();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_add_new_address);
		initViews();
	}

	@Override
	protected void initViews() {
		// Default ShippingAddressId put before the mode is known; in edit mode fillForm replaces
		// it with the entity's own ID.
		requestParams.put("ShippingAddressId", "00000000-0000-0000-0000-000000000000");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt gives 0 when the key is absent, which matches no case, so the title stays as
			// laid out.
			switch (extras.getInt("0")) {
			case MODE_NEW:
				tvCenter.setText(R.string.new_add_address_str);
				break;
			case MODE_EDIT:
				tvCenter.setText("编辑地址");
				MyAddressList.ResultEntity entity = (MyAddressList.ResultEntity) extras
				.getSerializable("1");
				if (entity != null) {
					fillForm(entity);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 填充表单
	 * @param entity
	 */
	private void fillForm(MyAddressList.ResultEntity entity) {
		etReceiverName.setText(entity.getReceiverName());
		etReceiverMobile.setText(entity.getReceiverMobile());
		tvSelectProvince.setText(entity.getProvinceName());
		tvSelectCity.setText(entity.getCityName());
		etStreet.setText(entity.getStreet());
		cbSetDefault.setChecked(entity.isIsDefault());
		// An empty area name leaves the view's text empty with a hint, so submitAddress later
		// sends AreaID 0 and an empty AreaName.
		if (TextUtils.isEmpty(entity.getAreaName())) {
			tvSelectArea.setHint("选择区县");
		} else {
			tvSelectArea.setText(entity.getAreaName());
		}
		if (TextUtils.isEmpty(entity.getZipCode())) {
			etZipCode.setHint("选填");
		} else {
			etZipCode.setText(entity.getZipCode());
		}
		// These IDs stay in requestParams and are sent with the later post from submitAddress.
		requestParams.put("AddressId", entity.getAddressId());
		requestParams.put("ShippingAddressId", entity.getShippingAddressId());
		// Copying the saved IDs lets city and area lookups start from the stored province and city
		// without picking again.
		selectedProvinceId = entity.getProvinceID();
		selectedCityId = entity.getCityID();
		selectedAreaId = entity.getAreaID();
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_top_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**提交新增地址*/
	private void submitAddress() {
		// Checks run in form order and stop at the first empty required field with one toast;
		// trimming makes blank input count as empty, though the untrimmed text is what gets sent.
		if (TextUtils.isEmpty(etReceiverName.getText().toString().trim())) {
			showToast("请输入收货人名字");
		} else if (TextUtils.isEmpty(etReceiverMobile.getText().toString().trim())) {
			showToast("请输入您的手机号码");
		} else if (TextUtils.isEmpty(tvSelectProvince.getText().toString().trim())) {
			showToast("请选择所在省份");
		} else if (TextUtils.isEmpty(tvSelectCity.getText().toString().trim())) {
			showToast("请选择所在城市");
		} else if (TextUtils.isEmpty(etStreet.getText().toString().trim())) {
			showToast("请输入您的详细地址");
		} else {
			/** 1.提交服务器*/
			requestParams.put("UserId", BaseApplication.getInstance().getUserInfo().getUserId());
			requestParams.put("ReceiverName", etReceiverName.getText().toString());
			requestParams.put("ReceiverMobile", etReceiverMobile.getText().toString());
			requestParams.put("ReceiverPhone", etReceiverMobile.getText().toString());
			requestParams.put("ProvinceID", selectedProvinceId);
			requestParams.put("ProvinceName", tvSelectProvince.getText().toString());
			requestParams.put("CityID", selectedCityId);
			requestParams.put("CityName", tvSelectCity.getText().toString());
			/**3.地区编码，4.地区名称, 非必填项*/
			String areaName = tvSelectArea.getText().toString();
			// Example: an edited entity with area ID 7 but no area name still sends AreaID 0,
			// because only the area text is checked.
			requestParams.put("AreaID", (TextUtils.isEmpty(areaName)) ? 0 : selectedAreaId);
			requestParams.put("AreaName", (TextUtils.isEmpty(areaName)) ? "" : areaName);
			/**5.街道地址*/
			requestParams.put("Street", etStreet.getText().toString());
			/**6,填写邮编，非必填项*/
			String zipCode = etZipCode.getText().toString();
			requestParams.put("ZipCode", (TextUtils.isEmpty(zipCode)) ? "" : zipCode);
			/**7.IsDefault:是否设置成默认地址*/
			requestParams.put("IsDefault", cbSetDefault.isChecked());
			/**8.POST 上传服务器**/
			postAddress(requestParams);
		}
	}
	
	private void postAddress(RequestParams params) {
		// AddressSaveResponseHandler below decides from the response whether the save succeeded.
		ApiClient.post("https://open.appmall.example/api/Address", params, new AddressSaveResponseHandler(this, R.string.save_address_request));
	}

	@OnClick({ R.id.tv_select_province, R.id.tv_select_city, R.id.tv_select_area, R.id.tv_save_address })
	public void onAddressFormClick(View v) {
		switch (v.getId()) {
		case R.id.tv_select_province:
			// A new province invalidates city and area, so all three IDs and names are cleared
			// before the list opens.
			selectedProvinceId = 0;
			selectedCityId = 0;
			selectedAreaId = 0;
			tvSelectProvince.setText("");
			tvSelectCity.setText("");
			tvSelectArea.setText("");
			if (addressList != null) {
				showPicker(addressList, 1);
			} else {
				loadAddressBases(1);
			}
			return;
		case R.id.tv_select_city:
			loadAddressBases(2);
			return;
		case R.id.tv_select_area:
			loadAddressBases(3);
			return;

		case R.id.tv_save_address:
			submitAddress();
			return;
		default:
			break;
		}
	}
	private void loadAddressBases(int level) {
		// ParentID is 0 for provinces, the province ID for cities and the city ID for areas. Level
		// 1 only fetches while the province ID is 0, which the province tap ensures by resetting
		// it. Example: with province 11 chosen and city 0, an area tap shows the choose-city
		// toast.
		if (selectedProvinceId == 0) {
			if (level == 2) {
				showToast("请先选择省份");
			} else if (level == 3) {
				showToast("请先选择城市");
			} else {
				ApiClient.get("http://open.appmall.example/api/AddressBases?ParentID=0", null, new AddressAreaResponseHandler(context, true, level));
				hideSoftInput(etReceiverMobile);
			}
		} else if (level == 2) {
			ApiClient.get("http://open.appmall.example/api/AddressBases?ParentID=" + selectedProvinceId, null, new AddressAreaResponseHandler(context,
			true, level));
			hideSoftInput(etReceiverMobile);
		} else if (level == 3 && selectedCityId == 0) {
			showToast("请先选择城市");
		} else if (level == 3) {
			ApiClient.get("http://open.appmall.example/api/AddressBases?ParentID=" + selectedCityId, null, new AddressAreaResponseHandler(context, true,
			level));
			hideSoftInput(etReceiverMobile);
		}
	}

	/**弹出省/区选择器*/
	private void showPicker(List<Address> list, int level) {
		hideSoftInput(etReceiverMobile);
		// bottom dialog
		final View popupView = LayoutInflater.from(context).inflate(R.layout.choose_province_city, null);
		final com.widget.dialog.BottomDialog dialog = AndroidUtils.buildPopup(context, popupView, true, com.widget.dialog.BottomDialog.DialogPosition.BOTTOM);
		ButterKnife.findById(popupView, R.id.iv_close).setOnClickListener(new AddNewAddressDismissClickListener(this, dialog));
		final TextView tvAreaName = ButterKnife.findById(popupView, R.id.tv_area_name);
		if (level == 1) {
			tvAreaName.setText(getString(R.string.select_province));
		} else if (level == 2) {
			tvAreaName.setText(getString(R.string.select_city));
		} else if (level == 3) {
			tvAreaName.setText(R.string.select_area);
		}
		/**地区列表*/
		final AdapterView.OnItemClickListener itemClickListener = new AddressItemClickListener(dialog, level);
		final ListView lv = ButterKnife.findById(popupView, R.id.lv_area_list);
		lv.setAdapter(new AddressListAdapter(this, list));
		lv.setOnItemClickListener(itemClickListener);
		// The list height is set to half the screen height, for example 960 px on a 1920 px
		// screen, before the dialog shows.
		lv.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenHeight() * 0.5);
		dialog.show();
	}

	private class AddressSaveResponseHandler extends BaseResponseHandler {
		public AddressSaveResponseHandler(Context context, int textId) {
			super(context, textId);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			super.onFailure(statusCode, headers, responseBody, error);
			showToast("保存失败");
		}

		@Override
		protected void handleResponse(String response) {
			Log.e(TAG, "返回======" + response);
			// A null parse result shows nothing; CustomStatus 1 counts as saved, sets
			// MyAddressActivity.needRefresh and closes the screen, and any other status shows the
			// server's CustomMessage.
			final BaseBean bean = AndroidUtils.parseJsonObject(response, BaseBean.class);
			if (bean != null) {
				if (bean.getCustomStatus() == 1) {
					showToast("保存成功");
					MyAddressActivity.needRefresh = true;
					finish();
				} else {
					showToast(bean.getCustomMessage());
				}
			}
		}
	}

	/**
	 * Parses the Result array of an AddressBases response and opens the picker at the level given
	 * when the request was made; only level 1 keeps the list in addressList.
	 */
	private class AddressAreaResponseHandler extends BaseResponseHandler {
		private int level;

		public AddressAreaResponseHandler(Context context, boolean showDialog, int level) {
			super(context, showDialog);
			this.level = level;
		}

		@Override
		protected void handleResponse(String response) {
			// Any parse error, including a missing Result key, is caught and printed, so no picker
			// opens and no toast appears.
			try {
				JSONObject json = new JSONObject(response);
				if (level == 1) {
					addressList = AndroidUtils.parseJsonArray(json.getString("Result").toString(), Address.class);
					showPicker(addressList, level);
				} else if (level == 2) {
					List<Address> addresses = AndroidUtils.parseJsonArray(json.getString("Result").toString(), Address.class);
					showPicker(addresses, level);
				} else if (level == 3) {
					List<Address> addresses = AndroidUtils.parseJsonArray(json.getString("Result").toString(), Address.class);
					showPicker(addresses, level);
				}
				Log.i("Slect Area Log ===", response);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private class AddressItemClickListener implements AdapterView.OnItemClickListener{

		private com.widget.dialog.BottomDialog dialog;
		private int level;
		public AddressItemClickListener(com.widget.dialog.BottomDialog dialog, int level) {
			super();
			this.dialog = dialog;
			this.level = level;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// --- 取消对话框
			dialog.dismiss();
			// 获取点击项目对象
			Address address = (Address) parent.getItemAtPosition(position);
			// A province pick clears city and area, a city pick clears area, and an area pick
			// changes only the area, so the IDs sent on save stay one consistent chain.
			if (level == 1) {
				selectedProvinceId = address.getId();
				tvSelectProvince.setText(address.getName());
				selectedCityId = 0;
				selectedAreaId = 0;
				tvSelectCity.setText("");
				tvSelectArea.setText("");
			} else if (level == 2) {
				selectedCityId = address.getId();
				selectedAreaId = 0;
				tvSelectArea.setText("");
				tvSelectCity.setText(address.getName());
			} else if (level == 3) {
				selectedAreaId = address.getId();
				tvSelectArea.setText(address.getName());
			}
		}
	}

}
