/*
 * Binds the six views of the settings layout to SettingFragment's fields and releases them again,
 * as a ButterKnife view binder. bind requires each id in the source and casts it to the field's
 * declared type, failing with an error naming the field if the view is absent. unbind sets every
 * field back to null, so later use of them sees null until the next bind.
 */
package com.hn2046.wqds_consumer.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view by id, then casts it; the quoted name only appears in
    // errors.
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mLogout'");
    target.mLogout = finder.castView(view, R.id.tv_logout, "field 'mLogout'");
    view = finder.findRequiredView(source, R.id.above, "field 'above'");
    target.above = finder.castView(view, R.id.above, "field 'above'");
    view = finder.findRequiredView(source, R.id.updateApp, "field 'updateApp'");
    target.updateApp = finder.castView(view, R.id.updateApp, "field 'updateApp'");
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound.
    target.mBack = null;
    target.mTitle = null;
    target.mLogout = null;
    target.above = null;
    target.updateApp = null;
    target.version = null;
  }
}
