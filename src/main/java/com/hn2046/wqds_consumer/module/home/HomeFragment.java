/*
 * Drives a home screen with four parts: a Baidu map that follows the device location and marks
 * nearby offices, a swipeable pager of pending complaints the logged-in user can act on, an
 * unread-message badge, and buttons that open other screens. initView binds the views, sets up the
 * map and location client, then wires the listeners, and onResume restarts location and reloads
 * the complaints and the badge. The first location fix and each finished camera move call
 * updateDatas. Its response fills mData and redraws markers through addOverLay, and each marker
 * title carries an index into mData. Complaint pages come from setComplaintView, and their
 * server-defined buttons post through commitData. A post the server accepts removes that complaint
 * and rebuilds the pager.
 */
package com.hn2046.wqds_consumer.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.CustomExampleActivity;
import com.hn2046.wqds_consumer.activity.CustomInfoActivity;
import com.hn2046.wqds_consumer.activity.CustomMessageActivity;
import com.hn2046.wqds_consumer.activity.LoginActivity;
import com.hn2046.wqds_consumer.activity.LookComplaintActivity;
import com.hn2046.wqds_consumer.activity.TextComplaintActivity;
import com.hn2046.wqds_consumer.activity.UserInfoActivity;
import com.hn2046.wqds_consumer.activity.ZxingActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.BacklogDetailReturnBean;
import com.hn2046.wqds_consumer.bean.BacklogDetailViewConfigBean;
import com.hn2046.wqds_consumer.bean.CustomComplaintList;
import com.hn2046.wqds_consumer.bean.LawyerHomeLocation;
import com.hn2046.wqds_consumer.bean.LoginBean;
import com.hn2046.wqds_consumer.bean.MsgBean;
import com.hn2046.wqds_consumer.bean.MsgCntBean;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.module.info.CustomMyInfoFragment;
import com.hn2046.wqds_consumer.util.DpUtil;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;
import com.hn2046.wqds_consumer.view.ScalePageTransformer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import okhttp3.Call;

/**
 * Registered with the location client in initMapView, so onReceiveLocation receives a fix about
 * every 10000 ms while the client runs.
 */
public class HomeFragment extends BaseFragment implements BDLocationListener {

    @Bind(R.id.mapview)
    protected MapView mMapView;
    @Bind(R.id.tv_saoyisao)
    protected TextView mSaoyisao;
    @Bind(R.id.tv_suyisu)
    protected TextView mSuyisu;
    @Bind(R.id.tv_msg_cnt)
    protected TextView mMsgCnt;
    @Bind(R.id.iv_pic)
    protected ImageView mUserPic;
    @Bind(R.id.iv_logo)
    protected ImageView mLogoPic;
    @Bind(R.id.iv_user)
    protected ImageView mMyInfoPic;
    @Bind(R.id.iv_mylocation)
    protected ImageView myLocation;
    @Bind(R.id.rb_message)
    protected RadioButton message;
    @Bind(R.id.rb_complaint)
    protected RadioButton complaint;
    @Bind(R.id.rb_example)
    protected RadioButton example;
    @Bind(R.id.rb_info)
    protected RadioButton info;

    //定义地图相关对象
    private BitmapDescriptor xiezuosuo = BitmapDescriptorFactory.fromResource(R.drawable.xiezuosuo);
    /**
     * addOverLay chooses a marker icon by office type: this one for "1", xiezuosuo for "2" and
     * fuwusuo for "6".
     */
    private BitmapDescriptor shouquansuo = BitmapDescriptorFactory.fromResource(R.drawable.shouquansuo);
    private BitmapDescriptor fuwusuo = BitmapDescriptorFactory.fromResource(R.drawable.fuwusuo);
    private LocationClient mLocationClient;
    /**
     * Only the first fix recentres the map and loads offices; later fixes just move the location
     * dot.
     */
    private boolean isFirstLoc = true;
    /**
     * Stays null until the first fix arrives, and jumpToCurrentPosition does nothing while it is
     * null.
     */
    private BDLocation currentLocation;
    private PopupWindow mWindow;

