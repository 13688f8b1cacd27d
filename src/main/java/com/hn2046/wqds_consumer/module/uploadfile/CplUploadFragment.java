package com.hn2046.wqds_consumer.module.uploadfile;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 上传证据
 */
public class CplUploadFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cpl_upload;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
