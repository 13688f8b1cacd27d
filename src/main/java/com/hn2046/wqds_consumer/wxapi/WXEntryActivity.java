/*
 * Hands the intent it is started with to the WeChat SDK, which calls onReq or onResp on this
 * activity. The activity finishes after either callback, and it finishes at once when the SDK does
 * not handle the intent.
 */
package com.hn2046.wqds_consumer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hn2046.wqds_consumer.activity.BindingMobileActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this with the answer to LoginFragment's SendAuth request. A granted sign-in goes on
 * to binding a mobile, with WeChat's code and state.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth answer goes on to binding a mobile; any other answer, such as
        // a denied or cancelled sign-in, only closes this screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, BindingMobileActivity.class);
            // The authorization code and the state are passed under the extras "code" and "state".
            intent.putExtra("code", ((SendAuth.Resp) resp).code);
            intent.putExtra("state", ((SendAuth.Resp) resp).state);
            startActivity(intent);
        }
        finish();
    }
}
