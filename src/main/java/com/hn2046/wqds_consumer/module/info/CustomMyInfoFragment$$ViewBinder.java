/*
 * ButterKnife binder for CustomMyInfoFragment. bind finds each of the ten required views by id,
 * from the title bar and photo to the statement, profile and settings entries, and casts each into
 * the field with the same role. unbind sets all ten back to null. Each lookup names its field in
 * its message, so a layout missing an id fails at bind with that field's name.
 */
package com.hn2046.wqds_consumer.module.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;

public class CustomMyInfoFragment$$ViewBinder<T extends CustomMyInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_creg, "field 'mBack'");
    // castView checks the found view against the field's type, so the view at btn_back_creg must
    // be a LinearLayout.
    target.mBack = finder.castView(view, R.id.btn_back_creg, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.tv_title_creg, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title_creg, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mPhoto'");
    // iv_photo must be an ImageView, and each of the remaining ids must be a TextView, to match
    // their fields.
    target.mPhoto = finder.castView(view, R.id.iv_photo, "field 'mPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoney'");
    target.mMoney = finder.castView(view, R.id.tv_money, "field 'mMoney'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'mPoints'");
    target.mPoints = finder.castView(view, R.id.tv_points, "field 'mPoints'");
    view = finder.findRequiredView(source, R.id.tv_bill, "field 'mBill'");
    target.mBill = finder.castView(view, R.id.tv_bill, "field 'mBill'");
    view = finder.findRequiredView(source, R.id.tv_points_detail, "field 'mPointsDetail'");
    target.mPointsDetail = finder.castView(view, R.id.tv_points_detail, "field 'mPointsDetail'");
    view = finder.findRequiredView(source, R.id.tv_userinfo, "field 'mUserInfo'");
    target.mUserInfo = finder.castView(view, R.id.tv_userinfo, "field 'mUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mSetting'");
    target.mSetting = finder.castView(view, R.id.tv_setting, "field 'mSetting'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any code that touches them, such as the fragment's
    // onResume, needs a fresh bind first.
    target.mBack = null;
    target.mTitle = null;
    target.mPhoto = null;
    target.mName = null;
    target.mMoney = null;
    target.mPoints = null;
    target.mBill = null;
    target.mPointsDetail = null;
    target.mUserInfo = null;
    target.mSetting = null;
  }
}
