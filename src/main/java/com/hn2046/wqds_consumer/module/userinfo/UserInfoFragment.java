/*
 * Shows the stored user's profile, read through SpUtil under Config.USERINFO, lets the user edit
 * it, and posts the edits to the user save URL. The reply goes to saveUser, which is public and
 * static and takes any Context. It shows the message and, on status 1, overwrites the stored user
 * with the reply's data. The mobile number is only displayed here, refreshed in onResume and
 * changed through UserCheckMobileActivity. Gender travels in the field spelled gendar, as 2 for
 * female and 1 otherwise.
 */
package com.hn2046.wqds_consumer.module.userinfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.UserCheckMobileActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.DpUtil;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.hn2046.wqds_consumer.view.ThreeLevelSelector;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import okhttp3.Call;

/**
 * 个人信息: the saved user's profile; saving stores it on the server and here.
 */
public class UserInfoFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.iv_photo)
    protected ImageView mPhoto;
    @Bind(R.id.et_name)
    protected EditText mName;
    @Bind(R.id.et_nickname)
    protected EditText mNickname;
    @Bind(R.id.rg_gender)
    protected RadioGroup mGender;
    @Bind(R.id.tv_mobile)
    protected TextView mMobile;
    @Bind(R.id.tv_change_mobile)
    protected TextView mChangeMobile;
    @Bind(R.id.et_email)
    protected EditText mEmail;
    @Bind(R.id.tv_area)
    protected TextView mArea;
    @Bind(R.id.et_address)
    protected EditText mAddress;
    @Bind(R.id.btn_save)
    protected Button mSave;
    @Bind(R.id.selector)
    protected ThreeLevelSelector mSelector;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("个人信息");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // With no stored user the form starts empty, and mArea has no tag.
        LoginBean.Data.User user = (LoginBean.Data.User) SpUtil.readObj(Config.USERINFO);
        if (user != null) {
            mName.setText(user.name);
            mNickname.setText(user.nickname);
            // Any gendar other than the string 2, including null, checks male.
            mGender.check("2".equals(user.gendar) ? R.id.rb_female : R.id.rb_male);
            mEmail.setText(user.email);
            // The tag holds the area value that save sends, and the text is what is shown. Both
            // come from the stored user.
            mArea.setTag(user.contactAddressArea);
            mArea.setText(user.contactAddressAreaText);
            mAddress.setText(user.contactAddress);
            // The photo path is appended to BASEURL. The picture is resized to 60 dp square,
            // converted to pixels by DpUtil, centered inside and cropped to a circle. home_photo
            // shows if loading fails.
            Picasso.with(mActivity)
                    .load(Constants.URL.BASEURL + user.photo)
                    .transform(new CropCircleTransformation())
                    .resize(DpUtil.dip2px(mActivity, 60), DpUtil.dip2px(mActivity, 60))
                    .centerInside()
                    .error(R.drawable.home_photo)
                    .into(mPhoto);
        }
        mChangeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, UserCheckMobileActivity.class));
            }
        });
        // The selector is tied to mArea, whose tag save sends as contactAddressArea.
        mSelector.bindField(mArea);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The mobile is changed on its own screen, so it is shown afresh on each return.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginBean.Data.User user = (LoginBean.Data.User) SpUtil.readObj(Config.USERINFO);
        // A missing stored user shows an empty mobile instead of failing.
        mMobile.setText(user == null ? "" : user.mobile);
    }

    /**
     * Sends every field without any checks. Name, nickname, email and address are trimmed, gendar
     * is 2 when female is checked and 1 otherwise, and the area tag is cast to String.
     */
    private void save() {
        dialog = showLoading();
        HttpUtils.post().url(Constants.URL.USER_SAVE_URL)
                .addParams("name", mName.getText().toString().trim())
                .addParams("nickname", mNickname.getText().toString().trim())
                .addParams("gendar", mGender.getCheckedRadioButtonId() == R.id.rb_female ? "2" : "1")
                .addParams("email", mEmail.getText().toString().trim())
                .addParams("contactAddressArea", (String) mArea.getTag())
                .addParams("contactAddressAreaText", mArea.getText().toString())
                .addParams("contactAddress", mAddress.getText().toString().trim())
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "保存失败,网络不给力", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed before the reply is handled, whatever its
                        // status.
                        dialog.dismiss();
                        Log.e("123", response);
                        // The boolean result is not used here, because saveUser already shows the
                        // message itself.
                        saveUser(mActivity, response);
                    }
                });
    }

    /**
     * Shows the server's message; on success its data, the user, is saved as the signed-in user.
     * Gives whether it succeeded.
     */
    public static boolean saveUser(android.content.Context context, String response) {
        // The reply is read as a generic JSON object rather than a bean, and only its msg, status
        // and data members are used.
        JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
        Toast.makeText(context, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
        // Only status 1 counts as success. For example, a reply with status 0 shows its msg,
        // returns false and leaves the stored user unchanged.
        if (answer.get("status").getAsInt() != 1) {
            return false;
        }
        // data is turned into a User and stored under Config.USERINFO, the same key that initView
        // and onResume read back.
        SpUtil.saveObj(Config.USERINFO, new Gson().fromJson(answer.get("data"), LoginBean.Data.User.class));
        return true;
    }
}
