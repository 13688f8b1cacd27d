package com.hn2046.wqds_consumer.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A screen of a BaseActivityImpl: inflates getLayoutId() and hands the view to initView.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivityImpl mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (BaseActivityImpl) getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    public void addFragment(BaseFragment fragment) {
        mActivity.addFragment(fragment);
    }

    public void removeFragment() {
        mActivity.removeFragment();
    }
}
