/*
 * Shows a map screen in one of two modes chosen by an intent extra. In submit mode it geocodes the
 * shop's city and area and places a draggable marker there. It then reverse-geocodes that point
 * into the shared address object and returns that address as the result when the button is
 * pressed. If geocoding finds no point, it falls back to the device location. In navigate mode it
 * marks the shop and starts the locator to fill the address with the current position; the button
 * then opens navigation from there to the shop through BaiduMapNavigation. Dragging the marker
 * reruns reverse geocoding, which overwrites the address in either mode.
 */
package cn.bririnex.baidu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.beans.BaiduMapAddress;
import cn.bririnex.beans.LocationAddressBean;
import cn.bririnex.saohe.R;
import cn.bririnex.utils.CustomWTextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * 百度地图页面：提交模式下选择地址，导航模式下导航到店铺
 */
public class BaiduMapActivity extends BaseActivity {

	/**
	 * 提交模式
	 */
	public static final int MODE_SUBMIT = 1;

	/**
	 * 导航模式
	 */
	public static final int MODE_NAVIGATE = 2;

	private static final String TAG = BaiduMapActivity.class.getSimpleName();

	/**
	 * Filled by BaiduMapActivity$$ViewBinder.bind and set back to null by its unbind, like the
	 * other bound views below.
	 */
	@Bind(R.id.bd_map_view)
	MapView bdMapView;

	@Bind(R.id.tv_center)
	CustomWTextView tvCenter;

	@Bind(R.id.tv_top_right)
	TextView tvTopRight;

	@Bind(R.id.rl_top_right)
	RelativeLayout rlTopRight;

	@Bind(R.id.tv_location_show_address)
	TextView tvLocationShowAddress;

	@Bind(R.id.tv_baidu_map_submit)
	TextView tvBaiduMapSubmit;

	/**
	 * Taken from bdMapView in initViews and used for the camera, markers, info window and drag
	 * listener.
	 */
	private BaiduMap baiduMap;

	private BaiduLocator locator;

