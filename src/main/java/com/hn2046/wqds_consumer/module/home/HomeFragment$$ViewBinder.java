/*
 * Binds the thirteen view fields of HomeFragment to views in the given source and clears them
 * again on unbind. bind must run before the fragment touches any of these fields, because they
 * stay null until then. Each field takes two steps. findRequiredView looks the view up by resource
 * id and fails with the quoted field description if it is absent. castView then converts the view
 * to the field's declared type, such as MapView, TextView or ViewPager.
 */
package com.hn2046.wqds_consumer.module.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.hn2046.wqds_consumer.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once by ButterKnife.bind(this, rootView) in HomeFragment.initView, with the inflated
     * root view as source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.tv_saoyisao, "field 'mSaoyisao'");
        target.mSaoyisao = finder.castView(view, R.id.tv_saoyisao, "field 'mSaoyisao'");
        view = finder.findRequiredView(source, R.id.tv_suyisu, "field 'mSuyisu'");
        target.mSuyisu = finder.castView(view, R.id.tv_suyisu, "field 'mSuyisu'");
        view = finder.findRequiredView(source, R.id.tv_msg_cnt, "field 'mMsgCnt'");
        target.mMsgCnt = finder.castView(view, R.id.tv_msg_cnt, "field 'mMsgCnt'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mUserPic'");
        target.mUserPic = finder.castView(view, R.id.iv_pic, "field 'mUserPic'");
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'mLogoPic'");
        target.mLogoPic = finder.castView(view, R.id.iv_logo, "field 'mLogoPic'");
        view = finder.findRequiredView(source, R.id.iv_user, "field 'mMyInfoPic'");
        target.mMyInfoPic = finder.castView(view, R.id.iv_user, "field 'mMyInfoPic'");
        view = finder.findRequiredView(source, R.id.iv_mylocation, "field 'myLocation'");
        target.myLocation = finder.castView(view, R.id.iv_mylocation, "field 'myLocation'");
        view = finder.findRequiredView(source, R.id.rb_message, "field 'message'");
        target.message = finder.castView(view, R.id.rb_message, "field 'message'");
        view = finder.findRequiredView(source, R.id.rb_complaint, "field 'complaint'");
        target.complaint = finder.castView(view, R.id.rb_complaint, "field 'complaint'");
        view = finder.findRequiredView(source, R.id.rb_example, "field 'example'");
        target.example = finder.castView(view, R.id.rb_example, "field 'example'");
        view = finder.findRequiredView(source, R.id.rb_info, "field 'info'");
        target.info = finder.castView(view, R.id.rb_info, "field 'info'");
        view = finder.findRequiredView(source, R.id.complaintViewpager, "field 'mComplaintView'");
        target.mComplaintView = finder.castView(view, R.id.complaintViewpager, "field 'mComplaintView'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.mSaoyisao = null;
        target.mSuyisu = null;
        target.mMsgCnt = null;
        target.mUserPic = null;
        target.mLogoPic = null;
        target.mMyInfoPic = null;
        target.myLocation = null;
        target.message = null;
        target.complaint = null;
        target.example = null;
        target.info = null;
        target.mComplaintView = null;
    }
}
