package com.hn2046.wqds_consumer.module.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * 注册, first step: the mobile and its SMS code, with BindingMobileFragment's checks. A new mobile
 * goes on to BindingRegistFragment; a registered one stays here.
 */
public class RegisterFragment extends BindingMobileFragment {

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mTitle.setText("注册");
    }

    @Override
    protected void onRegisteredMobile() {
        Toast.makeText(mActivity, "该手机号已注册,请直接登录", Toast.LENGTH_SHORT).show();
    }
}
