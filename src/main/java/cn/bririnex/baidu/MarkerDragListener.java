package cn.bririnex.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * Only the end of a drag does any work; start and move events are ignored.
 */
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
    // A new geocoder is created for each drop. Its reverse result lands in
    // onGetReverseGeoCodeResult, which overwrites the activity's address and label.
    GeoCoder geoCoder = GeoCoder.newInstance();
    ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
    reverseGeoCodeOption.location(position);
    geoCoder.reverseGeoCode(reverseGeoCodeOption);
    geoCoder.setOnGetGeoCodeResultListener(this.activity.new GeoCodeResultHandler());
  }

  @Override
  public void onMarkerDragStart(Marker marker)
  {
  }
}
