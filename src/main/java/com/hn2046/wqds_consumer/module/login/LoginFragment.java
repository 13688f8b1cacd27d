/*
 * Runs the login screen, offering password login, SMS-code login and WeChat authorization, plus
 * links to registration and forgotten password. The single isMsgLogin flag decides which of the
 * two request builders the login button runs, and which hints and input types the two shared text
 * fields show. Both login paths post to the same login URL. On status 1 they write session data
 * into the "config" preferences and open the home screen. The stored "remember" flag is state
 * shared across methods: it decides whether the password field is prefilled and whether doPwdLogin
 * saves the password. SMS codes come from a two-step request chain (mobile check, then send),
 * followed by a countdown on the code button.
 */
package com.hn2046.wqds_consumer.module.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.ForgotPwdActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.bean.MsgReturn;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.ThreadManager;
import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import okhttp3.Call;

public class LoginFragment extends BaseFragment {

    @Bind(R.id.et_username)
    protected EditText mUserName;
    @Bind(R.id.et_password)
    protected EditText mPassWord;
    @Bind(R.id.btn_login)
    protected Button mLogin;
    @Bind(R.id.btn_back)
    protected RelativeLayout mBack;
    @Bind(R.id.tv_register)
    protected TextView mRegister;
    @Bind(R.id.iv_check)
    protected ImageView mCheck;
    @Bind(R.id.remember)
    protected LinearLayout mRemember;
    @Bind(R.id.forgotpwd)
    protected TextView forgotpwd;
    @Bind(R.id.msglogin)
    protected TextView msglogin;
    @Bind(R.id.tv_securitycode)
    protected TextView securitycode;
    @Bind(R.id.wx_login)
    protected ImageView wx_login;
    /**
     * True while the screen is in SMS-code mode. It starts false, so the fragment opens in
     * username/password mode, and only the msglogin click flips it.
     */
    private boolean isMsgLogin;
    /**
     * Created on the first WeChat click and reused on later clicks.
     */
    private IWXAPI mWxapi;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding has to come first, because every line below reads the bound fields, which stay
        // null until ButterKnife.bind fills them.
        ButterKnife.bind(this, view);
        // The username is always restored from the saved "config" preferences, while the password
        // is restored only when the remember flag is on. With nothing saved, both fall back to
        // empty text.
        mUserName.setText(SpUtil.getString("config", Config.USERNAME, ""));
        if (SpUtil.getBoolean("config", "remember", false)) {
            mPassWord.setText(SpUtil.getString("config", Config.PASSWORD, ""));
        }
        //登录
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at click time, so switching modes between taps changes the
                // request without registering a new listener.
                if (isMsgLogin) {
                    doMsgLogin();
                } else {
                    doPwdLogin();
                }
            }
        });
        //返回
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        //注册
        mRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new RegisterFragment());
            }
        });
        // The check mark mirrors the stored remember flag and stays GONE when the flag was never
        // set, because the default is false.
        mCheck.setVisibility(
                SpUtil.getBoolean("config", "remember", false) ? View.VISIBLE : View.GONE);
        //记住密码
        mRemember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read fresh from preferences on each click, so the stored value
                // rather than a field is the state. Each tap flips the flag and the check mark
                // together.
                if (SpUtil.getBoolean("config", "remember", false)) {
                    SpUtil.putBoolean("config", "remember", false);
                    mCheck.setVisibility(View.GONE);
                } else {
                    SpUtil.putBoolean("config", "remember", true);
                    mCheck.setVisibility(View.VISIBLE);
                }
            }
        });
        //忘记密码
        forgotpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, ForgotPwdActivity.class));

            }
        });
        //登录方式
        msglogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to password mode restores the same saved username and, if
                // remembered, the password, just as initView does. It also hides the code button
                // and shows the remember row again. Switching to SMS mode empties both fields, so
                // a saved password never sits in the code box.
                if (isMsgLogin) {
                    msglogin.setText("短信验证登录");
                    isMsgLogin = false;
                    mUserName.setHint("用户名");
                    mPassWord.setHint("********");
                    mUserName.setText(SpUtil.getString("config", Config.USERNAME, ""));
                    if (SpUtil.getBoolean("config", "remember", false)) {
                        mPassWord.setText(SpUtil.getString("config", Config.PASSWORD, ""));
                    }
                    // The password variation only applies within the text class, so both bits are
                    // OR-ed together to get masked text input.
                    mPassWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    securitycode.setVisibility(View.GONE);
                    mRemember.setVisibility(View.VISIBLE);
                } else {
                    msglogin.setText("帐号登录");
                    isMsgLogin = true;
                    mUserName.setHint("手机号");
                    mPassWord.setHint("6位短信验证码");
                    mUserName.setText("");
                    mPassWord.setText("");
                    // The number class gives a numeric keypad for the code and drops the masking,
                    // so the code shows as typed.
                    mPassWord.setInputType(InputType.TYPE_CLASS_NUMBER);
                    securitycode.setVisibility(View.VISIBLE);
                    mRemember.setVisibility(View.GONE);
                }
            }
        });
        securitycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the package check fails, nothing is sent and only a toast appears.
                if (isWeixinAvilible(mActivity)) {
                    if (mWxapi == null) {
                        // The final argument asks the SDK to check the app signature.
                        mWxapi = WXAPIFactory.createWXAPI(UIUtil.mContext, "YOUR_WECHAT_APP_ID", true);
                    }
                    // The request is built and sent only after registration returns true;
                    // otherwise the click does nothing more.
                    if (mWxapi.registerApp("YOUR_WECHAT_APP_ID")) {
                        final SendAuth.Req req = new SendAuth.Req();

                        // The snsapi_userinfo scope asks for profile authorization, and the state
                        // string travels with the request so the auth response can be matched to
                        // it.
                        req.scope = "snsapi_userinfo";
                        req.state = "wxAndroid";

                        // The loading dialog can be cancelled with the back key but not by
                        // touching outside it.
                        final Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
                        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2,
                                null));
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // sendReq runs on a pool thread, and the dialog is dismissed only when
                        // sendReq reports success.
                        ThreadManager.getSmalllPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (mWxapi.sendReq(req)) {
                                    dialog.dismiss();
                                }
                            }
                        });

                    }
                } else {
                    Toast.makeText(mActivity, "您还未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the mobile number and the typed code as the login form, with the same mobileLogin and
     * appType flags as the password path. The progress dialog stays up until a callback closes it.
     */
    private void doMsgLogin() {
        String mobileNumber = mUserName.getText().toString().trim();
        String mobileCode = mPassWord.getText().toString().trim();
        final Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(new ProgressBar(mActivity));
        dialog.setCancelable(true);
        dialog.show();
        HttpUtils.post().url(Constants.URL.LOGINURL)
                .addParams("mobileNumber", mobileNumber)
                .addParams("mobileCode", mobileCode)
                .addParams("mobileLogin", "yes")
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
                        Gson gson = new Gson();
                        Log.e("返回信息", response);
                        // fromJson is the base-class helper. A null result ends handling here,
                        // before any preference is written.
                        LoginBean loginBean = fromJson(gson, response, LoginBean.class, id);
                        if (loginBean == null) return;
                        // Status 1 is success. IS_PWD_LOGIN is stored false to record that this
                        // session came from SMS login rather than a password.
                        if (loginBean.status == 1) {
                            Toast.makeText(UIUtil.mContext, "登录成功!", Toast.LENGTH_SHORT).show();
                            SpUtil.putBoolean("config", "islogin", true);
                            SpUtil.putBoolean("config", Config.IS_PWD_LOGIN, false);
                            // Session fields are written only when the server sends data with a
                            // non-null id. A success without them still sets islogin and jumps
                            // home.
                            if (loginBean.data != null && loginBean.data.id != null) {
                                SpUtil.putString("config", "name", loginBean.data.name);
                                SpUtil.putString("config", "id", loginBean.data.id);
                                SpUtil.putString("config", "sessionid", loginBean.data.sessionid);
                                LoginBean.Data.User user = loginBean.data.user;
                                if (null != user) {
                                    SpUtil.saveObj(Config.USERINFO, user);
                                }
                            }
                            autoJump();
                        } else {
                            Toast.makeText(UIUtil.mContext, loginBean.msg, Toast.LENGTH_SHORT).show();
                            // Any status other than 1 shows the server message, clears the saved
                            // password and marks the user logged out.
                            SpUtil.putString("config", Config.PASSWORD, "");
                            SpUtil.putBoolean("config", "islogin", false);
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Accepts only an 11-character value starting with "1": "13800000000" passes, while
     * "23800000000" or a 10-character value fails with a toast. The button is disabled before the
     * request chain starts, so further taps are ignored until a callback re-enables it.
     */
    private void sendCode() {
        String phoneNum = mUserName.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum) &&
                phoneNum.length() == 11 && phoneNum.startsWith("1")) {
            securitycode.setEnabled(false);
            securitycode.setText("正在获取..");
            checkMobile(phoneNum);
        } else {
            Toast.makeText(mActivity, "请输入正确的手机号码!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chains two requests: the mobile check runs first, and only a status-2 answer leads to the
     * send-code request. Every failure path restores the button text and re-enables the button.
     * The return value is false in every case, so results arrive only through the callbacks.
     */
    private boolean checkMobile(final String phoneNum) {
        HttpUtils.post()
                .url(Constants.URL.CHECK_USER_MOBILE)
                .addParams("mobile", phoneNum)
                .addParams("appType", "1")
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "验证码发送失败,请重试!", Toast.LENGTH_SHORT).show();
                        securitycode.setText("重新获取");
                        securitycode.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Status 2 is the only value that continues to sending the code; any other
                        // status shows the server message instead.
                        MsgReturn msgReturn = gson.fromJson(response, MsgReturn.class);
                        if (msgReturn.status == 2) {
                            HttpUtils.post().url(Constants.URL.SEND_SECURITYCODE_URL).addParams("mobile",
                                    phoneNum).build().execute(new MyCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    Toast.makeText(mActivity, "验证码发送失败,请重试!", Toast.LENGTH_SHORT).show();
                                    securitycode.setText("重新获取");
                                    securitycode.setEnabled(true);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("123", response);
                                    // A one-element array lets the anonymous Runnable decrement
                                    // the count, since captured locals must be final. Trace: the
                                    // first tick, one second after the response, shows 60, and the
                                    // next ticks show 59 down to 1 at one-second steps. The tick
                                    // after 1 sees 0 and re-enables the button, about 61 seconds
                                    // after the response.
                                    final int[] time = {60};
                                    UIUtil.postDelay(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (time[0] == 0) {
                                                securitycode.setText("重新获取");
                                                securitycode.setEnabled(true);
                                            } else {
                                                securitycode.setText((time[0]--) + "s 后重发");
                                                // Reposting this same Runnable keeps a single chain
                                                // of ticks for each sent code.
                                                UIUtil.postDelay(this, 1000);
                                            }
                                        }
                                    }, 1000);
                                }
                            });
                        } else {
                            Toast.makeText(mActivity, msgReturn.msg, Toast.LENGTH_SHORT).show();
                            securitycode.setText("重新获取");
                            securitycode.setEnabled(true);
                        }

                    }
                });

        return false;
    }

    /**
     * Writes the typed username to preferences before sending, whether or not the login then
     * succeeds.
     */
    private void doPwdLogin() {
        String userName = mUserName.getText().toString().trim();
        String passWord = mPassWord.getText().toString().trim();
        SpUtil.putString("config", Config.USERNAME, userName);
        // The password is kept only while remember-password is on.
        SpUtil.putString("config", Config.PASSWORD,
                SpUtil.getBoolean("config", "remember", false) ? passWord : "");
        Log.d("返回信息", userName);
        final Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(new ProgressBar(mActivity));
        dialog.setCancelable(true);
        dialog.show();
        // Uses the same endpoint and flags as doMsgLogin, but sends username and password fields
        // instead of the mobile pair.
        HttpUtils.post().url(Constants.URL.LOGINURL)
                .addParams("username", userName)
                .addParams("password", passWord)
                .addParams("mobileLogin", "yes")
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
                        Gson gson = new Gson();
                        Log.e("返回信息", response);
                        LoginBean loginBean = fromJson(gson, response, LoginBean.class, id);
                        if (loginBean == null) return;
                        if (loginBean.status == 1) {
                            Toast.makeText(UIUtil.mContext, "登录成功!", Toast.LENGTH_SHORT).show();
                            SpUtil.putBoolean("config", "islogin", true);
                            // This is the only step that differs from the SMS path: IS_PWD_LOGIN
                            // is stored true.
                            SpUtil.putBoolean("config", Config.IS_PWD_LOGIN, true);
                            if (loginBean.data != null && loginBean.data.id != null) {
                                SpUtil.putString("config", "name", loginBean.data.name);
                                SpUtil.putString("config", "id", loginBean.data.id);
                                SpUtil.putString("config", "sessionid", loginBean.data.sessionid);
                                LoginBean.Data.User user = loginBean.data.user;
                                if (null != user) {
                                    SpUtil.saveObj(Config.USERINFO, user);
                                }
                            }
                            autoJump();
                        } else {
                            Toast.makeText(UIUtil.mContext, loginBean.msg, Toast.LENGTH_SHORT).show();
                            // On failure the saved password is cleared even when remember is on,
                            // so the next initView finds nothing to prefill.
                            SpUtil.putString("config", Config.PASSWORD, "");
                            SpUtil.putBoolean("config", "islogin", false);
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Starts the home screen from the host activity; this method does not finish the current
     * activity itself.
     */
    private void autoJump() {
        mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the full installed-package list and compares each package name exactly. A null
        // list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }
}
