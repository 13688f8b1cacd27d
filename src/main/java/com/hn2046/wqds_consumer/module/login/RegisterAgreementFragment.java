/*
 * Shows the registration agreement page in a web view under a fixed title, with a back control
 * that removes this fragment.
 */
package com.hn2046.wqds_consumer.module.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.CookieUtil;

public class RegisterAgreementFragment extends BaseFragment {
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;

    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;

    @Bind(R.id.webview)
    protected WebView webview;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding comes first because the lines below use the bound title, back control and web
        // view.
        ButterKnife.bind(this, view);
        mTitle.setText("注册协议");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // The settings and cookie calls run before loadUrl, so whatever they set up is in place
        // when the page request starts. The page address is the shared base URL plus a fixed path.
        CookieUtil.initWebViewSettings(webview);
        CookieUtil.saveCookies();
        webview.loadUrl(Constants.URL.BASEURL + "/f/view-29-a340e6a1309d442ba0081bfe97b9c5c4.html");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_agreement;
    }
}
