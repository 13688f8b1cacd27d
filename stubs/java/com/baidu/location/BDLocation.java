/*
 * Stand-in in stubs/ for the Baidu location SDK (the phone's position, not rebuilt): just the
 * members the home screen calls.
 */
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 10f;
    }

    public float getDirection() {
        return 0f;
    }
}
