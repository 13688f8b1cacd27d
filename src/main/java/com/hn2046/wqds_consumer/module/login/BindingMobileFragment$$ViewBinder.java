/*
 * Copies the six views of the mobile-binding layout into the matching fields of a
 * BindingMobileFragment, and clears them again on unbind. bind runs once for a view hierarchy, and
 * unbind undoes it so the fragment no longer holds those views.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class BindingMobileFragment$$ViewBinder<T extends BindingMobileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field name when the id is
   * absent from source. castView then converts the view to the field's declared type, so a layout
   * whose id belongs to another widget type fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_securitycode, "field 'sendCode'");
    target.sendCode = finder.castView(view, R.id.tv_securitycode, "field 'sendCode'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.captcha, "field 'captcha'");
    target.captcha = finder.castView(view, R.id.captcha, "field 'captcha'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.btn_next, "field 'mNext'");
  }

  /**
   * Nulls each field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.sendCode = null;
    target.mobile = null;
    target.captcha = null;
    target.mNext = null;
  }
}
