/*
 * Subclasses the OkHttp helper so that a static post() creates a new MyPostFormBuilder for each
 * request.
 */
package com.hn2046.wqds_consumer.util.http;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

public class HttpUtils extends OkHttpUtils {
    public HttpUtils(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    public static MyPostFormBuilder post() {
        return new MyPostFormBuilder();
    }
}