	/**
	 * Shared result written by location fixes and reverse-geocode results. It is created empty in
	 * initViews if still null.
	 */
	private BaiduMapAddress address;
	/**
	 * The last geocoded shop point, set only by GeoCodeResultHandler.
	 */
	private LatLng geocodedPoint = null;
	/**
	 * Created only in submit mode, so it may still be null in onDestroy.
	 */
	private GeoCoder geoCoder;
	/**
	 * Read from intent extra "0". Any value other than MODE_SUBMIT or MODE_NAVIGATE, including the
	 * default -1, shows no marker, and the button then takes the navigation branch.
	 */
	private int mode;
	/**
	 * Shop data from intent extra "1". Both modes read it, so callers must supply it.
	 */
	private LocationAddressBean locationBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_baidu_map);
		// initViews must run first because it creates the locator and the address that initData
		// and the callbacks use.
		initViews();
		initData();

	}

	@Override
	protected void initViews() {

		tvCenter.setText("地图");

		baiduMap = bdMapView.getMap();

		locator = new BaiduLocator(getApplicationContext());

		// Extras are keyed by the strings "0" and "1"; if the mode extra is missing, mode is -1.
		mode = getIntent().getIntExtra("0", -1);
		locationBean = (LocationAddressBean) getIntent().getSerializableExtra("1");
		if (mode == MODE_SUBMIT) {
			tvBaiduMapSubmit.setText("提交");
			// The request is asynchronous, so the marker and address appear only when the geocode
			// result arrives.
			geocodeShopAddress();
		} else if (mode == MODE_NAVIGATE) {
			tvBaiduMapSubmit.setText("导航");
			LatLng latLng = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
			// Starts the locator before the marker is shown. The first GPS, network or offline fix
			// fills the address and stops the locator.
			locator.startLocation();
			showPosition(latLng);
			Log.e(TAG, "init: " + locationBean.toString());
		}
		// The locator callback is attached only in initData, so fixes that arrive before then are
		// only logged and never written here.
		if (address == null) {
			address = new BaiduMapAddress();
		}
	}

	@Override
	protected void initData() {
		// From here on, each usable fix writes into address and updates the address label.
		locator.setCallback(new LocationUpdateHandler());

		baiduMap.setTrafficEnabled(true);
		// The marker is draggable, so dropping it anywhere starts a fresh reverse geocode.
		baiduMap.setOnMarkerDragListener(new MarkerDragListener(this));
	}

	@OnClick({ R.id.ll_top_left, R.id.tv_baidu_map_submit })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_top_left:
			this.finish();
			break;
		case R.id.tv_baidu_map_submit:
			// Every mode other than MODE_SUBMIT takes the navigation branch.
			if (mode == MODE_SUBMIT) {
				returnAddress();
			} else {
				startNavigation();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 提交地址信息
	 */
	private void returnAddress() {
		if (address != null) {
			Intent intent = getIntent();
			if (intent == null) {
				intent = new Intent();
			}
			// The address goes back under key "0" with result code 1. The launching intent is
			// reused, so its original extras, including the shop bean under "1", are returned too.
			intent.putExtra("0", address);
			setResult(1, intent);
			finish();
		} else {
			showShortToast("正在定位...");
		}
	}

	/**
	 * 开启导航
	 */
	private void startNavigation() {
		double latitude = address.getLatitude();
		double longitude = address.getLongitude();
		// Coordinates of 0 or below count as no position yet, and the button then does nothing.
		// For example, 30.5 and 114.3 pass, while 0.0 or any negative value does not.
		if (latitude > 0 && longitude > 0) {
			launchBaiduNavi(locationBean.getLatitude(), locationBean.getLongitude(), locationBean.getShopName());
		}
	}

	/**
	 * 启动百度地图导航
	 */
	private void launchBaiduNavi(double shopLat, double shopLng, String shopName) {
		double latitude = address.getLatitude();
		double longitude = address.getLongitude();
		// The start point is the current position held in address, and the end point is the shop.
		// The start is named by the street from address, the end by the shop name.
		LatLng startPoint = new LatLng(latitude, longitude);
		LatLng endPoint = new LatLng(shopLat, shopLng);

		NaviParaOption naviPara = new NaviParaOption().startPoint(startPoint).endPoint(endPoint)
				.startName(address.getStreet()).endName(shopName);

		// If the map app cannot handle navigation, the exception is caught and the user gets a
		// short toast instead.
		try {
			BaiduMapNavigation.openBaiduMapNavi(naviPara, BaiduMapActivity.this);
		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
			showShortToast("没有安装百度地图");
		}
	}

	/**
	 * 根据店铺的城市和区域进行地理编码
	 */
	private void geocodeShopAddress() {
		// One geocoder serves both the forward geocode here and the reverse geocode chained from
		// its result; onDestroy destroys it.
		geoCoder = GeoCoder.newInstance();
		GeoCodeOption geoCodeOption = new GeoCodeOption();
		// Only the city and area are sent. A result with no location sends the activity to device
		// location instead.
		geoCodeOption.city(locationBean.getCity()).address(locationBean.getArea());
		geoCoder.geocode(geoCodeOption);
		geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultHandler());
	}

	private void showPosition(LatLng point) {
		MapStatus.Builder builder = new MapStatus.Builder();
		// Zoom 20 in submit mode and 19 in navigate mode.
		if (mode == MODE_SUBMIT) {
			builder.target(point).zoom(20.0f);
		} else if (mode == MODE_NAVIGATE) {
			builder.target(point).zoom(19.0f);
		}

		baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_pos);

		// Each call adds a new marker, and earlier markers stay on the map.
		MarkerOptions options = new MarkerOptions().position(point).icon(bitmap).zIndex(9).draggable(true);

		// Only navigate mode labels the point. The label shows the shop address with its hyphens
		// removed, so "A-B-C" shows as "ABC", and a null address gives an empty label. The window
		// is offset by 35 vertically.
		if (mode == MODE_NAVIGATE) {
			TextView tv = new TextView(BaiduMapActivity.this);
			tv.setTextSize(10);
			tv.setTextColor(Color.WHITE);
			tv.setBackgroundColor(Color.LTGRAY);
			tv.setText(locationBean.getAddress() != null ? locationBean.getAddress().replace("-", "") : "");
			InfoWindow infoWindow = new InfoWindow(tv, point, 35);
			baiduMap.showInfoWindow(infoWindow);
		}

		baiduMap.addOverlay(options);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The map view follows the activity lifecycle, so its onResume and onPause are forwarded
		// here.
		bdMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		bdMapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops updates and releases the geocoder before the map view is destroyed.
		locator.stopLocation();
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		baiduMap.setMyLocationEnabled(false);
		bdMapView.onDestroy();
		// Set to null after destroy so the released view is not used again.
		bdMapView = null;
	}

	/**
	 * Handles fixes from the locator. It ignores every type except GPS, network and offline, so
	 * failed fixes leave the locator running until a usable one arrives.
	 */
	private class LocationUpdateHandler implements BaiduLocator.LocationCallback {

		@Override
		public void onAddressResolved(BDLocation loc, String describe) {
			int type = loc.getLocType();
			if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
					&& type != BDLocation.TypeOffLineLocation) {
				return;
			}
			// Stopped on the first usable fix, so the address reflects that single fix and later
			// movement is not tracked.
			locator.stopLocation();
			// Overwrites any address written by reverse geocoding. Unlike that path, this one does
			// not store the street number, although the label shows it.
			address.setLatitude(loc.getLatitude());
			address.setLongitude(loc.getLongitude());
			address.setProvince(loc.getProvince());
			address.setCity(loc.getCity());
			address.setDistrict(loc.getDistrict());
			address.setStreet(loc.getStreet());

			tvLocationShowAddress.setText(
					"当前位置：" + loc.getProvince() + loc.getCity() + loc.getDistrict() + loc.getStreet() + loc.getStreetNumber());
			Log.e(TAG, "location: " + "当前定位：" + loc.getProvince() + loc.getCity() + loc.getDistrict() + loc.getStreet()
					+ loc.getStreetNumber());
		}

	}

	/**
	 * Package-private so MarkerDragListener can create one. It handles the forward geocode of the
	 * shop and every reverse geocode.
	 */
	class GeoCodeResultHandler implements OnGetGeoCoderResultListener {

		@Override
		public void onGetGeoCodeResult(GeoCodeResult result) {
			// Assigned before the null check, so a failed geocode leaves geocodedPoint null.
			geocodedPoint = result.getLocation();
			if (geocodedPoint != null) {
				showPosition(geocodedPoint);
				Log.e(TAG, "onGetGeoCodeResult: " + result.getAddress());
				ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
				reverseGeoCodeOption.location(geocodedPoint);
				// Reverse-geocodes the found point with the same geoCoder, so
				// onGetReverseGeoCodeResult fills the address with the shop's full components.
				geoCoder.reverseGeoCode(reverseGeoCodeOption);
				geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultHandler());
			} else {
				// When no point is found, it falls back to the device location, and the locator
				// callback fills address instead.
				locator.startLocation();
			}
		}

		@Override
		public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			// Incomplete results are ignored and leave address as it was.
			if (result == null || result.getLocation() == null || result.getAddressDetail() == null) {
				return;
			}
			// Replaces every field, including the street number. The label below joins the parts
			// with no separators.
			address.setLatitude(result.getLocation().latitude);
			address.setLongitude(result.getLocation().longitude);
			ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
			address.setProvince(component.province);
			address.setCity(component.city);
			address.setDistrict(component.district);
			address.setStreet(component.street);
			address.setStreetNumber(component.streetNumber);

			Log.e(TAG, "onGetReverseGeoCodeResult");
			tvLocationShowAddress.setText(
					component.province + component.city + component.district + component.street + component.streetNumber);
		}

	}

}
