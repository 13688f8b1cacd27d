/*
 * Shows a single image full screen from either a URL or a local file path, chosen by the "isUrl"
 * extra, in a zoomable view. A tap closes the screen. A long press on a URL image opens a confirm
 * dialog, and confirming downloads the image into a "wqds" folder on external storage. While the
 * download runs a loading dialog is shown, and it is dismissed on both success and failure. On
 * success the media scanner is told about the new file.
 */
package com.hn2046.wqds_consumer.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.util.UIUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.view.TouchImageView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class PictureActivity extends AppCompatActivity {

    private TouchImageView mBigPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bigpic);
        mBigPic = (TouchImageView) findViewById(R.id.iv_bigpic);
        // The same extra is either a URL or a file path, and "isUrl" decides which; it defaults to
        // false, so a missing flag means a local file.
        final String fileName = getIntent().getStringExtra("fileName");
        if (getIntent().getBooleanExtra("isUrl", false)) {
            // resize plus centerInside scales the image to fit within 1080x1920 while keeping its
            // aspect ratio. A 4000x3000 photo, for example, is drawn at 1080x810.
            Picasso.with(this).load(fileName).resize(1080, 1920).centerInside().into(mBigPic);
        } else {
            Picasso.with(this).load(new File(fileName)).resize(1080, 1920).centerInside().into(mBigPic);
        }
        mBigPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap anywhere on the image ends the activity.
                finish();
            }
        });
        mBigPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A local file is already on the phone; only a URL is offered for download.
                if (getIntent().getBooleanExtra("isUrl", false)) {
                    showDownLoadDialog(fileName);
                }
                return false;
            }
        });
    }

    /**
     * Only a positive answer starts the download; cancelling or dismissing the dialog does
     * nothing.
     */
    private void showDownLoadDialog(final String fileName) {
        new AlertDialog
                .Builder(this)
                .setTitle("提示:")
                .setMessage("您选中的图片将下载到手机")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveEvidence(fileName);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setCancelable(true).show();
    }

    /**
     * When external storage is not mounted, the method returns without downloading or showing any
     * message.
     */
    private void saveEvidence(String fileName) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e("123", "内存卡绑定OK");
            // Target folder "wqds" under the external storage root; mkdirs also creates any
            // missing parent folders.
            final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "wqds"); //用户来自定义目录结构..
            if (!file.exists()) {//文件夹不存在, 则直接创建
                file.mkdirs(); //创建文件夹并创建未存在的父目录
            }
            // The current time in milliseconds names the file, so repeated downloads of the same
            // image do not overwrite each other.
            final String destFileName = System.currentTimeMillis() + ".jpg";


            //---start----------显示加载圈---------------
            final Dialog dialog = new Dialog(this, R.style.ProgressDialog);
            // The layout is inflated without a parent because the dialog becomes its parent
            // through setContentView.
            View contentView = View.inflate(this, R.layout.view_tips_loading2, null);
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false); //针对点击外面不消失
            dialog.show();
            //---end----------显示加载圈---------------
            HttpUtils.get()
                    .url(fileName) //图片地址
                    .build()
                    .execute(new FileCallBack(file.getAbsolutePath(), destFileName) {  //图片存放绝对路径,文件名字
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the user sees a toast, and the loading dialog is still
                            // closed so it does not stay on screen.
                            e.printStackTrace();
                            Toast.makeText(PictureActivity.this, "下载失败!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            //刷新sdcard需要通过广播去通知系统
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            // This URI is rebuilt from the same folder and file name that
                            // FileCallBack wrote to, so the scanner indexes the file that was just
                            // saved.
                            Uri uri = Uri.parse("file://" + file.getAbsolutePath() + "/" + destFileName);
                            // The broadcast goes through UIUtil's shared context rather than this
                            // activity.
                            UIUtil.mContext.sendBroadcast(intent.setData(uri));
                            Toast.makeText(PictureActivity.this, "下载完成!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });

        }
    }

}
