/*
 * Binds the six views of the bill list layout to BillListFragment's fields and releases them
 * again, as a ButterKnife view binder. bind looks up each id in the source and casts the result to
 * the field's declared type, failing with an error that names the field if the view is absent.
 * unbind sets every field back to null.
 */
package com.hn2046.wqds_consumer.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class BillListFragment$$ViewBinder<T extends BillListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first requires the view by id, then casts it; the quoted field name is only used
    // in the error message.
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChange'");
    target.mChange = finder.castView(view, R.id.tv_change, "field 'mChange'");
    view = finder.findRequiredView(source, R.id.tv_leave, "field 'mLeave'");
    target.mLeave = finder.castView(view, R.id.tv_leave, "field 'mLeave'");
    view = finder.findRequiredView(source, R.id.tv_last, "field 'mLast'");
    target.mLast = finder.castView(view, R.id.tv_last, "field 'mLast'");
    view = finder.findRequiredView(source, R.id.lv_bill_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.lv_bill_list, "field 'mList'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields sees null until bind runs again.
    target.mBack = null;
    target.mTitle = null;
    target.mChange = null;
    target.mLeave = null;
    target.mLast = null;
    target.mList = null;
  }
}
