/*
 * Last step of password reset: collects a new password twice, checks it locally, and posts it
 * along with the mobile and captcha that the previous screen left on the host activity. A loading
 * dialog covers the request. The callback shows the server message and, on status 1, finishes the
 * whole activity. initView must bind the views before setting listeners, since the fields stay
 * null until then.
 */
package com.hn2046.wqds_consumer.module.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import okhttp3.Call;

public class FindPwdFragment extends BaseFragment {
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;

    @Bind(R.id.newPassword)
    protected EditText newPassword;
    @Bind(R.id.newPassword2)
    protected EditText newPassword2;

    @Bind(R.id.btn_regist)
    protected Button submit;

    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findpwd;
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

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both entries are trimmed, so whitespace-only input counts as empty and " abc " matches
        // "abc". The trimmed value is what gets sent.
        String newPwd = newPassword.getText().toString().trim();
        String newPwd2 = newPassword2.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(mActivity, "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(newPwd2)) {
            Toast.makeText(mActivity, "请输入确认新密码", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(newPwd2)) {
            Toast.makeText(mActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
        } else {
            // Cancelable lets the back key close the dialog, but the request is not cancelled, so
            // the callback still runs later.
            dialog = new Dialog(mActivity, R.style.ProgressDialog);
            dialog.setContentView(View.inflate(mActivity,R.layout.view_tips_loading2,null));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // mobile and captcha come from activity fields that ForgotPwdFragment fills before
            // adding this fragment. appType is sent as the fixed string 1.
            HttpUtils.post().url(Constants.URL.FIND_PWD_URL).addParams("mobile",mActivity.mobile)
                    .addParams("captcha",mActivity.captcha).addParams("appType","1")
                    .addParams("newPassword",newPwd).build().execute(new MyCallback() {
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
                    // Any other status leaves the user on this screen with the server message
                    // shown, so they can edit and resubmit.
                    if(msgReturn.status==1){
                        mActivity.finish();
                    }
                }
            });
        }
    }
}
