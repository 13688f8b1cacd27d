/*
 * Completes registration for a number whose check found no account. The user enters a password
 * twice and ticks the agreement; the password is then posted with the number and SMS code that
 * BindingMobileFragment left on the host activity. A successful registration is followed by a
 * login carrying the WeChat code and state from the host activity's intent, which saves the
 * session to preferences and opens HomeActivity. The back button and the back-to-login link both
 * call removeFragment.
 */
package com.hn2046.wqds_consumer.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class BindingRegistFragment extends BaseFragment {


    /**
     * Agreement flag toggled by the mRemember row, with mCheck shown exactly when it is true. It
     * starts false, so one tap is needed before registration is allowed.
     */
    private boolean aggree;
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.et_password)
    protected EditText mPassWord;
    @Bind(R.id.et_passwordcheck)
    protected EditText mPassWordCheck;
    @Bind(R.id.btn_regist)
    protected Button regist;
    @Bind(R.id.tv_back2login)
    protected TextView backToLogin;
    @Bind(R.id.tv_register)
    protected TextView tv_register;
    @Bind(R.id.iv_check)
    protected ImageView mCheck;
    @Bind(R.id.remember)
    protected LinearLayout mRemember;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bindingregist;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag and image change together in both branches, keeping the visible tick in
                // step with the value checkInfo tests.
                if(aggree){
                    mCheck.setVisibility(View.GONE);
                    aggree = false;
                }else{
                    aggree = true;
                    mCheck.setVisibility(View.VISIBLE);
                }
            }
        });
        mTitle.setText("注册");
        backToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement text over this fragment; reading it does not change the
                // agreement flag.
                addFragment(new RegisterAgreementFragment());
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown: empty password, shorter
     * than 6, empty confirmation, mismatch, then no agreement. For example "abc12" stops at the
     * length check, while "abc123" passes it because the test is length < 6.
     */
    private void checkInfo() {
        String passWord =  mPassWord.getText().toString().trim();
        String passWordCheck = mPassWordCheck.getText().toString().trim();
        if(TextUtils.isEmpty(passWord)){
            Toast.makeText(mActivity, "密码不能为空!", Toast.LENGTH_SHORT).show();
        }else if(passWord.length() < 6){
            Toast.makeText(mActivity, "密码长度必须大于6位", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(passWordCheck)){
            Toast.makeText(mActivity, "确认密码不能为空!", Toast.LENGTH_SHORT).show();
        }else if(!passWord.equals(passWordCheck)){
            Toast.makeText(mActivity, "两次密码输入不一致!", Toast.LENGTH_SHORT).show();
        }else if(!aggree){
            Toast.makeText(mActivity, "请阅读并同意《注册协议》", Toast.LENGTH_SHORT).show();
        }else{
            // The number and code come from the host activity, where BindingMobileFragment stores
            // them before adding this fragment; the confirmation value itself is not sent.
            regist(mActivity.mobileNumber, mActivity.mobilecode, passWord);
        }

    }

    /**
     * The SMS code goes out as paramCode here; the login call that follows sends the same value as
     * mobileCode.
     */
    private void regist(final String phoneNum, final String securityCode, String passWord) {
        HttpUtils
                .post()
                .url(Constants.URL.REGIST_URL)
                .addParams("mobile", phoneNum)
                .addParams("paramCode", securityCode)
                .addParams("appType", "1")
                .addParams("password", passWord)
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "注册失败!", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("123",response);
                        MsgReturn mr = new Gson().fromJson(response, MsgReturn.class);
                        Toast.makeText(mActivity, mr.msg, Toast.LENGTH_SHORT).show();

                        // Only status 1 continues to the login, passing the same number and code;
                        // any other status stops after the message toast.
                        if(mr.status == 1){
                            Log.e("123","执行了");
                            doMsgLogin(phoneNum, securityCode);
                            Log.e("123","执行了");
                        }
                    }
                });
    }

    /**
     * Sends the same login request as bindToWX in BindingMobileFragment. It reuses the SMS code
     * just used for registration, with the WeChat code and state from the host activity's intent.
     */
    private void doMsgLogin(String phoneNum, String securityCode) {
        Intent intent = mActivity.getIntent();
        String code = intent.getStringExtra("code");
        String state = intent.getStringExtra("state");
        HttpUtils
                .post()
                .url(Constants.URL.LOGINURL)
                .addParams("mobileNumber", phoneNum)
                .addParams("mobileCode", securityCode)
                .addParams("weixinUserCode", code)
                .addParams("weixinState", state)
                .addParams("mobileLogin", "yes")
                .addParams("appType", "1")
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "登录失败,网络不给力...", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson mGson = new Gson();
                        LoginBean mLoginData = fromJson(mGson, response, LoginBean.class, id); // 一般数据
                        // fromJson is the base-class helper; when it returns null, the callback
                        // ends with no toast or navigation.
                        if (mLoginData == null) return;
                        if (mLoginData.status == 1) {
                            Toast.makeText(UIUtil.mContext, "登录成功!", Toast.LENGTH_SHORT).show();
                            //保存登录状态
                            SpUtil.putBoolean("config", "islogin", true);
                            // On success the login flags are written first. Profile fields are
                            // stored only when data and its id are present, and HomeActivity opens
                            // in either case.
                            SpUtil.putBoolean("config", Config.IS_PWD_LOGIN, false);
                            if (mLoginData.data != null) {
                                if (mLoginData.data.id != null) {  // 客户信息
                                    SpUtil.putString("config", "name", mLoginData.data.name);
                                    SpUtil.putString("config", "id", mLoginData.data.id);
                                    SpUtil.putString("config", "sessionid", mLoginData.data.sessionid);
                                    LoginBean.Data.User userInfo = mLoginData.data.user;
                                    if (userInfo != null) SpUtil.saveObj(Config.USERINFO, userInfo);

                                }
                            }
                            autoJump();
                        } else {//登录失败
                            // On failure the server message is shown, the stored password is
                            // blanked and the logged-in flag is cleared, leaving the user on this
                            // screen.
                            Toast.makeText(UIUtil.mContext, mLoginData.msg, Toast.LENGTH_SHORT).show();
                            SpUtil.putString("config", Config.PASSWORD, "");
                            SpUtil.putBoolean("config", "islogin", false);
                        }
                    }
                });
    }
    /**
     * Starts HomeActivity and finishes the host activity, so back does not return to the sign-up
     * screens.
     */
    private void autoJump() {
        mActivity.startActivity(new Intent(mActivity,HomeActivity.class));
        mActivity.finish();
    }


}
