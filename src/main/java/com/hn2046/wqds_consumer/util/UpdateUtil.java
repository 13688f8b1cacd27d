/*
 * Checks the server for a newer build of the app and, if the user agrees, downloads and installs
 * it. checkAppVersion shows a spinner, fetches a JSON version file and stores it in mVersion.
 * showUpdateDialog then offers the update, and downLoadNewApk downloads the package from
 * mVersion.url to external storage while showing a progress bar. The download is installed only
 * when it has this app's package name and the same signatures as the installed app; otherwise it
 * is deleted. A successful check must set mVersion before downLoadNewApk runs.
 */
package com.hn2046.wqds_consumer.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.bean.Version;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.Arrays;

import okhttp3.Call;

public class UpdateUtil {

    /**
     * Version data from the last successful check: versionCode is compared with the installed
     * build and url is the download source.
     */
    private Version mVersion;
    /**
     * Used to show dialogs and toasts, query packages and start the installer, so it must be a
     * context that can show dialogs.
     */
    private Context mContext;

    public UpdateUtil(Context context) {
        mContext = context;
    }

    public void checkAppVersion() {
        // A plain ProgressBar inside a dialog serves as the loading indicator while the version
        // file is fetched.
        final Dialog dialog = new Dialog(mContext,R.style.ProgressDialog);
        ProgressBar progressBar = new ProgressBar(mContext);
        dialog.setContentView(progressBar);
        dialog.setCancelable(true);//设置触摸屏幕或按返回键是否能让对话框取消， 默认是true
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The version file is requested by POST through the app's builder, and MyCallback's
        // lost-login check runs on the text before onResponse sees it.
        HttpUtils.post()
                .url(Constants.URL.BASEURL + "/static/apprelease/version1.txt")
                .build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On an error the method only logs and closes the spinner, and the user
                        // sees no message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Gson gson = new Gson();
                        try {
                            // A malformed answer stops here without a message and leaves mVersion
                            // as it was.
                            mVersion = gson.fromJson(response, Version.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The prompt appears only when the server's code is strictly greater; an
                        // equal version, an empty answer or one that is not JSON shows nothing.
                        if (mVersion != null && mVersion.versionCode > UIUtil.getVersionCode()) {
                            showUpdateDialog();
                        }
                    }

                });
    }

    private void showUpdateDialog() {
        // The dialog can't be cancelled, so the user must pick a button, and the negative button
        // only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("发现新版本!")
                .setMessage("卫权大师新版本发布了,请立即更新并安装后再使用!")
                .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                    }
                })
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        downLoadNewApk();
                    }
                })
                .show();
    }

    private void downLoadNewApk() {
        //        判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A horizontal bar with a maximum of 100 that stays up until the download fails or
            // finishes.
            final ProgressDialog dialog = new ProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("正在下载...");
            dialog.setMax(100);
            dialog.show();
            HttpUtils.post()
                    .url(mVersion.url)
                    .build()
                    .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),
                            "com_hn2046_wqds_app1.apk") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            dialog.dismiss();
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            Log.e("123",progress+"");
                            // progress is treated as a fraction of the whole, so 0.42 becomes 42
                            // out of 100.
                            dialog.setProgress((int) (progress*100));
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            dialog.dismiss();
                            // A package that fails the signature check is deleted before anything
                            // is installed.
                            if (!isSignedLikeThisApp(response)) {
                                response.delete();
                                Toast.makeText(mContext, "安装包校验失败!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Toast.makeText(mContext, "下载成功!", Toast.LENGTH_SHORT).show();
                            performInstallApk(response);
                        }
                    });
        }
    }

    /**
     * Compares the downloaded archive with the installed app. The archive must be readable, carry
     * at least one signature and have this app's package name, and its signature array must equal
     * the installed one element by element, in order. If any of these fails, or this app's own
     * package can't be found, the result is false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the system package installer on the file, and the new-task flag lets it start from a
     * context that is not an activity.
     */
    protected void performInstallApk(File file) {
        Intent intent = new Intent();
//        意图，动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
//        安装的路径
        Uri data = Uri.fromFile(file);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
