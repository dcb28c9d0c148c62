// Stand-in for the Baidu map SDK's map controller: keeps the markers, info window and status it is given.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindow infoWindow;
    private MapStatus mapStatus;
    private OnMarkerDragListener markerDragListener;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        this.mapStatus = update.mapStatus;
    }

    /**
     * Only stored here: this stub never drags markers, so the listener is never called, unlike the
     * SDK map.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }
}
