/*
 * Base screen for BaseActivityImpl. onCreateView caches the host activity, inflates the subclass's
 * layout, and lets initView wire it before the view is returned. showLoading and the add and
 * remove helpers all go through mActivity, so they need onCreateView to have run first.
 */
package com.hn2046.wqds_consumer.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hn2046.wqds_consumer.R;

/**
 * A screen of a BaseActivityImpl: inflates getLayoutId() and hands the view to initView.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivityImpl mActivity;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws if the host activity is not a BaseActivityImpl.
        mActivity = (BaseActivityImpl) getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * Shows the loading spinner; the back key closes it, a touch outside does not.
     */
    protected Dialog showLoading() {
        Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Callers keep this dialog and dismiss it themselves when their request ends.
        return dialog;
    }

    public void addFragment(BaseFragment fragment) {
        mActivity.addFragment(fragment);
    }

    public void removeFragment() {
        mActivity.removeFragment();
    }
}
