// Stand-in for the Baidu search SDK's geocoder. There is no Baidu search service here: queries are answered from
// a small table of places, "not found" otherwise, on the main thread to the listener set at that time.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    // province, city, district, street, street number, latitude, longitude
    private static final String[][] PLACES = {
            {"北京市", "北京市", "东城区", "东长安街", "1号", "39.915119", "116.403963"},
            {"上海市", "上海市", "黄浦区", "南京东路", "100号", "31.238068", "121.489680"},
            {"广东省", "广州市", "天河区", "天河路", "208号", "23.137903", "113.330310"},
            {"广东省", "深圳市", "福田区", "深南大道", "6008号", "22.543099", "114.057868"},
            {"浙江省", "杭州市", "西湖区", "文三路", "90号", "30.279212", "120.133490"},
    };
    /** Points within this many degrees of a place are answered with it. */
    private static final double NEAR = 0.05;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        String[] place = null;
        for (String[] p : PLACES) {
            if (option.city != null && cityName(p[1]).equals(cityName(option.city))
                    && (option.address == null || option.address.contains(p[2]))) {
                place = p;
                break;
            }
        }
        final GeoCodeResult result = place == null ? new GeoCodeResult(null, null)
                : new GeoCodeResult(latLng(place), place[0] + place[1] + place[2] + place[3] + place[4]);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String[] place = null;
        LatLng point = option.location;
        for (String[] p : PLACES) {
            LatLng at = latLng(p);
            if (point != null && Math.abs(at.latitude - point.latitude) <= NEAR && Math.abs(at.longitude - point.longitude) <= NEAR) {
                place = p;
                break;
            }
        }
        final ReverseGeoCodeResult result;
        if (place == null) {
            result = new ReverseGeoCodeResult(null, null);
        } else {
            ReverseGeoCodeResult.AddressComponent component = new ReverseGeoCodeResult.AddressComponent();
            component.province = place[0];
            component.city = place[1];
            component.district = place[2];
            component.street = place[3];
            component.streetNumber = place[4];
            result = new ReverseGeoCodeResult(point, component);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /** Results not yet delivered are dropped. */
    public void destroy() {
        listener = null;
    }

    /** "深圳市" and "深圳" name the same city. */
    private static String cityName(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static LatLng latLng(String[] place) {
        return new LatLng(Double.parseDouble(place[5]), Double.parseDouble(place[6]));
    }
}
