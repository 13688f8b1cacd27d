package com.hn2046.wqds_consumer.util.http;

import android.util.Log;

import com.hn2046.wqds_consumer.util.SpUtil;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.utils.Exceptions;

import java.io.IOException;

import okhttp3.Response;

public abstract class MyCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        // An HTML page in place of data is taken as a lost session. The saved login flag is
        // cleared before the lost-login error is reported.
        if (str.contains("<!DOCTYPE html>")) {
			SpUtil.putBoolean("config","islogin",false);
            Exceptions.illegalArgument("丢失登录状态");
            Log.e("123","没登录");
            str = "";
            return str;
        }
        return str;
    }
}
