/*
 * Stand-in in stubs/ for the Baidu map SDK (a map renderer, not rebuilt): it keeps the map's state
 * and calls its listeners, and draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    public final int resourceId;
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
