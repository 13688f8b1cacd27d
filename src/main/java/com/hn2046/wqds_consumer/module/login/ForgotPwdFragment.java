/*
 * First step of password reset: the user enters a mobile number, requests a captcha, and after a
 * successful server check moves on to FindPwdFragment. The mobile typed here is mirrored into the
 * host activity on every keystroke, and the captcha is copied there on submit, which is how the
 * next fragment gets both. Requesting a code runs two chained requests, a number check and then
 * the send, followed by a one-second countdown that keeps the code button disabled. Every failure
 * path restores the button so the user can try again.
 */
package com.hn2046.wqds_consumer.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.MsgReturn;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import okhttp3.Call;

public class ForgotPwdFragment extends BaseFragment {
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.mobile)
    protected EditText mobile;
    @Bind(R.id.captcha)
    protected EditText captcha;
    @Bind(R.id.btn_regist)
    protected Button next;

    @Bind(R.id.tv_securitycode)
    protected TextView sendCode;


    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgotpwd;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        mTitle.setText("重置密码");

        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfoAndNext();
            }
        });

        // Because the value is mirrored only on change, mActivity.mobile stays null if the user
        // never types, which the null-aware isEmpty check below tolerates.
        mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mActivity.mobile = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkInfoAndNext() {
        // The captcha is stored on the activity before validation, so even a rejected attempt
        // overwrites the previous value.
        mActivity.captcha = captcha.getText().toString().trim();

        // A valid mobile is exactly 11 characters starting with 1; a 10-character entry or one
        // starting with 2 is rejected. Digits are not otherwise checked.
        if (TextUtils.isEmpty(mActivity.mobile) || mActivity.mobile.length() != 11 || !mActivity.mobile.startsWith("1")) {
            Toast.makeText(mActivity, "未输入手机号码或手机号码输入有误!", Toast.LENGTH_SHORT).show();
        } else if(TextUtils.isEmpty(mActivity.captcha)){
            Toast.makeText(mActivity,"请输入验证码",Toast.LENGTH_SHORT).show();
        }else{
            dialog = new Dialog(mActivity, R.style.ProgressDialog);
            dialog.setContentView(View.inflate(mActivity,R.layout.view_tips_loading2,null));
            // Back closes the dialog without cancelling the request, so the callback still runs.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            HttpUtils.post().url(Constants.URL.CHECK_CODE_OK).addParams("mobile",mActivity.mobile)
                    .addParams("captcha",mActivity.captcha).addParams("appType","1")
                    .build().execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "网络连接失败,请重试!", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    dialog.dismiss();
                    MsgReturn msgReturn = new Gson().fromJson(response, MsgReturn.class);
                    Toast.makeText(mActivity,msgReturn.msg,Toast.LENGTH_SHORT).show();
                    // On status 1, the next fragment reads the mobile and captcha stored on the
                    // activity above. A user who has left this screen goes no further.
                    if(msgReturn.status==1 && isAdded()){
                        addFragment(new FindPwdFragment());
                    }
                }
            });
        }
    }

    private void sendCode() {
        String phoneNum = mobile.getText().toString().trim();
        // Applies the same 11-character, leading-1 rule as checkInfoAndNext, but reads the field
        // directly rather than the activity copy. An empty field fails the length test.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            Toast.makeText(mActivity, "未输入手机号码或手机号码输入有误!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button here blocks a second request while the check and send are in
        // flight; each error branch below re-enables it.
        sendCode.setEnabled(false);
        sendCode.setText("正在获取..");
        checkMobile(phoneNum);
    }

    /**
     * Asks the server about the number first and requests the code only on status 2. Status 4 and
     * any other status show a message and restore the button. All results arrive asynchronously
     * through the callbacks.
     */
    private boolean checkMobile(final String phoneNum) {
        HttpUtils.post().url(Constants.URL.CHECK_USER_MOBILE).addParams("mobile", phoneNum)
                .addParams("appType", "1")
                .build().execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(mActivity, "验证码发送失败,请重试!", Toast.LENGTH_SHORT).show();
                sendCode.setText("重新获取");
                sendCode.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                MsgReturn msgReturn = new Gson().fromJson(response, MsgReturn.class);
                // Status 2 is the only value that leads to sending a code, and the send request
                // carries just the mobile, without appType.
                if (msgReturn.status == 2) {
                    HttpUtils.post().url(Constants.URL.SEND_SECURITYCODE_URL).addParams("mobile", phoneNum)
                            .build().execute(new MyCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "验证码发送失败,请重试!", Toast.LENGTH_SHORT).show();
                            sendCode.setText("重新获取");
                            sendCode.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The send response body is logged but not parsed, so any reply that
                            // reaches onResponse starts the countdown.
                            Log.e("123", response);
                            // A one-element array lets the anonymous Runnable decrement the
                            // counter, since a captured local cannot be reassigned.
                            int time[] = {60};
                            UIUtil.postDelay(new Runnable() {
                                @Override
                                public void run() {
                                    // Trace: the first tick, one second after the response, shows
                                    // 60s and leaves 59. The sixtieth tick shows 1s and leaves 0,
                                    // and the next tick restores the label and enables the button,
                                    // so the wait is about 61 seconds. Until the first tick, the
                                    // label still shows the in-progress text.
                                    if (time[0] == 0) {
                                        sendCode.setText("重新获取");
                                        sendCode.setEnabled(true);
                                        return;
                                    }

                                    sendCode.setText(time[0]-- + "s 后重发");
                                    // Re-posting this same Runnable drives the countdown;
                                    // returning without a post ends it.
                                    UIUtil.postDelay(this, 1000);
                                }
                            }, 1000);
                        }
                    });
                } else if (msgReturn.status == 4) {
                    Toast.makeText(mActivity, "手机号码未注册", Toast.LENGTH_SHORT).show();
                    sendCode.setText("重新获取");
                    sendCode.setEnabled(true);
                } else {
                    Toast.makeText(mActivity, msgReturn.msg, Toast.LENGTH_SHORT).show();
                    sendCode.setText("重新获取");
                    sendCode.setEnabled(true);
                }
            }
        });
        return false;
    }

}
