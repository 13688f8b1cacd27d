package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 投诉详情
 */
public class CaseDesFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_des;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
