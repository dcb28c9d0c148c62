/*
 * When a drag ends, reverse-geocodes the marker's final position and feeds the result to the
 * activity's geocode handler, so the address and label follow the dropped marker. Each drag end
 * creates its own geocoder, which is destroyed after the reverse result arrives. Drag start and
 * drag progress are ignored.
 */
package cn.bririnex.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MarkerDragListener implements BaiduMap.OnMarkerDragListener {
  final BaiduMapActivity activity;

  MarkerDragListener(BaiduMapActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMarkerDrag(Marker marker)
  {
  }

  @Override
  public void onMarkerDragEnd(Marker marker)
  {
    LatLng position = marker.getPosition();
    // Using a separate geocoder for each drag leaves the activity's shared geoCoder untouched.
    final GeoCoder geoCoder = GeoCoder.newInstance();
    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
    reverseGeoCodeOption.location(position);
    geoCoder.reverseGeoCode(reverseGeoCodeOption);
    // Created through the activity instance, so the handler writes into that activity's address
    // and label.
    final OnGetGeoCoderResultListener handler = this.activity.new GeoCodeResultHandler();
    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
      @Override
      public void onGetGeoCodeResult(GeoCodeResult result)
      {
        handler.onGetGeoCodeResult(result);
      }

      @Override
      public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
      {
        handler.onGetReverseGeoCodeResult(result);
        // Destroyed only after the handler has used the result, and only on this reverse-result
        // path.
        geoCoder.destroy();
      }
    });
  }

  @Override
  public void onMarkerDragStart(Marker marker)
  {
  }
}
