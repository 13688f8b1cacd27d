/*
 * Binds the thirteen views of the profile screen to UserInfoFragment's fields. Each is looked up
 * by id with findRequiredView and cast to its field's type with castView, and unbind sets the same
 * thirteen fields to null.
 */
package com.hn2046.wqds_consumer.module.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.view.ThreeLevelSelector;

/**
 * There is no parent binder, so every view field of the screen is set here. The dialog field is
 * not a view and is left alone.
 */
public class UserInfoFragment$$ViewBinder<T extends UserInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names its field and is the text used in the error raised when the id
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.iv_photo, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.et_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mNickname'");
    target.mNickname = finder.castView(view, R.id.et_nickname, "field 'mNickname'");
    // mGender is cast to RadioGroup. The fragment checks rb_female or rb_male inside it, and those
    // buttons are not bound here.
    view = finder.findRequiredView(source, R.id.rg_gender, "field 'mGender'");
    target.mGender = finder.castView(view, R.id.rg_gender, "field 'mGender'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mMobile'");
    target.mMobile = finder.castView(view, R.id.tv_mobile, "field 'mMobile'");
    view = finder.findRequiredView(source, R.id.tv_change_mobile, "field 'mChangeMobile'");
    target.mChangeMobile = finder.castView(view, R.id.tv_change_mobile, "field 'mChangeMobile'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.et_email, "field 'mEmail'");
    // tv_area and selector are the same ids the text complaint binder uses, so each of the two
    // layouts must contain them.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mArea'");
    target.mArea = finder.castView(view, R.id.tv_area, "field 'mArea'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.et_address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mSave'");
    target.mSave = finder.castView(view, R.id.btn_save, "field 'mSave'");
    view = finder.findRequiredView(source, R.id.selector, "field 'mSelector'");
    target.mSelector = finder.castView(view, R.id.selector, "field 'mSelector'");
  }

  /**
   * Clears the fields in the same order bind set them. After this, any use of these fields from
   * the fragment would meet null.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mName = null;
    target.mNickname = null;
    target.mGender = null;
    target.mMobile = null;
    target.mChangeMobile = null;
    target.mEmail = null;
    target.mArea = null;
    target.mAddress = null;
    target.mSave = null;
    target.mSelector = null;
  }
}
