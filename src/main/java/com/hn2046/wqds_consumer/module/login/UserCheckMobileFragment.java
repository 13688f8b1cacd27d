package com.hn2046.wqds_consumer.module.login;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 修改手机
 */
public class UserCheckMobileFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_check_mobile;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
