/*
 * Shows either an account statement or a points statement in one list, choosing the mode from the
 * host activity's "KEY" intent extra. initView binds the views, reads the logged-in user from
 * shared preferences, relabels the column headers in points mode, and starts one network request.
 * Each request shows a loading dialog, posts the activity's params, parses the JSON with Gson and,
 * on a non-zero status, stores the rows and sets a fresh adapter; a zero status shows the server
 * message instead. BillAdapter and PointAdapter share the Holder row cache and the item_bill_list
 * layout, reading mData and mPointData respectively.
 */
package com.hn2046.wqds_consumer.module.home;

import android.app.Dialog;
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
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.BillList;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.bean.PointList;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 账户明细/积分明细
 *
 */
public class BillListFragment extends BaseFragment {

    /**
     * These fields are assigned directly by the generated view binder, so they cannot be private.
     */
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_change)
    protected TextView mChange;
    @Bind(R.id.tv_leave)
    protected TextView mLeave;
    @Bind(R.id.tv_last)
    protected TextView mLast;
    @Bind(R.id.lv_bill_list)
    protected ListView mList;
    /**
     * Rows of the last successful bill load, read by BillAdapter.
     */
    private List<BillList.Data> mData;
    /**
     * Logged-in user, read once in initView; BillAdapter compares its id with each row's payer id.
     */
    private LoginBean.Data.User mUserInfo;
    /**
     * Rows of the last successful points load, read by PointAdapter.
     */
    private List<PointList.Data.List> mPointData;
    /**
     * Loading dialog of the latest request; each load replaces it, and the callbacks dismiss
     * whichever instance the field holds when the reply arrives.
     */
    private Dialog dialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mUserInfo = (LoginBean.Data.User) SpUtil.readObj(Config.USERINFO);

        // Calling equals on the constant tolerates a missing extra: a null key falls into the
        // points branch.
        String key = getActivity().getIntent().getStringExtra("KEY");

        if (Constants.KEY_BILL.equals(key)) {
            mTitle.setText("账户明细(单位:元)");

            updateDatas();

        } else {
            // Only points mode relabels the three column headers; bill mode keeps the layout's own
            // header text.
            mTitle.setText("积分明细");
            mChange.setText("积分变动");
            mLeave.setText("余数");
            mLast.setText("积分有效期");
            updatePointsDatas();
        }

        //返回键点击
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment();

            }
        });
    }

    /**
     * Loads the points statement; same flow as updateDatas, but the rows sit one level deeper, in
     * data.list.
     */
    private void updatePointsDatas() {
        dialog = new Dialog(mActivity, R.style.ProgressDialog);
        View view = View.inflate(mActivity, R.layout.view_tips_loading2, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The request body is the host activity's params map, unchanged.
        HttpUtils.post().url(Constants.URL.POINTS_LIST_URL).params(mActivity.params).build().execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only the dialog closes; no toast is shown and no adapter is
                // set, so the list stays as it was.
                e.printStackTrace();
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the dialog closes whatever the outcome below.
                dialog.dismiss();
                Log.e("123", response);
                // A malformed reply, or a null data object, throws inside this block and ends in
                // the failure toast.
                try {
                    PointList pl = new Gson().fromJson(response, PointList.class);
                    if (pl.status == 0) {
                        Toast.makeText(mActivity, pl.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        mPointData = pl.data.list;
                        // A new adapter is created per successful load instead of notifying an
                        // existing one.
                        mList.setAdapter(new PointAdapter());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "数据加载失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the account statement; the rows are bl.data itself.
     */
    private void updateDatas() {
        //显示数据加载中的布局
        dialog = new Dialog(mActivity, R.style.ProgressDialog);
        View view = View.inflate(mActivity, R.layout.view_tips_loading2, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        HttpUtils.post().url(Constants.URL.BILL_LIST_URL).params(mActivity.params).build().execute(new MyCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                dialog.dismiss();
                try {
                    Log.e("123", response);
                    BillList bl = new Gson().fromJson(response, BillList.class);
                    if (bl.status == 0) {
                        Toast.makeText(mActivity, bl.msg, Toast.LENGTH_SHORT).show();
                    } else {
                        mData = bl.data;
                        mList.setAdapter(new BillAdapter());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "数据加载失败!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_list;
    }

    /**
     * Renders one account entry per row, with amount sign and counterpart chosen by whether the
     * current user paid.
     */
    class BillAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list gives zero rows, so a reply whose data is null yields an empty list.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int i) {
            // No item objects or ids are exposed; getView reads rows straight from mData.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            // A fresh row inflates item_bill_list and caches its five TextViews in a Holder kept
            // as the view's tag; a recycled row reuses that Holder.
            if (view == null) {
                view = mActivity.getLayoutInflater().inflate(R.layout.item_bill_list, null);
                view.setBackgroundDrawable(null);
                holder = new Holder();
                holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                holder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                holder.tvChange = (TextView) view.findViewById(R.id.tv_change);
                holder.tvLeave = (TextView) view.findViewById(R.id.tv_leave);
                holder.tvLast = (TextView) view.findViewById(R.id.tv_last);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            BillList.Data data = mData.get(i);
            holder.tvTime.setText(data.tradeDate);
            holder.tvDesc.setText(data.itemDesc);
            // When the current user is the payer the amount is shown negated, e.g. amount 12.5
            // appears as "-12.5"; otherwise it appears as is.
            holder.tvChange.setText(mUserInfo.id.equals(data.payer.id) ? "-" + data.amount : "" + data.amount);
            holder.tvLeave.setText(data.balance);
            // The last column shows the other party: the receiver's name when the user paid, the
            // payer's name otherwise.
            holder.tvLast.setText(mUserInfo.id.equals(data.payer.id) ? data.receiver.name:data.payer.name);

            return view;
        }
    }

    /**
     * Shared by both adapters; each field maps to the same id in item_bill_list, so a row's tag
     * has the same shape in either mode.
     */
    class Holder {
        public TextView tvTime;
        public TextView tvDesc;
        public TextView tvChange;
        public TextView tvLeave;
        public TextView tvLast;
    }

    /**
     * Same recycling scheme as BillAdapter, but each row shows a points change, its balance and an
     * expiry date.
     */
    private class PointAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPointData == null ? 0 : mPointData.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder;
            if (view == null) {
                view = mActivity.getLayoutInflater().inflate(R.layout.item_bill_list, null);
                view.setBackgroundDrawable(null);
                holder = new Holder();
                holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
                holder.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                holder.tvChange = (TextView) view.findViewById(R.id.tv_change);
                holder.tvLeave = (TextView) view.findViewById(R.id.tv_leave);
                holder.tvLast = (TextView) view.findViewById(R.id.tv_last);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            PointList.Data.List data = mPointData.get(i);
            holder.tvTime.setText(data.generateDate);
            holder.tvDesc.setText(data.reasonDesc);
            // typeText is placed directly before the count with no separator.
            holder.tvChange.setText(data.typeText + data.pointsCount);
            // Appending "" makes the balance a String, so the text overload of setText is used.
            holder.tvLeave.setText(data.balance + "");
            holder.tvLast.setText(data.expireDate);

            return view;

        }
    }
}
