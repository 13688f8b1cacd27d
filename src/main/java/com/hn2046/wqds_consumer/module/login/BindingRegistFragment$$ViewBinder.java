/*
 * Copies the nine views of the registration layout into the matching fields of a
 * BindingRegistFragment, and nulls them again on unbind.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class BindingRegistFragment$$ViewBinder<T extends BindingRegistFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all nine ids. A missing id, or a view of
   * the wrong widget type, fails during bind with the quoted field description in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPassWord'");
    target.mPassWord = finder.castView(view, R.id.et_password, "field 'mPassWord'");
    view = finder.findRequiredView(source, R.id.et_passwordcheck, "field 'mPassWordCheck'");
    target.mPassWordCheck = finder.castView(view, R.id.et_passwordcheck, "field 'mPassWordCheck'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'regist'");
    target.regist = finder.castView(view, R.id.btn_regist, "field 'regist'");
    view = finder.findRequiredView(source, R.id.tv_back2login, "field 'backToLogin'");
    target.backToLogin = finder.castView(view, R.id.tv_back2login, "field 'backToLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
    target.tv_register = finder.castView(view, R.id.tv_register, "field 'tv_register'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.iv_check, "field 'mCheck'");
    // The tappable row mRemember and the image mCheck are bound separately; the fragment toggles
    // the image's visibility when the row is tapped.
    view = finder.findRequiredView(source, R.id.remember, "field 'mRemember'");
    target.mRemember = finder.castView(view, R.id.remember, "field 'mRemember'");
  }

  /**
   * Clears each field bind set, so the fragment no longer references these views once this runs.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mPassWord = null;
    target.mPassWordCheck = null;
    target.regist = null;
    target.backToLogin = null;
    target.tv_register = null;
    target.mCheck = null;
    target.mRemember = null;
  }
}
