/*
 * Routes each launch. It reads NEED_GUID from the "config" preferences, which counts as true when
 * it was never stored, then opens GuidActivity or HomeActivity and finishes so that back does not
 * return to the splash.
 */
package com.hn2046.wqds_consumer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.util.SpUtil;

/**
 * 启动页: the guide on the first start, the home screen afterwards.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean needGuid = SpUtil.getBoolean("config", Config.NEED_GUID, true);
        startActivity(new Intent(this, needGuid ? GuidActivity.class : HomeActivity.class));
        finish();
    }
}
