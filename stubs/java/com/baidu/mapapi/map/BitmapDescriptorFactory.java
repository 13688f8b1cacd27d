/*
 * Stand-in in stubs/ for the Baidu map SDK (a map renderer, not rebuilt): it keeps the map's state
 * and calls its listeners, and draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
