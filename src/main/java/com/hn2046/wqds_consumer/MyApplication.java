/*
 * Sets up process-wide state once at start: it stores the application context in UIUtil.mContext,
 * builds an OkHttpClient with 10-second connect and read timeouts, and hands that client to a new
 * HttpUtils, whose instance is not kept here.
 */
package com.hn2046.wqds_consumer;

import android.app.Application;

import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtil.mContext = getApplicationContext();
        new HttpUtils(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
    }
}
