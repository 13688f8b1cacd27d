package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.LookCaseActivity;
import com.hn2046.wqds_consumer.activity.LookDocActivity;
import com.hn2046.wqds_consumer.activity.ProtectbookActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.CaseProcessBean;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 投诉详情: the steps of the activity's case, with links to its papers and its protect book.
 */
public class CaseDesFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.tv_papers)
    protected TextView mPapers;
    @Bind(R.id.tv_protectbook)
    protected TextView mProtectBook;
    @Bind(R.id.lv_list)
    protected ListView mList;
    private List<CaseProcessBean.Data.DetailList> mData;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_des;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        final String caseId = ((LookCaseActivity) mActivity).caseId;
        mTitle.setText("投诉详情");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mPapers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, LookDocActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });
        mProtectBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ProtectbookActivity.class);
                intent.putExtra("url", "/f/protectbook.html?caseId=" + caseId);
                startActivity(intent);
            }
        });
        dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        HttpUtils.post().url(Constants.URL.CASE_PROCESS_URL).addParams("caseId", caseId).build()
                .execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Log.e("123", response);
                        CaseProcessBean bean = new Gson().fromJson(response, CaseProcessBean.class);
                        if (bean.status == 0) {
                            Toast.makeText(mActivity, bean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            mData = bean.data.detailList;
                            mList.setAdapter(new StepAdapter());
                        }
                    }
                });
    }

    class StepAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = mActivity.getLayoutInflater().inflate(R.layout.item_message, viewGroup, false);
            }
            CaseProcessBean.Data.DetailList data = mData.get(i);
            ((TextView) view.findViewById(R.id.tv_title)).setText(data.processContent);
            ((TextView) view.findViewById(R.id.tv_state)).setText(data.submitBy);
            ((TextView) view.findViewById(R.id.tv_type)).setText(data.comment);
            ((TextView) view.findViewById(R.id.tv_date)).setText(data.submitDate);
            return view;
        }
    }
}
