/*
 * On opening, starts the app version check, stores NEED_GUID as false under "config" and supplies
 * HomeFragment. It also turns the back key into a jump to the launcher when only one back-stack
 * entry is left.
 */
package com.hn2046.wqds_consumer.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.hn2046.wqds_consumer.base.BaseActivityImpl;
import com.hn2046.wqds_consumer.base.BaseFragment;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.module.home.HomeFragment;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.hn2046.wqds_consumer.util.UpdateUtil;

public class HomeActivity extends BaseActivityImpl {

    @Override
    protected BaseFragment getFirstFragment() {
        UpdateUtil updateUtil = new UpdateUtil(this);
        updateUtil.checkAppVersion();   //进入首页后，开始检查更新
        SpUtil.putBoolean("config", Config.NEED_GUID, false); //设置false,进入后下次就不会进入我们的引导页
        return new HomeFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // 当焦点在主页时, 点击回退按钮, 不是退出, 而是返回桌面
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //没有可回退的内容了，只剩下home界面了
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                Log.e("123", "222");
                // This builds a launcher intent, the same as pressing the Home key. The activity
                // is not finished, so the app stays alive in the background.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            // Keys other than back keep the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
