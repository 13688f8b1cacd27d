/*
 * Replacement in stubs/: the okhttputils library is not served, so this is a small working
 * version of the part the app calls, on okhttp3. Callbacks arrive on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient;

    /** The last instance made is the one every request goes through. */
    public OkHttpUtils(OkHttpClient okHttpClient) {
        mClient = okHttpClient;
        sInstance = this;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            new OkHttpUtils(new OkHttpClient());
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
