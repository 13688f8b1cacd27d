/*
 * Binds the seven views of the scan screen to ZxingFragment's fields by id: the back button, the
 * title, and the product's name, brand, model, compay and antifake views. Each is cast to its
 * field's type, and unbind clears the same seven.
 */
package com.hn2046.wqds_consumer.module.zxingcomplaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

/**
 * There is no parent binder, and the dialog field is not bound.
 */
public class ZxingFragment$$ViewBinder<T extends ZxingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'mBrand'");
    target.mBrand = finder.castView(view, R.id.tv_brand, "field 'mBrand'");
    view = finder.findRequiredView(source, R.id.tv_model, "field 'mModel'");
    target.mModel = finder.castView(view, R.id.tv_model, "field 'mModel'");
    view = finder.findRequiredView(source, R.id.tv_compay, "field 'mCompay'");
    target.mCompay = finder.castView(view, R.id.tv_compay, "field 'mCompay'");
    // mAntifake is bound like the rest, even though the fragment hides it until a product is
    // found.
    view = finder.findRequiredView(source, R.id.tv_antifake, "field 'mAntifake'");
    target.mAntifake = finder.castView(view, R.id.tv_antifake, "field 'mAntifake'");
  }

  /**
   * Sets every bound field back to null, so the fragment keeps no view references after its layout
   * is gone.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mName = null;
    target.mBrand = null;
    target.mModel = null;
    target.mCompay = null;
    target.mAntifake = null;
  }
}
