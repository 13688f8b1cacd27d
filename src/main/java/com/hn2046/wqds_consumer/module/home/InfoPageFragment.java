/*
 * Shows a server page in a WebView: initView binds the view, reads a relative path from the host
 * activity's "url" extra, applies settings through CookieUtil and loads the base URL plus that
 * path.
 */
package com.hn2046.wqds_consumer.module.home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.CookieUtil;

/**
 * 用webview加载传入url对应的页面
 */
public class InfoPageFragment extends BaseFragment {

    @Bind(R.id.webview)
    protected WebView mWebView;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        String url = getActivity().getIntent().getStringExtra("url");

        // Settings are applied before loadUrl so the first load already uses them.
        CookieUtil.initWebViewSettings(mWebView);
        // The extra is concatenated as a path; if it is missing, the text "null" is appended.
        mWebView.loadUrl(Constants.URL.BASEURL + url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infopage;
    }
}
