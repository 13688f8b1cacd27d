package com.hn2046.wqds_consumer.module.evidence;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 证据文书
 */
public class LookDocFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_doc;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
