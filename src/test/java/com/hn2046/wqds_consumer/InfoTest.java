/*
 * Exercises the info, example and message lists against a backend started before each test.
 * Article rows open a web page whose URL and served content are checked, and examples load as a
 * separate list. Opening a message marks it read and lowers the home badge, an empty inbox shows
 * the empty view, and a stored session id that fails to load clears the login flag.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hn2046.wqds_consumer.activity.CustomMessageActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.InfoPageActivity;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.fetch;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.loadedList;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.rowText;
import static com.hn2046.wqds_consumer.TestSupport.signIn;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void startServer() throws Exception {
        // The returned server is not kept, so tests reach it only through the app and the fetch
        // helper.
        BackendServer.start();
    }

    @Test
    public void infoArticlesOpenTheirPages() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_info);
        Activity info = follow(home);
        assertEquals("资讯", text(info, R.id.tv_title_creg));
        // The list is expected to load two articles before rows are read.
        ListView list = loadedList(info, 2);
        assertEquals("网购七日无理由退货怎么用", rowText(list, 0, R.id.tv_title));
        // Clicking row 0 should open InfoPageActivity. Its WebView loads a page built from BASEURL
        // and article id a1, and fetching the same URL confirms the server serves it.
        list.performItemClick(list, 0, 0);
        Activity page = follow(info);
        assertTrue(page instanceof InfoPageActivity);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(Constants.URL.BASEURL + "/f/article.html?id=a1", url);
        assertTrue(fetch(url).contains("七日内"));
        // The back button finishes the info list itself.
        click(info, R.id.btn_back_creg);
        assertTrue(info.isFinishing());
    }

    @Test
    public void examplesAreTheirOwnList() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_example);
        Activity examples = follow(home);
        assertEquals("案例", text(examples, R.id.tv_title_creg));
        assertEquals("电热水器漏电获赔案", rowText(loadedList(examples, 1), 0, R.id.tv_title));
    }

    /**
     * Opening row 1 shows its body in an alert and changes its state text from unread to read in
     * place. A home screen opened afterward shows the badge down from 2 to 1.
     */
    @Test
    public void readingAMessageMarksItReadAndTheBadgeCountsOneFewer() throws Exception {
        signIn("zhangsan", "123456");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_message);
        Activity messages = follow(home);
        ListView list = loadedList(messages, 3);
        assertEquals("商家已提出调解方案", rowText(list, 1, R.id.tv_title));
        assertEquals("未读", rowText(list, 1, R.id.tv_state));
        list.performItemClick(list, 1, 1);
        // The dialog appears only after an asynchronous call, so the test waits for a showing
        // AlertDialog instead of taking the latest dialog at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("商家同意退还货款并赔偿200元,请在首页待办中确认或拒绝。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("已读", rowText(list, 1, R.id.tv_state));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final HomeActivity again = open(HomeActivity.class);
        waitFor(() -> again.findViewById(R.id.tv_msg_cnt).getVisibility() == View.VISIBLE);
        assertEquals("1", text(again, R.id.tv_msg_cnt));
    }

    @Test
    public void noMessagesShowTheEmptyList() throws Exception {
        // This account has no messages, so zero loaded rows must reveal tv_empty.
        signIn("lisi", "654321");
        Activity messages = open(CustomMessageActivity.class);
        loadedList(messages, 0);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void aLostSessionFailsTheMessagesAndEndsTheLogin() throws Exception {
        // Marks the app as logged in with a session id that did not come from signIn, so the
        // message load fails. Reading islogin later with a default of true proves that false was
        // actually written, not merely left absent.
        SpUtil.putBoolean("config", "islogin", true);
        SpUtil.putString("config", "sessionid", "ended-session");
        Activity messages = open(CustomMessageActivity.class);
        waitForToast("加载失败,请稍后重试");
        assertFalse(SpUtil.getBoolean("config", "islogin", true));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.tv_empty).getVisibility());
    }
}
