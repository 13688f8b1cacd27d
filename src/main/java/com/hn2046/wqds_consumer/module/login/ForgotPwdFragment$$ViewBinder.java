/*
 * Looks up the six widgets of the mobile-and-captcha screen by id and stores them in
 * ForgotPwdFragment's fields, and unbind nulls the same six. The back, title and btn_regist ids
 * also appear in FindPwdFragment's binder, but each binder resolves them only within its own
 * source view.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class ForgotPwdFragment$$ViewBinder<T extends ForgotPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captcha'");
    target.captcha = finder.castView(view, R.id.captcha, "field 'captcha'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'next'");
    target.next = finder.castView(view, R.id.btn_regist, "field 'next'");
    // sendCode is bound as a TextView that acts as a button; the fragment toggles its enabled
    // state and text during the countdown.
    view = finder.findRequiredView(source, R.id.tv_securitycode, "field 'sendCode'");
    target.sendCode = finder.castView(view, R.id.tv_securitycode, "field 'sendCode'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mobile = null;
    target.captcha = null;
    target.next = null;
    target.sendCode = null;
  }
}
