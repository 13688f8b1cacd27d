/*
 * Binds and releases the three view fields of RegisterAgreementFragment. bind looks up the back
 * button, the title and the web view by id as required views, and unbind sets the same three
 * fields to null.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class RegisterAgreementFragment$$ViewBinder<T extends RegisterAgreementFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.webview = null;
    }
}
