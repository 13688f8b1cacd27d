/*
 * Binds the seven views of the text complaint screen to TextCplFragment's fields. Each view is
 * looked up by id in the source with findRequiredView, which fails when the id is absent, and is
 * then cast to its field's type with castView. unbind sets the same seven fields back to null, so
 * the fragment keeps no view references after its layout is gone.
 */
package com.hn2046.wqds_consumer.module.textcomplaint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.view.ThreeLevelSelector;

/**
 * Unlike CaseDesFragment's binder, this one has no parent binder, so bind and unbind cover every
 * field by themselves. The dialog field is not a view and is left untouched.
 */
public class TextCplFragment$$ViewBinder<T extends TextCplFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and is the text used in the error raised when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_merchant, "field 'mMerchant'");
    target.mMerchant = finder.castView(view, R.id.et_merchant, "field 'mMerchant'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.tv_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.et_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, R.id.btn_submit, "field 'mSubmit'");
    // The area selector is bound last, and its cast requires the view with this id to be a
    // ThreeLevelSelector.
    view = finder.findRequiredView(source, R.id.selector, "field 'mSelector'");
    target.mSelector = finder.castView(view, R.id.selector, "field 'mSelector'");
  }

  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mMerchant = null;
    target.mArea = null;
    target.mContent = null;
    target.mSubmit = null;
    target.mSelector = null;
  }
}