    private int mCnt;
    private LoginBean.Data.User mUserInfoObj;
    /**
     * Loading dialog shared by updateDatas and its callbacks; commitData uses a dialog of its own.
     */
    private Dialog dialog;
    private PopupWindow mPop;
    private InfoWindow mInfoWindow;
    /**
     * Offices from the last non-empty response. Marker titles hold indexes into this list, so it
     * is replaced only just before addOverLay redraws the markers.
     */
    private List<LawyerHomeLocation.Data> mData;
    /**
     * True while an office request is in flight; updateDatas ignores calls until onError or the
     * response's finally block clears it.
     */
    private boolean isUpdate;
    private BaiduMap mBaiduMap;

    @Bind(R.id.complaintViewpager)
    protected ViewPager mComplaintView;
    /**
     * Pages for mComplaintView, rebuilt as a whole by setComplaintView. The logo toggle reads it
     * to decide whether there is anything to show.
     */
    private List<View> mViews;
    private ComplaintViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        mComplaintView.setPageTransformer(true, new ScalePageTransformer());
        initMapView();
        initListener();
    }

    private void initListener() {
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, CustomInfoActivity.class));
            }
        });
        mSaoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is the boolean "islogin" in the "config" preferences, defaulting to
                // false. Logged-out taps only show a toast.
                if (!SpUtil.getBoolean("config", "islogin", false)) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), ZxingActivity.class));
                }
            }
        });
        mSuyisu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtil.getBoolean("config", "islogin", false)) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(getActivity(), TextComplaintActivity.class));
                }
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtil.getBoolean("config", "islogin", false)) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(mActivity, CustomMessageActivity.class));
                }
            }
        });
        example.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, CustomExampleActivity.class));
            }
        });
        // The avatar leads to LoginActivity when logged out and to UserInfoActivity when logged
        // in.
        mUserPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtil.getBoolean("config", "islogin", false)) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(mActivity, UserInfoActivity.class));
                }
            }
        });
        // The cached user's photo path is appended to BASEURL and drawn as a 30dp circle. The
        // home_photo drawable replaces it if loading fails. With no cached user the view keeps its
        // layout image.
        mUserInfoObj = (LoginBean.Data.User)SpUtil.readObj(Config.USERINFO);
        if (mUserInfoObj != null) {
            Picasso.with(mActivity)
                    .load(Constants.URL.BASEURL + mUserInfoObj.photo)
                    .transform(new CropCircleTransformation())
                    .resize(DpUtil.dip2px(getActivity(), 30), DpUtil.dip2px(getActivity(), 30))
                    .centerInside()
                    .error(R.drawable.home_photo)
                    .into(mUserPic);
        }
        mMyInfoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(new CustomMyInfoFragment());
            }
        });
        complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SpUtil.getBoolean("config", "islogin", false)) {
                    Toast.makeText(mActivity, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(mActivity, LookComplaintActivity.class));
                }
            }
        });
        //地图水滴点击事件
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Marker titles have the form "office_name,index", as built in addOverLay. A title
                // ending in ",3" labels the bubble with the name and opens the details of
                // mData.get(3). Only the last comma splits, so a name with commas stays whole.
                final String[] info = marker.getTitle().split(",(?=[^,]*$)");
                // info[1] is the list index written by addOverLay; it is kept final so the click
                // listener below can capture it.
                final int index = Integer.parseInt(info[1]);
                // The button is never added to a layout. BitmapDescriptorFactory.fromView turns it
                // into the bubble image, padded to fit the place background.
                Button button = new Button(mActivity);
                button.setBackgroundResource(R.drawable.place);
                button.setPadding(DpUtil.dip2px(mActivity, 10), 0, DpUtil.dip2px(mActivity, 10),
                        DpUtil.dip2px(mActivity, 10));
                button.setText(info[0]);
                //InfoWindow点击事件
                InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {
                        //隐藏InfoWindow
                        mBaiduMap.hideInfoWindow();

                        //点击上方信息框显示更详细的信息
                        showInfoWindow(index);
                    }
                };
                //定义用于显示该InfoWindow的坐标点
                LatLng ll = marker.getPosition();
                //创建InfoWindow，传入view，地理坐标，y轴偏移量
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -47, listener);
                //显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // When the user finishes panning or zooming, offices are reloaded around the new
                // centre. The call is dropped while an earlier load is pending.
                LatLng target = mapStatus.target;
                updateDatas(target.latitude, target.longitude);
            }
        });
        //我的位置
        myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCurrentPosition();
            }
        });
        //地图中Logo图片点击事件
        mLogoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo toggles the complaint pager. It opens only if setComplaintView
                // has built at least one page; otherwise a toast is shown.
                if (mComplaintView.getVisibility() == View.GONE) {
                    if (mViews == null || mViews.size() == 0) {
                        Toast.makeText(mActivity, "您暂时没有要处理的投诉哦~", Toast.LENGTH_SHORT).show();
                    } else {
                        mComplaintView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mComplaintView.setVisibility(View.GONE);
                }

            }
        });
    }

    private void jumpToCurrentPosition() {
        // Recentres the map on the last fix at zoom 18. It is called from onResume and the
        // my-location button.
        if (currentLocation != null) {
            LatLng ll = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
        }
    }
    /***
     * 提交按钮点击事件
     */
    private void commitData(BacklogDetailReturnBean backlogDetailReturnBean, final List<CustomComplaintList.Data> datas,
                            final int index) {
        // Shows a loading dialog and posts the bean as JSON in "processJsonStr". A non-zero status
        // removes the complaint and rebuilds the pager. Status 0 only shows the server message and
        // keeps the page. The dialog is its own, apart from the office reload's.
        final Dialog dialog = new Dialog(mActivity, R.style.ProgressDialog);
        dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final Gson gson = new Gson();
        String json = gson.toJson(backlogDetailReturnBean);
        // Logs the outgoing JSON under the tag "123", as the other requests here do.
        Log.e("123", json);
        // 提交数据
        HttpUtils.post().url(Constants.URL.BACKLOG_DETAIL_COMMIT_URL)
                .addParams("processJsonStr", json)
                .build()
                .execute(new MyCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "网络连接失败,请重试!", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Closes the dialog before parsing, so a response that cannot be parsed
                        // still leaves the screen usable.
                        dialog.dismiss();
                        Log.e("123", response);
                        MsgBean msgBean = gson.fromJson(response,
                                MsgBean.class);
                        if (msgBean != null) {
                            if (msgBean.status == 0) {
                                Toast.makeText(getActivity(), msgBean.msg, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                Toast.makeText(getActivity(), msgBean.msg, Toast.LENGTH_SHORT)
                                        .show();
                                // Drops the handled complaint and rebuilds every page, which
                                // renumbers the pages and the indexes their buttons captured. With
                                // three pages, removing index 1 turns the old page "3/3" into
                                // "2/2".
                                datas.remove(index);
                                setComplaintView(datas);
                            }
                        }
                    }
                });
    }

    /***
     * 展示拒绝理由按钮点击事件
     *
     * @param v
     * @param backlogDetailReturnBean
     */
    private void showRefuseView(View v,
                                final BacklogDetailReturnBean backlogDetailReturnBean,
                                final List<CustomComplaintList.Data> datas,
                                final int index) {
        // Acts as a toggle: while the reason popup is showing, a call only dismisses it.
        if (mWindow != null && mWindow.isShowing()) {
            mWindow.dismiss();
        } else {
            // 1.获得View对象
            final View refuseView = mActivity.getLayoutInflater().inflate(R.layout.refuseview, null);
            // 2.创建一个popupwindow
            mWindow = new PopupWindow(refuseView, (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 3.设置背景
            mWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_popup));
            // 4.在展示:设置它的位置
            mWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

            // 监控一下window是否隐藏了
            mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            final RadioGroup select = (RadioGroup) refuseView.findViewById(R.id.refuse_select);
            refuseView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text of the checked reason, trimmed, becomes the bean's comment before
                    // the commit.
                    RadioButton radioButton = (RadioButton) refuseView.findViewById(select.getCheckedRadioButtonId());
                    backlogDetailReturnBean.comment = radioButton.getText().toString().trim();
                    mWindow.dismiss();
                    // The popup closes first, then commitData shows its loading dialog and posts.
                    commitData(backlogDetailReturnBean, datas, index);
                }
            });
            refuseView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWindow.dismiss();
                }
            });
        }
    }

    /**
     * 点击地图上的点时，出现的详细信息
     */
    private void showInfoWindow(int index) {
        // index comes from a marker title, so it points into the mData that existed when
        // addOverLay last ran.
        View view = View.inflate(mActivity, R.layout.window_lawyerhome_info, null);
        TextView orgName = (TextView) view.findViewById(R.id.tv_orgname);
        TextView orgType = (TextView) view.findViewById(R.id.tv_orgtype);
        TextView address = (TextView) view.findViewById(R.id.tv_address);
        TextView phoneNum = (TextView) view.findViewById(R.id.tv_phonenum);
        TextView lawMan = (TextView) view.findViewById(R.id.tv_lawman);
        TextView telNum = (TextView) view.findViewById(R.id.et_telnum);

        orgName.setText(mData.get(index).office_name);
        orgType.setText(mData.get(index).type_text);
        address.setText(mData.get(index).address);
        phoneNum.setText(mData.get(index).phone);
        lawMan.setText(mData.get(index).legel_person);
        telNum.setText(mData.get(index).mobile);

        // Adding 0.5 before the int cast rounds to the nearest pixel: a 1080px display gives
        // 864.5, which becomes 864.
        mPop = new PopupWindow(view, (int) (mActivity.getWindowManager().
                getDefaultDisplay().getWidth() * 0.8 + 0.5), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setAnimationStyle(R.style.popwin_anim_style);
        mPop.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_popup_touming));
        mPop.showAtLocation(mMapView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes what onPause stopped. It also refreshes the complaints and recentres the map,
        // and the badge is fetched only when logged in.
        mLocationClient.start();
        mMapView.onResume();
        updateComplaintList();
        jumpToCurrentPosition();
        if (SpUtil.getBoolean("config", "islogin", false)) {
            getMsgCnt();
        } else {
            mMsgCnt.setVisibility(View.GONE);
        }

    }

    private void getMsgCnt() {
        // Asks the server for counts of the "message" type. Only the entry whose gridType is
        // "message" updates the badge.
        HttpUtils.post()
                .url(Constants.URL.GET_MSGCNT_URL)
                .addParams("queryTypes", "message")
                .build().execute(new MyCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Log.e("123", response);
                    Gson gson = new Gson();
                    MsgCntBean msgCntBean = gson.fromJson(response,
                            MsgCntBean.class);
                    if (msgCntBean != null) {
                        if (msgCntBean.data != null) {
                            for (MsgCntBean.Data data : msgCntBean.data) {
                                if ("message".equals(data.gridType)) {
                                    mCnt = data.cnt;
                                    // The badge shows at most "99+"; 150 shows as "99+", 7 as "7",
                                    // and a count of 0 or less hides it.
                                    if (mCnt > 99) {
                                        mMsgCnt.setText("99+");
                                    } else {
                                        mMsgCnt.setText(mCnt + "");
                                    }
                                    if (mCnt <= 0) {
                                        mMsgCnt.setVisibility(View.GONE);
                                    } else {
                                        mMsgCnt.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateComplaintList() {
        // A logged-out user gets an empty list, which hides the pager.
        if (!SpUtil.getBoolean("config", "islogin", false)) {
            setComplaintView(new ArrayList<CustomComplaintList.Data>());
        } else {
            HttpUtils.post()
                    .url(Constants.URL.CUSTOM_COMPLAINT_LIST_URL)
                    .build().execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("123",response);
                    try {
                        Gson gson = new Gson();
                        CustomComplaintList customComplaintList = gson.fromJson(response,
                                CustomComplaintList.class);
                        List<CustomComplaintList.Data> datas = customComplaintList.data;
                        // A null or empty server list leaves the current pages untouched, so a
                        // complaint that is no longer pending stays shown until a non-empty list
                        // arrives.
                        if (datas != null && datas.size() != 0) {
                            setComplaintView(datas);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    private void setComplaintView(List<CustomComplaintList.Data> data) {
        // Rebuilds every page from data. A new adapter is set each time, so the pager drops its
        // old pages, and the pager is shown only when at least one page exists.
        if (data == null || data.size() == 0) {
            mComplaintView.setVisibility(View.GONE);
        }
        mViews = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            mViews.add(initAcceptView(i, data));
        }
        Log.e("123","11111111111111");
        mAdapter = new ComplaintViewAdapter();
        mComplaintView.setAdapter(mAdapter);
        mComplaintView.setVisibility(mViews.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the page for datas.get(index). Its counter reads index + 1 over the list size, so
     * index 0 of 4 shows "1" of "4".
     */
    private View initAcceptView(final int index, final List<CustomComplaintList.Data> datas) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.window_custom_complaint, null);
        ((TextView) view.findViewById(R.id.currentnum)).setText((index + 1) + "");
        ((TextView) view.findViewById(R.id.totalpagenum)).setText(datas.size() + "");
        final CustomComplaintList.Data data = datas.get(index);
        ((TextView) view.findViewById(R.id.sendFrom)).setText(data.sendFrom);
        ((TextView) view.findViewById(R.id.title)).setText(data.title);
        ((TextView) view.findViewById(R.id.companyName)).setText(data.companyName);
        ((RatingBar) view.findViewById(R.id.rating_serviceGrade)).setRating(Float.parseFloat(data.serviceGrade));
        ((TextView) view.findViewById(R.id.serviceGrade)).setText(Double.parseDouble(data.serviceGrade) + "");
        ((TextView) view.findViewById(R.id.caseCount)).setText(data.caseCount + " 起");
        ((TextView) view.findViewById(R.id.caseCreateDate)).setText(data.caseCreateDate);
        ((TextView) view.findViewById(R.id.nodeState)).setText(data.nodeState);
        ((TextView) view.findViewById(R.id.comment)).setText(data.comment);
        ((TextView) view.findViewById(R.id.estimatedAmount)).setText(data.estimatedAmount);
        ((TextView) view.findViewById(R.id.level)).setText(data.level);
        ((TextView) view.findViewById(R.id.casename)).setText(data.caseName);

        Picasso.with(mActivity)
                .load(Constants.URL.BASEURL + data.photo)
                .transform(new CropCircleTransformation())
                .resize(DpUtil.dip2px(getActivity(), 60), DpUtil.dip2px(getActivity(), 60))
                .centerInside()
                .into((ImageView) view.findViewById(R.id.photo));
        Gson gson = new Gson();
        // 动态设置两个按钮的文字和跳转模块
        final List<BacklogDetailViewConfigBean.Buttons> buttons = gson.fromJson(data.buttons,
                new TypeToken<List<BacklogDetailViewConfigBean.Buttons>>(){}.getType());
        TextView btn1 = (TextView) view.findViewById(R.id.tv_1);
        btn1.setText(buttons.get(0).label);
        TextView btn2 = (TextView) view.findViewById(R.id.tv_2);
        btn2.setText(buttons.get(1).label);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean carries the chosen button's node code, name and next executor plus the
                // case process id. A button named "reject" first asks for a reason.
                BacklogDetailReturnBean backlogDetailReturnBean = new BacklogDetailReturnBean();
                backlogDetailReturnBean.nextNodeCode = buttons.get(0).nodeCode;
                backlogDetailReturnBean.clickedButton = buttons.get(0).name;
                backlogDetailReturnBean.nextOperator = buttons.get(0).nextExecutor;
                backlogDetailReturnBean.id = data.caseProcessId;
                if ("reject".equals(buttons.get(0).name)) {
                    showRefuseView(v, backlogDetailReturnBean, datas, index);
                } else {
                    commitData(backlogDetailReturnBean, datas, index);
                }
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first button, using the second array entry.
                BacklogDetailReturnBean backlogDetailReturnBean = new BacklogDetailReturnBean();
                backlogDetailReturnBean.nextNodeCode = buttons.get(1).nodeCode;
                backlogDetailReturnBean.clickedButton = buttons.get(1).name;
                backlogDetailReturnBean.nextOperator = buttons.get(1).nextExecutor;
                backlogDetailReturnBean.id = data.caseProcessId;
                if ("reject".equals(buttons.get(1).name)) {
                    showRefuseView(v, backlogDetailReturnBean, datas, index);
                } else {
                    commitData(backlogDetailReturnBean, datas, index);
                }
            }
        });
        view.findViewById(R.id.mobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 用intent启动拨打电话
                Intent phoneIntent = new Intent(
                        "android.intent.action.CALL", Uri.parse("tel:" + data.mobile));
                startActivity(phoneIntent);
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates and pauses the map while the fragment is not visible; onResume
        // restarts both.
        mLocationClient.stop();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops location, disables the location layer and destroys the map. mMapView is null
        // afterwards.
        super.onDestroy();
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    /***
     * 初始化地图
     */
    private void initMapView() {
        // mBaiduMap must be set here before initListener registers its map listeners.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocationClient = new LocationClient(mActivity);
        mLocationClient.registerLocationListener(this);
        // NORMAL mode leaves the camera still when the location moves; true shows the direction
        // arrow and null keeps the default location icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfigeration(config);

        //设置缩放比例
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        // 开启定位
        getLocation();
    }

    public void getLocation() {
        // Requests high-accuracy fixes with GPS on, in bd09ll coordinates with address data, every
        // 10000 ms. start() is called here at setup and again in onResume.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
        option.setScanSpan(10000);// 设置发起定位请求的间隔时间为10000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 设置发起定位请求,是否打开gps
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is ignored and keeps currentLocation unchanged.
        if (bdLocation == null) {
            return;
        }
        currentLocation = bdLocation;
        //构造定位数据
        MyLocationData locData = new MyLocationData.
                Builder().accuracy(bdLocation.getRadius()).
                direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        //设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // Only the first fix moves the camera and loads offices. Later camera moves trigger loads
        // through the status-change listener instead.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation
                    .getLongitude());
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            updateDatas(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }

    private void updateDatas(double latitude, double longitude) {
        // One request at a time. The flag is set before posting, and onError or the response's
        // finally block clears it. The request asks for offices within "2000" of the given point.
        if (!isUpdate) {
            dialog = new Dialog(mActivity, R.style.ProgressDialog);
            dialog.setContentView(View.inflate(mActivity, R.layout.view_tips_loading2, null));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            isUpdate = true;
            HttpUtils.post().url(Constants.URL.LAWYERHOME_GPS_LOCATION_URL)
                    .addParams("longitude", longitude + "")
                    .addParams("latitude", latitude + "")
                    .addParams("distance", "2000")
                    .build().execute(new MyCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    dialog.dismiss();
                    isUpdate = false;
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("GPS", response);
                    try {
                        Gson gson = new Gson();
                        LawyerHomeLocation lawyerHomeLocation = gson.fromJson(response,
                                LawyerHomeLocation.class);
                        List<LawyerHomeLocation.Data> data =
                                lawyerHomeLocation.data;
                        // An empty or null office list keeps the previous markers and mData.
                        if (data != null && data.size() != 0) {
                            mData = data;
                            addOverLay();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        return;
                    } finally {
                        dialog.dismiss();
                        isUpdate = false;
                    }
                }
            });
        }
    }

    /**
     * 给事务所的gps坐标做覆盖物
     */
    private void addOverLay() {
        //先清除图层
        mBaiduMap.clear();
        // The map is cleared first, so markers always match the current mData one-to-one by index.
        for (int i = 0; i < mData.size(); i++) {
            LawyerHomeLocation.Data d = mData.get(i);
            double latitude = Double.parseDouble(d.latitude);
            double longitude = Double.parseDouble(d.longitude);
            //定义Maker坐标点
            LatLng point = new LatLng(latitude, longitude);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = null;
            // Only the types "1", "2" and "6" have an icon.
            switch (d.type) {
                case "1":
                    option = new MarkerOptions()
                            .position(point)
                            .icon(shouquansuo);
                    break;
                case "2":
                    option = new MarkerOptions()
                            .position(point)
                            .icon(xiezuosuo);
                    break;
                case "6":
                    option = new MarkerOptions()
                            .position(point)
                            .icon(fuwusuo);
                    break;
            }
            //在地图上添加Marker，并显示
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            if (marker != null) {
                // Writes the title in the form "name,index" that the marker click listener splits
                // at its last comma.
                marker.setTitle(mData.get(i).office_name + "," + i);
            }
        }
    }

    /**
     * Serves the prebuilt views in mViews directly, with no recycling.
     */
    class ComplaintViewAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Reports 0 before the first setComplaintView, so the pager shows nothing.
            return mViews != null ? mViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so identity is enough here.
            return view == object;
        }

        /**
         * 加载条目 相当于getview
         *
         * @param container ViewPager的本身
         * @param position  要创建页面的索引值
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each view must not already have a parent; destroyItem removes it again when the
            // pager discards the page.
            container.addView(mViews.get(position));

            return mViews.get(position);
        }

        /**
         * 销毁条目
         *
         * @param container       ViewPager的本身
         * @param position        当前需要销毁页面的索引
         * @param object          需要销毁的对象，即instantiateItem的返回值
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
