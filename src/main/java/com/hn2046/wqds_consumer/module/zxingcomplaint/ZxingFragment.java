/*
 * Starts an external barcode scanner through the ZXing scan intent, sends the scanned code to the
 * product URL, and fills the screen with the first product in the reply. Control runs from
 * initView to the scanner, back through onActivityResult, then into the request's callback. The
 * anti-fake link stays hidden until a product is shown, and then opens AntifakeDocActivity with
 * that product's document URL. A cancelled scan or a missing scanner closes the hosting activity.
 */
package com.hn2046.wqds_consumer.module.zxingcomplaint;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hn2046.wqds_consumer.R;
import com.hn2046.wqds_consumer.activity.AntifakeDocActivity;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.bean.CategoryDetailBean;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.http.HttpUtils;
import com.hn2046.wqds_consumer.util.http.MyCallback;

import okhttp3.Call;

/**
 * 扫一扫: the phone's barcode scanner reads a product's code, and the product is shown with its
 * anti-fake document.
 */
public class ZxingFragment extends BaseFragment {

    /**
     * The request code that marks the scanner's answer in onActivityResult.
     */
    private static final int SCAN = 2;

    @Bind(R.id.btn_back_creg)
    protected LinearLayout mBack;
    @Bind(R.id.tv_title_creg)
    protected TextView mTitle;
    @Bind(R.id.tv_name)
    protected TextView mName;
    @Bind(R.id.tv_brand)
    protected TextView mBrand;
    @Bind(R.id.tv_model)
    protected TextView mModel;
    @Bind(R.id.tv_compay)
    protected TextView mCompay;
    @Bind(R.id.tv_antifake)
    protected TextView mAntifake;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zxing;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mTitle.setText("扫一扫");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // Hidden so that no link shows before a product has been loaded.
        mAntifake.setVisibility(View.GONE);
        // The scan starts only on a fresh start. When there is saved state, as after a rotation,
        // the scanner is not launched again.
        if (savedInstanceState == null) {
            try {
                // This is the action an app handling the ZXing scan intent answers.
                // ActivityNotFoundException means nothing on the phone handles it.
                startActivityForResult(new Intent("com.google.zxing.client.android.SCAN"), SCAN);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mActivity, "请先安装条码扫描程序", Toast.LENGTH_SHORT).show();
                // Without a scanner the screen has nothing to show, so the activity is closed.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are left alone.
        if (requestCode != SCAN) {
            return;
        }
        // A cancelled scan or a result without data closes the activity instead of leaving an
        // empty screen.
        if (resultCode != Activity.RESULT_OK || data == null) {
            getActivity().finish();
            return;
        }
        dialog = showLoading();
        // The scanned text comes from the SCAN_RESULT extra and is sent as barcode.
        HttpUtils.post().url(Constants.URL.PRODUCT_URL).addParams("barcode", data.getStringExtra("SCAN_RESULT"))
                .build().execute(new MyCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "查询失败,网络不给力", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dialog.dismiss();
                        Log.e("123", response);
                        CategoryDetailBean bean = new Gson().fromJson(response, CategoryDetailBean.class);
                        // Status 0, no data, or an empty list all show the server's msg and leave
                        // the screen as it was, with the anti-fake link still hidden.
                        if (bean.status == 0 || bean.data == null || bean.data.isEmpty()) {
                            Toast.makeText(mActivity, bean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the first match is shown, even when the reply lists several.
                        final CategoryDetailBean.DataEntity product = bean.data.get(0);
                        mName.setText(product.name);
                        mBrand.setText("品牌: " + product.brand);
                        mModel.setText("型号: " + product.model);
                        mCompay.setText("生产企业: " + product.compay);
                        mAntifake.setVisibility(View.VISIBLE);
                        // The listener captures product, so the link always opens this product's
                        // antifakeDocUrl.
                        mAntifake.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, AntifakeDocActivity.class);
                                intent.putExtra("url", product.antifakeDocUrl);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
}
