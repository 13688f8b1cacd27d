/*
 * ButterKnife binder for BaseListFragment. bind looks up the back button, title, list and empty
 * view by id in the source and casts each into its field, and unbind clears them. Each view is
 * required, so a layout missing any of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.hn2046.wqds_consumer.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment<?>> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.lv_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.tv_empty, "field 'mEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the fragment no longer holds these views after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mList = null;
    target.mEmpty = null;
  }
}
