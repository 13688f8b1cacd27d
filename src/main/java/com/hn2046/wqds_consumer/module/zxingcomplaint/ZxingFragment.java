package com.hn2046.wqds_consumer.module.zxingcomplaint;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 扫一扫
 */
public class ZxingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zxing;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
