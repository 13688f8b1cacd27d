/*
 * Stand-in in stubs/ for the Baidu map SDK (a map renderer, not rebuilt): it keeps the map's state
 * and calls its listeners, and draws nothing.
 */
package com.baidu.mapapi.map;

/** A change of the map's status: a new centre (null keeps it) and zoom. */
public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
