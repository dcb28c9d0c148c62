// Stand-in for the Baidu map SDK's map status change (type of MapStatusUpdateFactory's results).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
