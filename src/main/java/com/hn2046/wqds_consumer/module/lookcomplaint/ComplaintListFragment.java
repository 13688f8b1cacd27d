package com.hn2046.wqds_consumer.module.lookcomplaint;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.CaseListBean;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的投诉: the user's cases; a tap opens the case.
 */
public class ComplaintListFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.lv_list)
    protected ListView mList;
    @Bind(R.id.tv_empty)
    protected TextView mEmpty;
    private List<CaseListBean.DataEntity.ListEntity> mData;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("我的投诉");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        mList.setEmptyView(mEmpty);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, LookCaseActivity.class);
                intent.putExtra("caseId", mData.get(position).id);
                startActivity(intent);
            }
        });
        dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        HttpUtils.post().url(Constants.URL.CASE_LIST_URL).build().execute(new MyCallback() {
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
                CaseListBean bean = new Gson().fromJson(response, CaseListBean.class);
                if (bean.status == 0) {
                    Toast.makeText(mActivity, bean.msg, Toast.LENGTH_SHORT).show();
                } else {
                    mData = bean.data.list;
                    mList.setAdapter(new CaseAdapter());
                }
            }
        });
    }

    class CaseAdapter extends BaseAdapter {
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
            CaseListBean.DataEntity.ListEntity data = mData.get(i);
            ((TextView) view.findViewById(R.id.tv_title)).setText(data.name);
            ((TextView) view.findViewById(R.id.tv_state)).setText(data.stateText);
            ((TextView) view.findViewById(R.id.tv_type)).setText(data.caseCode);
            ((TextView) view.findViewById(R.id.tv_date)).setText(data.updateDate);
            return view;
        }
    }
}
