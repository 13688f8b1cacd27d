package com.hn2046.wqds_consumer.util.http;

import android.text.TextUtils;

import com.hn2046.wqds_consumer.util.SpUtil;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * Every post carries the session saved at login, so the server knows the user.
 */
public class MyPostFormBuilder extends PostFormBuilder {

    public static final String SESSION_COOKIE = "JSESSIONID";

    @Override
    public RequestCall build() {
        String sessionId = SpUtil.getString("config", "sessionid", "");
        if (!TextUtils.isEmpty(sessionId)) {
            headers.put("Cookie", SESSION_COOKIE + "=" + sessionId);
        }
        return super.build();
    }
}
