/*
 * Profile summary screen. initView binds the views and wires each entry, and onResume fills in the
 * name, balance, points and photo from the user object saved under USERINFO each time the screen
 * resumes. The "islogin" flag in the "config" preferences gates this screen: without it the header
 * shows 未登录 and blank fields, and the statement and profile entries stop at a 请先登录 toast. Settings
 * opens regardless of login. Both statement entries lead to BillActivity and differ only in the
 * KEY extra.
 */
package com.hn2046.wqds_consumer.module.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.BillActivity;
import com.hn2046.wqds_consumer.activity.SettingActivity;
import com.hn2046.wqds_consumer.activity.UserInfoActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.DpUtil;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * 我的: the saved user's photo, name, balance and points, and the entries to the statements, the
 * profile and the settings.
 */
public class CustomMyInfoFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.iv_photo)
    protected ImageView mPhoto;
    @Bind(R.id.tv_name)
    protected TextView mName;
    @Bind(R.id.tv_money)
    protected TextView mMoney;
    @Bind(R.id.tv_points)
    protected TextView mPoints;
    @Bind(R.id.tv_bill)
    protected TextView mBill;
    @Bind(R.id.tv_points_detail)
    protected TextView mPointsDetail;
    @Bind(R.id.tv_userinfo)
    protected TextView mUserInfo;
    @Bind(R.id.tv_setting)
    protected TextView mSetting;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_myinfo;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("我的");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // KEY_BILL asks BillActivity for the account statement.
                openBill(Constants.KEY_BILL);
            }
        });
        mPointsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than KEY_BILL gives the points list, and "points" is the value
                // used here.
                openBill("points");
            }
        });
        mUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    startActivity(new Intent(mActivity, UserInfoActivity.class));
                }
            }
        });
        mSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens without the login check.
                startActivity(new Intent(mActivity, SettingActivity.class));
            }
        });
    }

    /**
     * Shown again on each return, so a changed profile shows here.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginBean.Data.User user = (LoginBean.Data.User) SpUtil.readObj(Config.USERINFO);
        // Both the flag and a saved user are needed. A saved user with a false flag still shows as
        // logged out, and so does a true flag with no user object.
        if (!SpUtil.getBoolean("config", "islogin", false) || user == null) {
            mName.setText("未登录");
            mMoney.setText("");
            mPoints.setText("");
            mPhoto.setImageResource(R.drawable.home_photo);
            return;
        }
        mName.setText(user.name);
        mMoney.setText("余额: " + user.moneyAmount + " 元");
        mPoints.setText("积分: " + user.points);
        // The photo is a server-relative path appended to BASEURL, cropped to a circle and sized
        // to dip2px(60) on each side. A failed load falls back to home_photo, the same picture the
        // logged-out state uses.
        Picasso.with(mActivity)
                .load(Constants.URL.BASEURL + user.photo)
                .transform(new CropCircleTransformation())
                .resize(DpUtil.dip2px(mActivity, 60), DpUtil.dip2px(mActivity, 60))
                .centerInside()
                .error(R.drawable.home_photo)
                .into(mPhoto);
    }

    /**
     * Shows the toast itself, so callers only need to branch on the result.
     */
    private boolean checkLogin() {
        if (!SpUtil.getBoolean("config", "islogin", false)) {
            Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * key travels in BillActivity's "KEY" extra and chooses between the statement and the points.
     */
    private void openBill(String key) {
        if (checkLogin()) {
            Intent intent = new Intent(mActivity, BillActivity.class);
            intent.putExtra("KEY", key);
            startActivity(intent);
        }
    }
}
