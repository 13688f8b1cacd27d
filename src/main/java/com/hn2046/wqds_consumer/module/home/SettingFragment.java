/*
 * Settings screen that shows the app version and offers logout, an about page and an update check.
 * Logout is hidden unless the "islogin" flag in the "config" preferences is true. Tapping it dims
 * the window and asks for confirmation, and confirming runs doLogout, which posts to the logout
 * URL behind a progress dialog and, on any reply, clears the login flag and stored user, then
 * removes the fragment. The about entry opens AntifakeDocActivity with a fixed page path, and the
 * update entry hands off to UpdateUtil.
 */
package com.hn2046.wqds_consumer.module.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.AntifakeDocActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.UpdateUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 系统设置界面
 */
public class SettingFragment extends BaseFragment {

    /**
     * These fields are assigned directly by the generated view binder, so they cannot be private.
     */
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_logout)
    protected TextView mLogout;
    @Bind(R.id.above)
    protected TextView above;
    @Bind(R.id.updateApp)
    protected TextView updateApp;
    @Bind(R.id.version)
    protected TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);

        mTitle.setText("系统设置");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        String versionName = UIUtil.getVersionName();
        version.setText("当前版本:  "+versionName);

        // The flag defaults to false, so a device with no stored value hides the logout entry.
        if (!SpUtil.getBoolean("config", "islogin", false)) {
            //没登录
            mLogout.setVisibility(View.GONE);
        }


        // The listener is attached even when the entry is hidden; it only matters once the entry
        // is visible.
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("您确定要退出当前帐号吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        doLogout();
                        // doLogout only starts the request, so the window is lightened right away,
                        // before the reply arrives.
                        UIUtil.windowLight(mActivity);
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        UIUtil.windowLight(mActivity);
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        UIUtil.windowLight(mActivity);
                    }
                }).show();
                // The window is dimmed while the confirm dialog is open. Each button, the back key
                // and a tap outside restore it with windowLight.
                UIUtil.windowDark(mActivity);
            }
        });

        above.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(mActivity, AntifakeDocActivity.class);
                // A relative page path, passed under the same "url" extra name that
                // InfoPageFragment reads.
                i.putExtra("url", "/f/view-29-a56d17db77bb42edbde9e90a3e9ebed5.html");
                startActivity(i);

            }
        });

        updateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UpdateUtil is created on each tap, so no check state carries over between
                // taps.
                UpdateUtil updateUtil = new UpdateUtil(mActivity);
                updateUtil.checkAppVersion();
            }
        });
    }

    /**
     * Posts a logout request with no parameters behind a cancellable progress dialog, then clears
     * the local login state.
     */
    private void doLogout() {

        final Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        ProgressBar pb = new ProgressBar(mActivity);

        dialog.setContentView(pb);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        HttpUtils.post().url(Constants.URL.LOGOUTURL).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the login flag and stored user are left untouched, so the user stays
                // logged in locally.
                e.printStackTrace();
                Toast.makeText(mActivity, "退出失败,网络不给力", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Any reply body counts as success; its content is not inspected.
                Toast.makeText(mActivity, "退出成功", Toast.LENGTH_SHORT).show();
                SpUtil.putBoolean("config", "islogin", false);
                // Saving null replaces the stored user object, so a later read of USERINFO no
                // longer returns the old user.
                SpUtil.saveObj(Config.USERINFO, null);
                dialog.dismiss();
                removeFragment();

            }
        });
    }

    /**
     * Asks the system to open the given file as an Android package via a VIEW intent with the APK
     * MIME type; NEW_TASK lets the handler start in its own task.
     */
    protected void performInstallApk(File file) {
        Intent intent = new Intent();
        // 执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // 默认类别
        intent.addCategory("android.intent.category.DEFAULT");
        Uri data = Uri.fromFile(file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
