/*
 * Change-of-mobile screen built on BindingMobileFragment. After the parent sets up its fields, the
 * next button is relabelled 确定 and its click is pointed at changeMobile. changeMobile requires an
 * 11-character mobile and a 6-character code, then posts both to CHANGE_MOBILE_URL under a
 * spinner. When UserInfoFragment.saveUser accepts the answer, the host activity finishes.
 */
package com.hn2046.wqds_consumer.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.module.userinfo.UserInfoFragment;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import okhttp3.Call;

/**
 * 修改手机: a new mobile and the code sent to it, with BindingMobileFragment's checks and
 * countdown; the server binds the new mobile to the user.
 */
public class UserCheckMobileFragment extends BindingMobileFragment {

    private Dialog dialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // super runs first so that mobile, captcha and mNext are set up, and so that the listener
        // set below is the last one on mNext.
        super.initView(view, savedInstanceState);
        mTitle.setText("修改手机");
        mNext.setText("确定");
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMobile();
            }
        });
    }

    private void changeMobile() {
        String mobileNumber = mobile.getText().toString().trim();
        String mobileCode = captcha.getText().toString().trim();
        // Length is counted after trimming and only length is checked. A padded 11-digit number
        // passes, while a 10-digit one shows the mobile toast.
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mobileCode) || mobileCode.length() != 6) {
            Toast.makeText(mActivity, "验证码有误", Toast.LENGTH_SHORT).show();
        } else {
            dialog = showLoading();
            HttpUtils.post().url(Constants.URL.CHANGE_MOBILE_URL)
                    .addParams("mobile", mobileNumber)
                    .addParams("captcha", mobileCode)
                    .build()
                    .execute(new MyCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "网络不给力", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dialog.dismiss();
                            Log.e("123", response);
                            // On a false result the screen stays open with the same input still
                            // entered.
                            if (UserInfoFragment.saveUser(mActivity, response)) {
                                mActivity.finish();
                            }
                        }
                    });
        }
    }
}
