/*
 * A cascading province, city and district picker made of three wheels with confirm and cancel
 * buttons. The area data is JSON cached under "data"/"address" in SpUtil, or it comes from the
 * server when that entry is empty, and the answer is cached before use. initData fills the first
 * wheel and the two update methods fill the lower wheels in turn. Turning a wheel refreshes the
 * wheels below it along with the selected names and area id, and confirm passes them to the
 * CallBackListener. The constructor inflates the layout, binds the views, attaches listeners and
 * then loads data, because each step needs the one before it.
 */
package com.hn2046.wqds_consumer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.bean.AreaBean;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.hn2046.wqds_consumer.widget.OnWheelChangedListener;
import com.hn2046.wqds_consumer.widget.WheelView;
import com.hn2046.wqds_consumer.widget.adapters.ArrayWheelAdapter;

import java.util.List;

import okhttp3.Call;

public class ThreeLevelSelector extends LinearLayout implements OnWheelChangedListener, View.OnClickListener {
    private Context mContext;
    @Bind(R.id.id_one)
    protected WheelView one;
    @Bind(R.id.id_two)
    protected WheelView two;
    @Bind(R.id.id_three)
    protected WheelView three;
    @Bind(R.id.btn_confirm)
    protected TextView confirm;
    @Bind(R.id.btn_cancel)
    protected TextView cancel;
    /**
     * The parsed area tree: data holds provinces, each province's children are cities and each
     * city's children are districts.
     */
    private AreaBean areaBean;
    /**
     * Indexes into areaBean that updateThreeInfo and onChanged read. updateTwoInfo sets
     * mOneCurrent and updateThreeInfo sets mTwoCurrent, so the first must run before the second.
     */
    private int mOneCurrent;//省
    private int mTwoCurrent;//市
    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName;
    private CallBackListener listener;
    private CancelListener cancelListener;
    /**
     * The id sent as the last argument of onCallBack, updated whenever the city or district wheel
     * changes.
     */
    private String area;

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Makes this the picker of the field: a tap on the field shows it, its confirm writes the chosen
     * names into the field and the area id into the field's tag, and either button hides it.
     */
    public void bindField(final TextView field) {
        field.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(VISIBLE);
            }
        });
        setListener(new CallBackListener() {
            @Override
            public void onCallBack(String provice, String city, String district, String area) {
                // Trimming drops the trailing space when the district is empty, so "A", "B" and ""
                // give "A B".
                field.setText((provice + " " + city + " " + district).trim());
                // The area id is kept in the tag so callers can read it back from the field later.
                field.setTag(area);
                setVisibility(GONE);
            }
        });
        setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                setVisibility(GONE);
            }
        });
    }

    public ThreeLevelSelector(Context context) {
        this(context, null);
    }

    public ThreeLevelSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this view as root attaches the layout's children directly to it. Binding
        // must follow inflation and come before initListener, which uses the bound fields.
        View root = inflate(mContext, R.layout.threelevelselector, this);
        ButterKnife.bind(this, root);
        initListener();
        show();
    }

    private void show() {
        String address = SpUtil.getString("data","address","");
        if (!TextUtils.isEmpty(address)) {
            Gson gson = new Gson();
            areaBean = gson.fromJson(address, AreaBean.class);
            initData();
        }else{
            HttpUtils.post().url(Constants.URL.ADD_STATIC_URL)
                    .addParams("mobileLogin", "true")
                    .build().execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    // After a failed fetch the wheels stay empty, and because nothing was cached,
                    // the next selector created fetches again.
                    Toast.makeText(mContext, "网络连接失败,请重试!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("123",response);
                    SpUtil.putString("data","address",response);
                    Gson gson = new Gson();
                    areaBean = gson.fromJson(response, AreaBean.class);
                    initData();
                }
            });
        }
    }

    private void initData() {
        // An answer without areas is not kept, so the next open asks the server again.
        if (areaBean == null || areaBean.data == null || areaBean.data.isEmpty()) {
            SpUtil.putString("data", "address", "");
            return;
        }
        one.setViewAdapter(new ArrayWheelAdapter<AreaBean.Data>(mContext, areaBean.data));
        // Each wheel starts at its middle entry, so with 34 provinces the first wheel opens at
        // index 17.
        one.setCurrentItem(areaBean.data.size() / 2);
        one.setVisibleItems(7);
        two.setVisibleItems(7);
        three.setVisibleItems(7);
        updateTwoInfo();
        updateThreeInfo();
    }

    private void updateTwoInfo() {
        // Reads the province from the first wheel, then rebuilds the city wheel and, through
        // updateThreeInfo, the district wheel, so a change of province resets city and district to
        // their middle entries.
        mOneCurrent = one.getCurrentItem();
        mCurrentProviceName = areaBean.data.get(mOneCurrent).text.trim();
        Log.e("123",mCurrentProviceName);
        List<AreaBean.Data.Children> items = areaBean.data.get(mOneCurrent).children;
        two.setViewAdapter(new ArrayWheelAdapter<AreaBean.Data.Children>(mContext, items));
        if (items != null) {
            // A null city list still gets an adapter, but no middle position is chosen for it.
            two.setCurrentItem(items.size() / 2);
        }
        updateThreeInfo();
    }

    private void updateThreeInfo() {
        // Reads the city index from the second wheel, then picks the middle district: with 5
        // districts, index 2 is selected and its name and id become the current district and area.
        mTwoCurrent = two.getCurrentItem();
        mCurrentCityName = areaBean.data.get(mOneCurrent).children.get(mTwoCurrent).text.trim();

        List<AreaBean.Data.Children> childrenList = areaBean.data.get(mOneCurrent).children.get(mTwoCurrent).children;
        if (childrenList != null) {
            three.setCurrentItem(childrenList.size() / 2);
            area = childrenList.get(childrenList.size() / 2).id.trim();
            mCurrentDistrictName = childrenList.get(childrenList.size() / 2).text.trim();
        } else {
            // When a city has no districts, the district name is empty and area is the city's id,
            // so area always holds the deepest selected level.
            mCurrentDistrictName = "";
            area = areaBean.data.get(mOneCurrent).children.get(mTwoCurrent).id.trim();
        }
        three.setViewAdapter(new ArrayWheelAdapter<AreaBean.Data.Children>(mContext, childrenList));

    }

    private void initListener() {
        one.addChangingListener(this);
        two.addChangingListener(this);
        three.addChangingListener(this);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == one) {
            updateTwoInfo();
        } else if (wheel == two) {
            updateThreeInfo();
        } else if (wheel == three) {
            int threeCurrent = wheel.getCurrentItem();
            List<AreaBean.Data.Children> childrenList = areaBean.data.get(mOneCurrent).children.get(mTwoCurrent).children;
            mCurrentDistrictName = childrenList.get(threeCurrent).text.trim();
            area = childrenList.get(threeCurrent).id.trim();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm needs a province, a city and a listener, and an empty district name
                // still passes.
                if (!TextUtils.isEmpty(mCurrentProviceName) && !TextUtils.isEmpty(mCurrentCityName)
                        && listener != null) {
                    listener.onCallBack(mCurrentProviceName, mCurrentCityName, mCurrentDistrictName, area);
                }
                break;
            case R.id.btn_cancel:
                // Cancel does nothing unless a CancelListener was set, for example through
                // bindField.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
        }
    }

    public interface CallBackListener {
        void onCallBack(String provice, String city, String district, String area);
    }

    public interface CancelListener {
        void onCancel();
    }
}
