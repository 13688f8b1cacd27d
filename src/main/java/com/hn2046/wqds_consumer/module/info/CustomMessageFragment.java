/*
 * Message list. The rows come from MESSAGE_LIST_URL through BaseListFragment and show title, type,
 * date and state. A tap posts the message id to MESSAGE_DETAIL_URL under its own spinner. On
 * success, the row's stateText takes the detail's value, the list redraws, and the title and
 * content appear in a dialog.
 */
package com.hn2046.wqds_consumer.module.info;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.base.BaseListFragment;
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
public class CustomMessageFragment extends BaseListFragment<MessageBean.Data.List> {

    /**
     * Spinner of the detail request, separate from the base class's private spinner for the list
     * load.
     */
    private Dialog dialog;

    @Override
    protected String getTitle() {
        return "消息";
    }

    @Override
    protected String getUrl() {
        return Constants.URL.MESSAGE_LIST_URL;
    }

    @Override
    protected List<MessageBean.Data.List> parse(String response) {
        // The rows sit in data.list of the answer, not directly in data.
        return new Gson().fromJson(response, MessageBean.class).data.list;
    }

    @Override
    protected int getRowLayout() {
        return R.layout.item_message;
    }

    @Override
    protected void bindRow(View row, MessageBean.Data.List data, int position) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(data.title);
        ((TextView) row.findViewById(R.id.tv_type)).setText(data.typeText);
        ((TextView) row.findViewById(R.id.tv_date)).setText(data.createDate);
        ((TextView) row.findViewById(R.id.tv_state)).setText(data.stateText);
    }

    @Override
    protected void onItemClick(final MessageBean.Data.List item) {
        dialog = showLoading();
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
                        // Status 0 means the detail was refused. Returning here shows the server's
                        // msg and leaves the row's state as it was.
                        if (detail.status == 0) {
                            Toast.makeText(mActivity, detail.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The server has marked it read.
                        item.stateText = detail.data.stateText;
                        ((BaseAdapter) mList.getAdapter()).notifyDataSetChanged();
                        // The dialog opens after the row update, so the list behind it already
                        // shows the new state.
                        new AlertDialog.Builder(mActivity)
                                .setTitle(detail.data.title)
                                .setMessage(detail.data.content)
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
    }
}
