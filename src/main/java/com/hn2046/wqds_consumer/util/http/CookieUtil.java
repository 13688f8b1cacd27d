/*
 * Sets up a WebView to send the saved login session as a cookie for the base URL, and saves the
 * WebView's cookies to storage on request.
 */
package com.hn2046.wqds_consumer.util.http;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;

public class CookieUtil {

    /**
     * Pages open inside the WebView, with JavaScript on and the login session as their cookie.
     */
    public static void initWebViewSettings(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The session id is read from the same "config" key that MyPostFormBuilder sends with
        // posts, so pages in the WebView and API calls share one session. An empty saved id still
        // sets the cookie, with an empty value.
        cookieManager.setCookie(Constants.URL.BASEURL, MyPostFormBuilder.SESSION_COOKIE + "="
                + SpUtil.getString("config", "sessionid", ""));
    }

    public static void saveCookies() {
        // flush writes the cookies held in memory to storage, so they are kept beyond the current
        // process.
        CookieManager.getInstance().flush();
    }
}
