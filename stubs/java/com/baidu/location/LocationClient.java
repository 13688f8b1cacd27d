/*
 * Stand-in in stubs/ for the Baidu location SDK (the phone's position, not rebuilt): just the
 * members the home screen calls.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each start() delivers one fix, on the main thread, from the system property wqds.location
 * ("latitude,longitude"; a point in Changsha when it is not set).
 */
public class LocationClient {
    public static final String DEFAULT_LOCATION = "28.19409,112.98228";
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        String[] point = System.getProperty("wqds.location", DEFAULT_LOCATION).split(",");
        final BDLocation location = new BDLocation(Double.parseDouble(point[0].trim()), Double.parseDouble(point[1].trim()));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
