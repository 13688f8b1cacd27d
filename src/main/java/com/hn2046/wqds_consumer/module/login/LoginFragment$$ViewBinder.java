/*
 * Fills and clears the view fields of a LoginFragment from its inflated layout, acting as the
 * ButterKnife binder for that class. bind looks up each of the eleven ids and assigns the cast
 * view to the matching field. unbind sets those same eleven fields back to null, so the two
 * methods have to list the same fields and change together.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mRegister'");
        target.mRegister = finder.castView(view, R.id.tv_register, "field 'mRegister'");
        view = finder.findRequiredView(source, R.id.forgotpwd, "field 'forgotpwd'");
        target.forgotpwd = finder.castView(view, R.id.forgotpwd, "field 'forgotpwd'");
        view = finder.findRequiredView(source, R.id.msglogin, "field 'msglogin'");
        target.msglogin = finder.castView(view, R.id.msglogin, "field 'msglogin'");
        view = finder.findRequiredView(source, R.id.tv_securitycode, "field 'securitycode'");
        target.securitycode = finder.castView(view, R.id.tv_securitycode, "field 'securitycode'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.et_username, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mPassWord'");
        target.mPassWord = finder.castView(view, R.id.et_password, "field 'mPassWord'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin'");
        target.mLogin = finder.castView(view, R.id.btn_login, "field 'mLogin'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.remember, "field 'mRemember'");
        target.mRemember = finder.castView(view, R.id.remember, "field 'mRemember'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheck'");
        target.mCheck = finder.castView(view, R.id.iv_check, "field 'mCheck'");
        view = finder.findRequiredView(source, R.id.wx_login, "field 'wx_login'");
        target.wx_login = finder.castView(view, R.id.wx_login, "field 'wx_login'");
    }

    @Override
    public void unbind(T target) {
        target.mRegister = null;
        target.forgotpwd = null;
        target.msglogin = null;
        target.securitycode = null;
        target.mUserName = null;
        target.mPassWord = null;
        target.mLogin = null;
        target.mBack = null;
        target.mRemember = null;
        target.mCheck = null;
        target.wx_login = null;
    }
}
