/*
 * Lets the user pick pictures through the system content picker, copies each one into the app's
 * cache directory, lists the copies, and posts them all with the case id to the upload URL. mFiles
 * is the shared state: onActivityResult adds to it, the ArrayAdapter shows it, item taps preview
 * an entry in PictureActivity, and upload sends every entry. The case id is read from the hosting
 * activity's intent extra caseId, the key TextCplFragment uses when it opens UploadActivity. A
 * reply with status 1 closes the activity.
 */
package com.hn2046.wqds_consumer.module.uploadfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.PictureActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.MsgReturn;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.hn2046.wqds_consumer.util.http.MyPostFormBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 上传证据: pictures picked from the phone, previewed, and uploaded as the case's papers.
 */
public class CplUploadFragment extends BaseFragment {

    /**
     * The request code that matches the picker's answer in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.lv_list)
    protected ListView mList;
    @Bind(R.id.btn_pick)
    protected Button mPick;
    @Bind(R.id.btn_upload)
    protected Button mUpload;
    /**
     * Local copies of the picked pictures.
     */
    private final List<File> mFiles = new ArrayList<>();
    /**
     * The loading dialog shown by upload and dismissed by either callback.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cpl_upload;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("上传证据");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // The adapter wraps mFiles itself, so each row shows the File's toString, which is its
        // path. Rows change only after notifyDataSetChanged is called.
        mList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, mFiles));
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, PictureActivity.class);
                // The preview is given the cached copy's absolute path, with isUrl set to false.
                intent.putExtra("fileName", mFiles.get(position).getAbsolutePath());
                intent.putExtra("isUrl", false);
                startActivity(intent);
            }
        });
        mPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image type may be picked, but the copy is still named with .jpg.
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, a cancelled pick, or a missing Uri are ignored, and
        // mFiles stays unchanged.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picture is copied, so its local path can be previewed and uploaded.
        File file = new File(mActivity.getCacheDir(), "evidence_" + System.currentTimeMillis() + "_" + mFiles.size() + ".jpg");
        // The name joins the current time with the list size, so two picks in the same millisecond
        // still differ. For example, a clock of 5000 with two files already listed gives
        // evidence_5000_2.jpg.
        try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8192-byte chunks. read returns -1 at the end of the stream, and only the n
            // bytes actually read are written.
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            // The file joins the list only after the whole copy has finished without an exception.
            mFiles.add(file);
            ((ArrayAdapter<?>) mList.getAdapter()).notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, including an I/O error while reading or writing, ends here with a toast
            // and adds nothing to the list.
            e.printStackTrace();
            Toast.makeText(mActivity, "读取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void upload() {
        // An empty list is refused before any dialog or request is made.
        if (mFiles.isEmpty()) {
            Toast.makeText(mActivity, "请先添加图片", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog = showLoading();
        MyPostFormBuilder builder = HttpUtils.post();
        // The case id comes from the hosting activity's intent, not from this fragment's
        // arguments.
        builder.url(Constants.URL.UPLOAD_URL).addParams("caseId", getActivity().getIntent().getStringExtra("caseId"));
        for (File file : mFiles) {
            // Every picture goes under the same form key, files, with its cache name as the file
            // name.
            builder.addFile("files", file.getName(), file);
        }
        builder.build().execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(mActivity, "上传失败,网络不给力", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // The dialog is closed before the reply is parsed, whatever its status.
                dialog.dismiss();
                Log.e("123", response);
                MsgReturn mr = new Gson().fromJson(response, MsgReturn.class);
                Toast.makeText(mActivity, mr.msg, Toast.LENGTH_SHORT).show();
                // Status 1 closes the activity. Otherwise the pictures stay listed so they can be
                // sent again.
                if (mr.status == 1) {
                    getActivity().finish();
                }
            }
        });
    }
}
