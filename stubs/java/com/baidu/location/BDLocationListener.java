/*
 * Stand-in in stubs/ for the Baidu location SDK (the phone's position, not rebuilt): just the
 * members the home screen calls.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
