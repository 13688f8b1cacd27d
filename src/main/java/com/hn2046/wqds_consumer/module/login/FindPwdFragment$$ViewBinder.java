/*
 * Attaches the five widgets of the new-password screen to FindPwdFragment's fields. bind looks up
 * each id under the given source and casts the view into the target field, and unbind clears the
 * same fields so the fragment stops holding views.
 */
package com.hn2046.wqds_consumer.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class FindPwdFragment$$ViewBinder<T extends FindPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the layout, so
    // a renamed id surfaces here rather than as a null field later.
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.newPassword2, "field 'newPassword2'");
    target.newPassword2 = finder.castView(view, R.id.newPassword2, "field 'newPassword2'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'submit'");
    target.submit = finder.castView(view, R.id.btn_regist, "field 'submit'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added there needs a matching line here.
    target.mBack = null;
    target.mTitle = null;
    target.newPassword = null;
    target.newPassword2 = null;
    target.submit = null;
  }
}
