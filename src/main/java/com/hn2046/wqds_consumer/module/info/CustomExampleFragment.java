package com.hn2046.wqds_consumer.module.info;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 案例
 */
public class CustomExampleFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_example;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
