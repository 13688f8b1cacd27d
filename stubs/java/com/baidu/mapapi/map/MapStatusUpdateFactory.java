/*
 * Stand-in in stubs/ for the Baidu map SDK (a map renderer, not rebuilt): it keeps the map's state
 * and calls its listeners, and draws nothing.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(new MapStatus(null, zoom));
    }
}
