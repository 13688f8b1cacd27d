/*
 * Template for a list screen that makes one request. initView binds the views, shows a loading
 * dialog and posts getParams() to getUrl(), and the answer decides what is shown. A JSON answer
 * whose status is 0 shows its msg. Any other status passes the whole text to parse, and the result
 * becomes mData behind a new ListAdapter whose rows come from getRowLayout and bindRow. mData is
 * the one list that both the adapter and the click handler read.
 */
package com.hn2046.wqds_consumer.base;

import android.app.Dialog;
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * A titled list loaded from the server: status 0 shows the server's message, a failure shows
 * that loading failed, and an empty list shows "暂无数据".
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.lv_list)
    protected ListView mList;
    @Bind(R.id.tv_empty)
    protected TextView mEmpty;
    /**
     * Stays null until a successful answer; the adapter counts null as zero rows.
     */
    protected List<T> mData;
    /**
     * Spinner of the list load; both callbacks dismiss it.
     */
    private Dialog dialog;

    protected abstract String getTitle();

    protected abstract String getUrl();

    /**
     * The request's fields; none by default.
     */
    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * The list in a successful answer.
     */
    protected abstract List<T> parse(String response);

    protected abstract int getRowLayout();

    protected abstract void bindRow(View row, T item, int position);

    protected abstract void onItemClick(T item);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText(getTitle());
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // While the adapter is unset or empty, including before any answer and after parse returns
        // an empty list, the list shows mEmpty instead.
        mList.setEmptyView(mEmpty);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData directly, because the adapter's rows are mData's items in
                // order.
                BaseListFragment.this.onItemClick(mData.get(position));
            }
        });
        dialog = showLoading();
        HttpUtils.post().url(getUrl()).params(getParams()).build().execute(new MyCallback() {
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
                JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                // Status 0 keeps whatever list was already shown. parse runs only for other
                // statuses, so it can assume the success shape of the answer.
                if (answer.get("status").getAsInt() == 0) {
                    Toast.makeText(mActivity, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                } else {
                    // parse receives the raw text, not the parsed object, so each subclass maps it
                    // onto its own bean.
                    mData = parse(response);
                    mList.setAdapter(new ListAdapter());
                }
            }
        });
    }

    /**
     * Rows follow mData in order, and getItemId is simply the position.
     */
    protected class ListAdapter extends BaseAdapter {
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
            // A recycled row is reused as it is and then rebound, so bindRow must set every part
            // of the row it shows.
            if (view == null) {
                view = mActivity.getLayoutInflater().inflate(getRowLayout(), viewGroup, false);
            }
            bindRow(view, mData.get(i), i);
            return view;
        }
    }
}
