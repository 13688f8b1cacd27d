/*
 * Collects a complaint: the merchant, an area chosen through the three-level selector, and a
 * description. It checks that each is filled in, then posts them to the text complaint URL. The
 * area is read from mArea in two ways: its tag is sent as area and its shown text as areaText. A
 * reply with status 1 opens UploadActivity with the new case's id and closes the hosting activity,
 * while any other reply only shows the server's message. The dialog field holds the loading dialog
 * from submit until a callback dismisses it.
 */
package com.hn2046.wqds_consumer.module.textcomplaint;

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
import com.hn2046.wqds_consumer.activity.UploadActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.MsgReturn;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.hn2046.wqds_consumer.view.ThreeLevelSelector;

import okhttp3.Call;

/**
 * 诉一诉: the merchant, the area and what happened. A submitted complaint becomes a case, whose
 * evidence is added next.
 */
public class TextCplFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.et_merchant)
    protected EditText mMerchant;
    @Bind(R.id.tv_area)
    protected TextView mArea;
    @Bind(R.id.et_content)
    protected EditText mContent;
    @Bind(R.id.btn_submit)
    protected Button mSubmit;
    @Bind(R.id.selector)
    protected ThreeLevelSelector mSelector;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_cpl;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views must be bound before any of the lines below touch them.
        ButterKnife.bind(this, view);
        mTitle.setText("诉一诉");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // The selector is tied to mArea. submit treats a null tag on mArea as meaning no area has
        // been picked.
        mSelector.bindField(mArea);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in the order merchant, area, content, and only the first missing one is toasted.
     * The request is sent only when all three pass. Merchant and content are trimmed, so input
     * made only of spaces counts as empty.
     */
    private void submit() {
        String merchant = mMerchant.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(merchant)) {
            Toast.makeText(mActivity, "请填写投诉商家", Toast.LENGTH_SHORT).show();
        } else if (mArea.getTag() == null) {
            Toast.makeText(mActivity, "请选择所在地区", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content)) {
            Toast.makeText(mActivity, "请填写投诉内容", Toast.LENGTH_SHORT).show();
        } else {
            dialog = showLoading();
            // The tag is cast to String, and the area value and its shown text are sent side by
            // side.
            HttpUtils.post().url(Constants.URL.TEXT_COMPLAINT_URL)
                    .addParams("merchant", merchant)
                    .addParams("area", (String) mArea.getTag())
                    .addParams("areaText", mArea.getText().toString())
                    .addParams("content", content)
                    .build()
                    .execute(new MyCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, "提交失败,网络不给力", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is closed before parsing, so it goes away whatever the
                            // reply says.
                            dialog.dismiss();
                            Log.e("123", response);
                            MsgReturn mr = new Gson().fromJson(response, MsgReturn.class);
                            Toast.makeText(mActivity, mr.msg, Toast.LENGTH_SHORT).show();
                            // Only status 1 counts as success. Any other status leaves the form
                            // filled in, so the user can send it again.
                            if (mr.status == 1) {
                                // The new case's evidence is added next.
                                Intent intent = new Intent(mActivity, UploadActivity.class);
                                intent.putExtra("caseId", mr.data.id);
                                startActivity(intent);
                                // The complaint activity is finished, so going back from the
                                // upload screen does not return to a form that has already been
                                // sent.
                                getActivity().finish();
                            }
                        }
                    });
        }
    }
}
