/*
 * Binds the back button, the title, the picture list, and the pick and upload buttons of the
 * evidence screen to CplUploadFragment's fields by id, failing when any id is absent from the
 * source. unbind nulls the same five fields.
 */
package com.hn2046.wqds_consumer.module.uploadfile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

/**
 * There is no parent binder. The mFiles list and the dialog are not views, so they are untouched
 * here.
 */
public class CplUploadFragment$$ViewBinder<T extends CplUploadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    // The view with this id must be a ListView, because castView casts it to the field's type.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.lv_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.btn_pick, "field 'mPick'");
    target.mPick = finder.castView(view, R.id.btn_pick, "field 'mPick'");
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'mUpload'");
    target.mUpload = finder.castView(view, R.id.btn_upload, "field 'mUpload'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mList = null;
    target.mPick = null;
    target.mUpload = null;
  }
}
