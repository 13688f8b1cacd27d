package com.hn2046.wqds_consumer.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_register, "field 'mRegister'");
        target.mRegister = (TextView) finder.castView(view, R.id.tv_register, "field 'mRegister'");
        view = finder.findRequiredView(source, R.id.forgotpwd, "field 'forgotpwd'");
        target.forgotpwd = (TextView) finder.castView(view, R.id.forgotpwd, "field 'forgotpwd'");
        view = finder.findRequiredView(source, R.id.msglogin, "field 'msglogin'");
        target.msglogin = (TextView) finder.castView(view, R.id.msglogin, "field 'msglogin'");
        view = finder.findRequiredView(source, R.id.tv_securitycode, "field 'securitycode'");
        target.securitycode = (TextView) finder.castView(view, R.id.tv_securitycode, "field 'securitycode'");
        view = finder.findRequiredView(source, R.id.et_username, "field 'mUserName'");
        target.mUserName = (EditText) finder.castView(view, R.id.et_username, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'mPassWord'");
        target.mPassWord = (EditText) finder.castView(view, R.id.et_password, "field 'mPassWord'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mLogin'");
        target.mLogin = (Button) finder.castView(view, R.id.btn_login, "field 'mLogin'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack'");
        target.mBack = (RelativeLayout) finder.castView(view, R.id.btn_back, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.remember, "field 'mRemember'");
        target.mRemember = (LinearLayout) finder.castView(view, R.id.remember, "field 'mRemember'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheck'");
        target.mCheck = (ImageView) finder.castView(view, R.id.iv_check, "field 'mCheck'");
        view = finder.findRequiredView(source, R.id.wx_login, "field 'wx_login'");
        target.wx_login = (ImageView) finder.castView(view, R.id.wx_login, "field 'wx_login'");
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
