/*
 * Runs the screen where a user enters a mobile number and an SMS code to link a WeChat sign-in to
 * an account. The send-code button posts the number and starts a 60-second resend countdown. The
 * next button first asks the server whether the number and code pass and whether an account
 * exists. An existing account goes on to a login that carries the WeChat code and state from the
 * host activity's intent, then opens HomeActivity. An unknown number, or a failed login, leaves
 * the number and code on the host activity and pushes BindingRegistFragment.
 */
package com.hn2046.wqds_consumer.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.bean.MsgReturn;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import okhttp3.Call;

public class BindingMobileFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.tv_securitycode)
    protected TextView sendCode;
    @Bind(R.id.mobile)
    protected EditText mobile;
    @Bind(R.id.captcha)
    protected EditText captcha;
    @Bind(R.id.btn_next)
    protected Button mNext;
    /**
     * Holds the loading dialog of the latest check or login call; each call replaces it, and its
     * callbacks dismiss whatever instance is held here.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bindingmobile;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run before the listeners below are set, since it fills the @Bind fields they
        // dereference.
        ButterKnife.bind(this, view);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mTitle.setText("绑定手机");
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMobile();
            }
        });
    }

    /**
     * Accepts only a trimmed number of exactly 11 characters; a 10-character entry just shows a
     * toast and sends nothing. The button stays disabled while the request is out, so repeated
     * taps cannot send it twice.
     */
    private void sendCode() {
        String mobileNumber = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            sendCode.setEnabled(false);
            sendCode.setText("正在获取..");
            //获取验证码
            HttpUtils
                    .post()
                    .url(Constants.URL.SEND_LOGIN_SECURITYCODE_URL)
                    .addParams("mobile", mobileNumber)
                    .build()
                    .execute(new MyCallback() {
                        // On failure the button is re-enabled at once so the user can retry.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "验证码发送失败,请重试!", Toast.LENGTH_SHORT).show();
                            sendCode.setText("重新获取");
                            sendCode.setEnabled(true);
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // Any reply counts as sent: the body is only logged, not parsed, and
                            // the countdown starts regardless of its content.
                            Log.e("123", response);
                            // A one-element array lets the anonymous Runnable decrement a captured
                            // local, which it could not reassign directly.
                            final int[] time = {60};
                            Runnable run = new Runnable() {
                                @Override
                                public void run() {
                                    // Each tick shows the current value, decrements it and reposts
                                    // the same Runnable a second later. Starting at 60, the ticks
                                    // show 60s down to 1s, and the 61st tick, about 61 seconds
                                    // after the reply, finds 0 and re-enables the button.
                                    if(time[0] ==0){
                                        sendCode.setText("重新获取");
                                        sendCode.setEnabled(true);
                                    }else{
                                        sendCode.setText(time[0]-- +"s 后重发");
                                        UIUtil.postDelay(this, 1000);
                                    }
                                }
                            };
                            UIUtil.postDelay(run,1000);
                        }
                    });
        }
    }

    /**
     * Both inputs are checked before anything is sent: 11 characters for the number and 6 for the
     * code. A 4-character code shows an error toast, and no dialog appears.
     */
    private void checkMobile() {
        final String mobileNumber = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            final String mobileCode = captcha.getText().toString().trim();
            if (TextUtils.isEmpty(mobileCode) || mobileCode.length() != 6) {
                Toast.makeText(mActivity, "验证码有误", Toast.LENGTH_SHORT).show();
            } else {
                // 加载中视图
                dialog = new Dialog(mActivity, R.style.ProgressDialog);
                dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
                // Back dismisses the dialog but a tap outside does not; dismissing it leaves the
                // request running, and its callback still fires.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // appType 1 is sent with the number and code; the reply is read as a MsgReturn
                // whose status and data decide the next step.
                HttpUtils
                        .post()
                        .url(Constants.URL.CHECK_LAWYER_MOBILE_URL)
                        .addParams("appType", "1")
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
                                MsgReturn mr = new Gson().fromJson(response, MsgReturn.class);
                                // The server's message is shown for every reply, before any
                                // branching.
                                Toast.makeText(mActivity, mr.msg, Toast.LENGTH_SHORT).show();

                                // A user who has left this screen goes no further.
                                if (!isAdded()) return;
                                // Only status 1 moves on. Non-null data means the number already
                                // has an account, so the flow logs in through onRegisteredMobile.
                                // Null data stores the number and code on the host activity, where
                                // BindingRegistFragment reads them back, before that fragment is
                                // pushed. Any other status stops after the toast.
                                if (mr.status == 1) { // 验证通过
                                    if(mr.data!=null){    // 用户存在
                                        onRegisteredMobile();
                                    }else{              // 不存在为null
                                        mActivity.mobileNumber = mobileNumber;
                                        mActivity.mobilecode = mobileCode;
                                        addFragment(new BindingRegistFragment());
                                    }
                                }
                            }
                        });

            }
        }
    }

    /**
     * A registered mobile signs in and binds the WeChat sign-in.
     */
    protected void onRegisteredMobile() {
        // Left protected so a subclass can replace what follows a successful check; here it goes
        // straight to the login request.
        bindToWX();
    }

    /**
     * Reads and validates both fields again instead of reusing the values from checkMobile, so the
     * fields' current contents are what get sent.
     */
    private void bindToWX() {
        final String mobileNumber = mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 11) {
            Toast.makeText(mActivity, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            final String mobileCode = captcha.getText().toString().trim();
            if (TextUtils.isEmpty(mobileCode) || mobileCode.length() != 6) {
                Toast.makeText(mActivity, "验证码有误", Toast.LENGTH_SHORT).show();
            } else {
                // 加载中视图
                dialog = new Dialog(mActivity, R.style.ProgressDialog);
                dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The WeChat code and state come from extras on the host activity's intent; if the
                // activity was started without them, getStringExtra yields null for each.
                Intent intent = getActivity().getIntent();
                String code = intent.getStringExtra("code");
                String state = intent.getStringExtra("state");
                HttpUtils
                .post()
                .url(Constants.URL.LOGINURL)
                .addParams("mobileNumber", mobileNumber) // 手机
                .addParams("mobileCode", mobileCode) //验证码
                .addParams("weixinUserCode",code)  //微信授权码
                .addParams("weixinState",state)
                .addParams("mobileLogin", "yes") //手机方式
                .addParams("appType", "1")
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "登录失败,网络不给力...", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson mGson = new Gson();
                        LoginBean mLoginData = fromJson(mGson, response, LoginBean.class, id); // 一般数据
                        if (mLoginData == null) return;
                        if (mLoginData.status==1) {
                            Toast.makeText(UIUtil.mContext, "登录成功!", Toast.LENGTH_SHORT).show();
                            //保存登录状态
                            SpUtil.putBoolean("config", "islogin", true);
                            // Marks the session as logged in, and as not a password login, in the
                            // "config" preferences before any profile data is checked.
                            SpUtil.putBoolean("config", Config.IS_PWD_LOGIN, false);
                            if(mLoginData.data != null) {
                                // Name, id and sessionid are stored only when the reply carries a
                                // customer id, and the user object is saved only when present.
                                // HomeActivity opens even if nothing was stored.
                                if(mLoginData.data.id != null){  // 客户信息
                                    SpUtil.putString("config","name",mLoginData.data.name);
                                    SpUtil.putString("config","id",mLoginData.data.id);
                                    SpUtil.putString("config","sessionid",mLoginData.data.sessionid);
                                    LoginBean.Data.User userInfo = mLoginData.data.user;
                                    if (userInfo != null) SpUtil.saveObj(Config.USERINFO, userInfo);

                                }
                            }
                            autoJump();
                        }else{//登录失败
                            // A failed login is handled like an unknown number: the inputs go to
                            // the host activity and registration is offered.
                            mActivity.mobileNumber = mobileNumber;
                            mActivity.mobilecode = mobileCode;
                            addFragment(new BindingRegistFragment());
                        }
                        dialog.dismiss();
                    }
                });
            }
        }
    }


    /**
     * Finishing the host activity after starting HomeActivity means back from HomeActivity does
     * not return to these screens.
     */
    private void autoJump() {
        mActivity.startActivity(new Intent(mActivity,HomeActivity.class));
        mActivity.finish();
    }

}
