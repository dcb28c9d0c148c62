/*
 * Robolectric tests of BaiduMapActivity in its submit and navigate modes. Each test opens the
 * screen with extra "0" holding the mode and extra "1" the shop's LocationAddressBean. It then
 * waits on the main looper until the address label fills, and drives either a marker drag or the
 * submit button. The navigate test feeds a location through the "baidu.location" system property,
 * which tearDown clears so it cannot reach the other test.
 */
package cn.bririnex.baidu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bririnex.AppTestSupport;
import cn.bririnex.beans.BaiduMapAddress;
import cn.bririnex.beans.LocationAddressBean;

/** The map screen in its two modes, with the Baidu stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper so none of them spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("baidu.location");
    }

    private static BaiduMapActivity open(int mode, LocationAddressBean shop) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class).putExtra("0", mode).putExtra("1", shop);
        return Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
    }

    @Test
    public void draggedMarkerGivesTheSubmittedAddress() {
        LocationAddressBean shop = new LocationAddressBean();
        shop.setProvince("广东省");
        shop.setCity("深圳市");
        shop.setArea("福田区");
        BaiduMapActivity map = open(BaiduMapActivity.MODE_SUBMIT, shop);
        // With only province, city and area set, the label is expected to settle on a full street
        // address in that district.
        AppTestSupport.idleUntil(() -> map.tvLocationShowAddress.getText().toString().equals("广东省深圳市福田区深南大道6008号"));

        // A drop where geocoding knows nothing keeps the earlier address.
        new MarkerDragListener(map).onMarkerDragEnd(new BaiduMap().addOverlay(new MarkerOptions().position(new LatLng(34.26, 108.94))));
        // A single idle rather than idleUntil, because nothing should change; the check below then
        // reads the label after any queued work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广东省深圳市福田区深南大道6008号", map.tvLocationShowAddress.getText().toString());

        // A drop in Guangzhou should replace the label, and the result intent should carry that
        // address split into city, district, street and number, with result code 1.
        new MarkerDragListener(map).onMarkerDragEnd(new BaiduMap().addOverlay(new MarkerOptions().position(new LatLng(23.1379, 113.3303))));
        AppTestSupport.idleUntil(() -> map.tvLocationShowAddress.getText().toString().startsWith("广东省广州市"));
        map.tvBaiduMapSubmit.performClick();
        BaiduMapAddress picked = (BaiduMapAddress) shadowOf(map).getResultIntent().getSerializableExtra("0");
        assertEquals(1, shadowOf(map).getResultCode());
        assertEquals("广州市天河区天河路208号", picked.getCity() + picked.getDistrict() + picked.getStreet() + picked.getStreetNumber());
    }

    @Test
    public void navigationNeedsTheBaiduMapApp() {
        // Comma-separated latitude, longitude, city, district and street used as the current
        // location.
        System.setProperty("baidu.location", "39.9087,116.4701,北京市,朝阳区,建国路");
        LocationAddressBean shop = new LocationAddressBean();
        shop.setLatitude(39.9842);
        shop.setLongitude(116.3162);
        shop.setShopName("老王火锅");
        BaiduMapActivity map = open(BaiduMapActivity.MODE_NAVIGATE, shop);
        AppTestSupport.idleUntil(() -> map.tvLocationShowAddress.length() > 0);
        // No Baidu Map app is installed under Robolectric, so the tap only shows a toast.
        map.tvBaiduMapSubmit.performClick();
        assertEquals("没有安装百度地图", ShadowToast.getTextOfLatestToast());
    }
}
