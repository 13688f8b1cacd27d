package com.hn2046.wqds_consumer.module.info;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.MessageBean;
import com.hn2046.wqds_consumer.bean.MessageDetailBean;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 消息: the user's messages; a tap loads one and shows it, and the server marks it read.
 */
public class CustomMessageFragment extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.lv_list)
    protected ListView mList;
    @Bind(R.id.tv_empty)
    protected TextView mEmpty;
    private List<MessageBean.Data.List> mData;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("消息");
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
                showMessage(mData.get(position));
            }
        });
        updateDatas();
    }

    private void showLoading() {
        dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void updateDatas() {
        showLoading();
        HttpUtils.post().url(Constants.URL.MESSAGE_LIST_URL).build().execute(new MyCallback() {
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
                MessageBean messageBean = new Gson().fromJson(response, MessageBean.class);
                if (messageBean.status == 0) {
                    Toast.makeText(mActivity, messageBean.msg, Toast.LENGTH_SHORT).show();
                } else {
                    mData = messageBean.data.list;
                    mList.setAdapter(new MessageAdapter());
                }
            }
        });
    }

    private void showMessage(final MessageBean.Data.List item) {
        showLoading();
        HttpUtils.post().url(Constants.URL.MESSAGE_DETAIL_URL).addParams("id", item.id).build()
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
                        MessageDetailBean detail = new Gson().fromJson(response, MessageDetailBean.class);
                        if (detail.status == 0) {
                            Toast.makeText(mActivity, detail.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The server has marked it read.
                        item.state = detail.data.state;
                        item.stateText = detail.data.stateText;
                        ((BaseAdapter) mList.getAdapter()).notifyDataSetChanged();
                        new AlertDialog.Builder(mActivity)
                                .setTitle(detail.data.title)
                                .setMessage(detail.data.content)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
    }

    class MessageAdapter extends BaseAdapter {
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
            MessageBean.Data.List data = mData.get(i);
            ((TextView) view.findViewById(R.id.tv_title)).setText(data.title);
            ((TextView) view.findViewById(R.id.tv_type)).setText(data.typeText);
            ((TextView) view.findViewById(R.id.tv_date)).setText(data.createDate);
            ((TextView) view.findViewById(R.id.tv_state)).setText(data.stateText);
            return view;
        }
    }
}
