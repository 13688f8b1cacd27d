/*
 * Tests the settings screen against a backend started before each test. It covers the shown
 * version and about page, logout through a confirmation dialog, the window dim being undone when
 * that dialog is cancelled, update answers that are not a version, and an update download that
 * fails its signature check. Dialogs are read through Robolectric's latest-dialog shadows, so each
 * assertion follows the click that should show one.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.hn2046.wqds_consumer.activity.SettingActivity;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.answer;
import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.fetch;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.signIn;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void startServer() throws Exception {
        BackendServer.start();
    }

    /**
     * Returns the most recent AlertDialog Robolectric tracked, or null if none was shown. The
     * update test relies on null to prove that no alert appeared.
     */
    private static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheVersionAndOpensTheAboutPage() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("当前版本:  1.0", text(setting, R.id.version));
        // Without a session the logout entry is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_logout).getVisibility());
        click(setting, R.id.above);
        Activity about = follow(setting);
        // The about page is a fixed path under BASEURL, and fetching it confirms the server serves
        // that page.
        String url = Constants.URL.BASEURL + "/f/view-29-a56d17db77bb42edbde9e90a3e9ebed5.html";
        assertEquals(url, shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(fetch(url).contains("关于我们"));
    }

    @Test
    public void logoutEndsTheSessionAndHidesTheEntry() throws Exception {
        signIn("zhangsan", "123456");
        SettingActivity setting = open(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_logout).getVisibility());
        click(setting, R.id.tv_logout);
        // Confirming logout must show the success toast, clear islogin and the stored user, and
        // finish the screen. A new settings screen then hides the entry again.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("退出成功");
        assertFalse(SpUtil.getBoolean("config", "islogin", true));
        assertNull(SpUtil.readObj(Config.USERINFO));
        assertTrue(setting.isFinishing());
        assertEquals(View.GONE, open(SettingActivity.class).findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void closingTheLogoutQuestionWithBackUndimsTheWindow() throws Exception {
        signIn("zhangsan", "123456");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.tv_logout);
        // Showing the logout dialog dims the window to alpha 0.5. Cancelling the dialog, as back
        // does, must restore 1 without logging out.
        assertEquals(0.5f, setting.getWindow().getAttributes().alpha, 0f);
        latestDialog().cancel();
        // Runs the main looper's queued work first, because the alpha is not checked as restored
        // synchronously by cancel.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, setting.getWindow().getAttributes().alpha, 0f);
        assertTrue(SpUtil.getBoolean("config", "islogin", false));
    }

    @Test
    public void anUpdateAnswerThatIsNotAVersionShowsNothing() throws Exception {
        SettingActivity setting = open(SettingActivity.class);
        // Both an empty body and plain text at the version path must close the progress dialog
        // without any alert. answer sets the server's reply for that path before each click.
        for (String body : new String[]{"", "not found"}) {
            answer("/static/apprelease/version1.txt", body);
            click(setting, R.id.updateApp);
            // Captures the progress dialog right after the click, so the wait checks that this
            // dialog closes and not a later one.
            final Dialog spinner = ShadowDialog.getLatestDialog();
            waitFor(() -> !spinner.isShowing());
            assertNull(latestDialog());
        }
    }

    @Test
    public void updateDownloadsTheNewVersionAndRefusesItsSignature() throws Exception {
        // Marks external storage as mounted so the download has a place to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.updateApp);
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        // The update prompt's title announces a new version. Confirming downloads the package,
        // which must fail its signature check with a toast and leave no apk file in external
        // storage.
        assertEquals("发现新版本!", shadowOf(latestDialog()).getTitle());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("安装包校验失败!");
        assertFalse(new File(Environment.getExternalStorageDirectory(), "com_hn2046_wqds_app1.apk").exists());
    }
}
