package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 我的投诉
 */
public class ComplaintListFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
