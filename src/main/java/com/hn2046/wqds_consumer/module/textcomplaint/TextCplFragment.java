package com.hn2046.wqds_consumer.module.textcomplaint;

import android.os.Bundle;
import android.view.View;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;

/**
 * 诉一诉
 */
public class TextCplFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_cpl;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
