/*
 * ButterKnife binder for InfoPageFragment: bind requires the web view by id and assigns mWebView,
 * failing with an error naming the field if absent; unbind nulls it.
 */
package com.hn2046.wqds_consumer.module.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class InfoPageFragment$$ViewBinder<T extends InfoPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
