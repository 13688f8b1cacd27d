/*
 * Base callback that reads each answer body as a string and treats an answer containing an HTML
 * doctype as a lost login, clearing the stored login flag and passing the case to the library's
 * illegal-argument helper. Subclasses supply onResponse and onError and can parse with fromJson.
 */
package com.hn2046.wqds_consumer.util.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.utils.Exceptions;

import java.io.IOException;

import okhttp3.Response;

public abstract class MyCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        String str = response.body().string();
        if (str.contains("<!DOCTYPE html>")) {
			SpUtil.putBoolean("config","islogin",false);
            Exceptions.illegalArgument("丢失登录状态");
            Log.e("123","没登录");
            return "";
        }
        return str;
    }

    /**
     * The answer as the given type. An empty answer or one that is not JSON goes to onError
     * instead, and gives null.
     */
    protected <T> T fromJson(Gson gson, String response, Class<T> type, int id) {
        try {
            T bean = gson.fromJson(response, type);
            if (bean != null) {
                return bean;
            }
            // Gson gives null for empty input instead of throwing, so both failures end in
            // onError; the call passed there is null, so onError must not rely on it.
            onError(null, new JsonSyntaxException("empty answer"), id);
        } catch (JsonSyntaxException e) {
            onError(null, e, id);
        }
        return null;
    }
}
