/*
 * Drives the home screen under Robolectric against a backend server started before each test. It
 * covers map markers for nearby offices, the shortcut buttons with and without a session, the
 * pending-complaint pager, and the personal panel with its bill and points lists. Each test opens
 * an activity through the shared helpers, sometimes after signing in, then waits for asynchronous
 * results such as marker counts, toasts or adapter counts before asserting. Results are read from
 * started intents, popups, adapters and the map's own state rather than from drawn pixels.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.hn2046.wqds_consumer.activity.BillActivity;
import com.hn2046.wqds_consumer.activity.CustomExampleActivity;
import com.hn2046.wqds_consumer.activity.CustomInfoActivity;
import com.hn2046.wqds_consumer.activity.CustomMessageActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.LoginActivity;
import com.hn2046.wqds_consumer.activity.LookCaseActivity;
import com.hn2046.wqds_consumer.activity.LookComplaintActivity;
import com.hn2046.wqds_consumer.activity.SettingActivity;
import com.hn2046.wqds_consumer.activity.TextComplaintActivity;
import com.hn2046.wqds_consumer.activity.UserInfoActivity;
import com.hn2046.wqds_consumer.activity.ZxingActivity;
import com.hn2046.wqds_consumer.constant.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.idleFor;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.signIn;
import static com.hn2046.wqds_consumer.TestSupport.started;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // Runs before each @Test, so the server is up before any activity is opened and starts
        // loading data.
        server = BackendServer.start();
    }

    /**
     * Looks up the MapView in the given activity and returns its map, which holds the markers,
     * info window and current map status that the tests inspect.
     */
    private static BaiduMap map(Activity home) {
        return ((MapView) home.findViewById(R.id.mapview)).getMap();
    }

    /**
     * Returns the popup most recently shown in the application, as Robolectric's application
     * shadow tracks it. It must be called right after the action that should show the popup,
     * because any earlier popup would otherwise be returned.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Markers appear for offices near the start position, and each office type has its own icon.
     * Tapping a marker shows an info window whose click opens a details popup. Moving the map
     * reloads the markers for the new area, and the my-location button recenters the map.
     */
    @Test
    public void officesNearThePositionShowOnTheMapWithTheirDetails() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        final BaiduMap map = map(home);
        // Markers load asynchronously, so the test waits until exactly three exist; reading them
        // earlier could see an empty list.
        waitFor(() -> map.getMarkers().size() == 3);
        List<Marker> markers = map.getMarkers();
        // Marker titles carry the office name, then a comma and a number; for the first marker
        // that number is 0.
        assertEquals("芙蓉区消费者权益服务站,0", markers.get(0).getTitle());
        // Each of the first three markers is expected to use the drawable for its office type, in
        // this order.
        assertEquals(R.drawable.shouquansuo, markers.get(0).icon.resourceId);
        assertEquals(R.drawable.xiezuosuo, markers.get(1).icon.resourceId);
        assertEquals(R.drawable.fuwusuo, markers.get(2).icon.resourceId);

        // performMarkerClick returns true when a listener handled the click, and that listener is
        // expected to show an info window whose view is a Button labelled with the office name.
        assertTrue(map.performMarkerClick(markers.get(1)));
        assertEquals("五一广场维权协作所", ((Button) map.getInfoWindow().bitmap.view).getText().toString());
        // Calling the info window listener directly stands for a tap. The window must then close
        // and the details popup must show the tv_orgname, tv_orgtype and tv_lawman fields.
        map.getInfoWindow().listener.onInfoWindowClick();
        assertNull(map.getInfoWindow());
        View details = latestPopup().getContentView();
        assertEquals("五一广场维权协作所", ((TextView) details.findViewById(R.id.tv_orgname)).getText().toString());
        assertEquals("协作所", ((TextView) details.findViewById(R.id.tv_orgtype)).getText().toString());
        assertEquals("刘芳", ((TextView) details.findViewById(R.id.tv_lawman)).getText().toString());

        // Moving the target to another point should reload the markers around it. Only one office
        // is expected there, so a count of 1 also shows that the three old markers were replaced.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(28.20909, 112.92228)).build()));
        waitFor(() -> map.getMarkers().size() == 1);
        assertEquals("岳麓区消费者服务所,0", map.getMarkers().get(0).getTitle());

        // The map moved to longitude 112.92228 above, and the button should bring it back to
        // 112.98228. The 1e-6 tolerance absorbs floating-point error while still telling apart two
        // points 0.06 degrees apart.
        click(home, R.id.iv_mylocation);
        waitFor(() -> Math.abs(map.getMapStatus().target.longitude - 112.98228) < 1e-6);
    }

    /**
     * Without a session, the four account-only shortcuts each show the sign-in toast and start
     * nothing. Info, examples and the avatar still open screens, and the avatar leads to the login
     * screen.
     */
    @Test
    public void shortcutsAskALoggedOutUserToSignIn() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        for (int id : new int[]{R.id.tv_saoyisao, R.id.tv_suyisu, R.id.rb_message, R.id.rb_complaint}) {
            click(home, id);
            waitForToast("请先登录");
            // A null from started means this click launched no screen.
            assertNull(started(home));
        }
        click(home, R.id.rb_info);
        assertEquals(CustomInfoActivity.class.getName(), started(home));
        click(home, R.id.rb_example);
        assertEquals(CustomExampleActivity.class.getName(), started(home));
        click(home, R.id.iv_pic);
        assertEquals(LoginActivity.class.getName(), started(home));
        // Logged out, the unread badge and the complaint pager stay hidden, and the logo reports
        // that there is nothing to handle instead of toggling the pager.
        assertEquals(View.GONE, home.findViewById(R.id.tv_msg_cnt).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.complaintViewpager).getVisibility());
        click(home, R.id.iv_logo);
        waitForToast("您暂时没有要处理的投诉哦~");
    }

    /**
     * Signed in, each shortcut opens its own screen. The two arrays must stay the same length and
     * line up index by index.
     */
    @Test
    public void shortcutsOpenTheirScreensWhenSignedInAndTheBadgeCountsUnread() throws Exception {
        signIn("zhangsan", "123456");
        HomeActivity home = open(HomeActivity.class);
        int[] ids = {R.id.tv_saoyisao, R.id.tv_suyisu, R.id.rb_message, R.id.rb_complaint, R.id.iv_pic};
        Class<?>[] screens = {ZxingActivity.class, TextComplaintActivity.class, CustomMessageActivity.class,
                LookComplaintActivity.class, UserInfoActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), started(home));
        }
        // The unread count loads asynchronously and the badge becomes visible only once it has
        // loaded; it is expected to read 2.
        waitFor(() -> home.findViewById(R.id.tv_msg_cnt).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.tv_msg_cnt));
    }

    /**
     * A fixed 360x640 dp screen gives the layout check below a known height. The test covers
     * showing, toggling, accepting and refusing pending items, then acts from a second home screen
     * that was opened before those decisions.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pendingComplaintsAreDecidedAndLeaveThePager() throws Exception {
        signIn("zhangsan", "123456");
        HomeActivity home = open(HomeActivity.class);
        final ViewPager pager = (ViewPager) home.findViewById(R.id.complaintViewpager);
        waitFor(() -> pager.getVisibility() == View.VISIBLE);
        // The signed-in account starts with two pending items, one per page.
        assertEquals(2, pager.getAdapter().getCount());
        // Lets layout settle so the child views have positions and heights before they are
        // measured.
        idleFor(100);
        int[] page = new int[2];
        int[] button = new int[2];
        pager.getLocationInWindow(page);
        pager.getChildAt(0).findViewById(R.id.tv_2).getLocationInWindow(button);
        // The refuse button's bottom edge must not pass the pager's bottom edge, so the button is
        // not clipped at this size. Both locations are window coordinates, and index 1 is y.
        assertTrue(button[1] + pager.getChildAt(0).findViewById(R.id.tv_2).getHeight() <= page[1] + pager.getHeight());
        // The logo toggles the pager: the first tap hides it and the second shows it again.
        click(home, R.id.iv_logo);
        assertEquals(View.GONE, pager.getVisibility());
        click(home, R.id.iv_logo);
        assertEquals(View.VISIBLE, pager.getVisibility());

        // This second home screen still holds both pending items. It is used at the end to act on
        // an item the first screen has already decided.
        HomeActivity stale = open(HomeActivity.class);
        waitFor(() -> ((ViewPager) stale.findViewById(R.id.complaintViewpager)).getVisibility() == View.VISIBLE);

        View first = pager.getChildAt(0);
        assertEquals("电热水壶漏水", ((TextView) first.findViewById(R.id.casename)).getText().toString());
        // Tapping the phone field starts an activity whose data is a tel: URI holding the contact
        // number.
        first.findViewById(R.id.mobile).performClick();
        assertEquals("tel:13807310001", shadowOf(home).getNextStartedActivity().getData().toString());
        // tv_1 is the accept action. Accepting removes the item, so the count drops from 2 to 1
        // and the remaining item becomes child 0.
        assertEquals("接受", ((TextView) first.findViewById(R.id.tv_1)).getText().toString());
        first.findViewById(R.id.tv_1).performClick();
        waitForToast("提交成功");
        assertEquals(1, pager.getAdapter().getCount());

        View second = pager.getChildAt(0);
        // tv_2 opens a popup of refusal reasons. Checking refuse_1 and confirming submits the
        // refusal, after which nothing is left pending and the pager hides.
        second.findViewById(R.id.tv_2).performClick();
        View refuse = latestPopup().getContentView();
        ((RadioButton) refuse.findViewById(R.id.refuse_1)).setChecked(true);
        refuse.findViewById(R.id.tv_ok).performClick();
        waitForToast("提交成功");
        assertEquals(View.GONE, pager.getVisibility());
        // The case timeline for c2 must record the refusal as its third step, with the chosen
        // reason shown as its type.
        Activity c2 = open(LookCaseActivity.class, new Intent().putExtra("caseId", "c2"));
        ListView steps = TestSupport.loadedList(c2, 3);
        assertEquals("换货方案待确认: 拒绝", TestSupport.rowText(steps, 2, R.id.tv_title));
        assertEquals("赔偿金额过低", TestSupport.rowText(steps, 2, R.id.tv_type));

        // A home screen opened after both decisions finds nothing pending. The 500 ms idle lets
        // its load finish, so the logo then shows the nothing-to-handle toast.
        HomeActivity later = open(HomeActivity.class);
        idleFor(500);
        click(later, R.id.iv_logo);
        waitForToast("您暂时没有要处理的投诉哦~");

        // The stale screen still shows the accepted item. Accepting it again yields the
        // already-handled-or-missing toast, and the stale adapter stays at 2 because a failed
        // submit removes nothing.
        ViewPager stalePager = (ViewPager) stale.findViewById(R.id.complaintViewpager);
        stalePager.getChildAt(0).findViewById(R.id.tv_1).performClick();
        waitForToast("该待办已处理或不存在");
        assertEquals(2, stalePager.getAdapter().getCount());
    }

    /**
     * Signed in, the panel shows the name, balance and points, and its entries open the profile
     * and settings. The bill and points entries open list screens that load different content, and
     * back closes the panel.
     */
    @Test
    public void myPanelShowsTheUserAndOpensStatements() throws Exception {
        signIn("zhangsan", "123456");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.iv_user);
        assertEquals("张三", text(home, R.id.tv_name));
        assertEquals("余额: 220.50 元", text(home, R.id.tv_money));
        assertEquals("积分: 80", text(home, R.id.tv_points));
        click(home, R.id.tv_userinfo);
        assertEquals(UserInfoActivity.class.getName(), started(home));
        click(home, R.id.tv_setting);
        assertEquals(SettingActivity.class.getName(), started(home));

        click(home, R.id.tv_bill);
        // follow returns the screen the last click started, here the bill list. It receives
        // Constants.KEY_BILL under the KEY extra.
        Activity bill = follow(home);
        assertEquals(Constants.KEY_BILL, bill.getIntent().getStringExtra("KEY"));
        final ListView list = (ListView) bill.findViewById(R.id.lv_bill_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Payments carry a minus sign and receipts none. tv_leave holds the balance after each
        // entry, and row 1's 220.50 matches the balance shown in the panel.
        View paid = list.getAdapter().getView(0, null, list);
        assertEquals("-30.00", ((TextView) paid.findViewById(R.id.tv_change)).getText().toString());
        assertEquals("芙蓉区消费者权益服务站", ((TextView) paid.findViewById(R.id.tv_last)).getText().toString());
        assertEquals("20.50", ((TextView) paid.findViewById(R.id.tv_leave)).getText().toString());
        View received = list.getAdapter().getView(1, null, list);
        assertEquals("200.00", ((TextView) received.findViewById(R.id.tv_change)).getText().toString());
        assertEquals("长沙某电器商行", ((TextView) received.findViewById(R.id.tv_last)).getText().toString());
        assertEquals("220.50", ((TextView) received.findViewById(R.id.tv_leave)).getText().toString());

        // The points screen is also found through lv_bill_list. Its second row grants 60 points
        // and leaves 80, which is the panel's total.
        click(home, R.id.tv_points_detail);
        Activity points = follow(home);
        assertEquals("积分明细", text(points, R.id.tv_title_creg));
        final ListView pointList = (ListView) points.findViewById(R.id.lv_bill_list);
        waitFor(() -> pointList.getAdapter() != null && pointList.getAdapter().getCount() == 2);
        View granted = pointList.getAdapter().getView(1, null, pointList);
        assertEquals("+60", ((TextView) granted.findViewById(R.id.tv_change)).getText().toString());
        assertEquals("80", ((TextView) granted.findViewById(R.id.tv_leave)).getText().toString());

        // After back, the panel's views are gone from the hierarchy, so looking up tv_bill returns
        // null.
        click(home, R.id.btn_back_creg);
        assertNull(home.findViewById(R.id.tv_bill));
    }

    /**
     * Logged out, the panel shows the not-signed-in name, and each account entry is refused with
     * the sign-in toast without starting a screen.
     */
    @Test
    public void myPanelAsksALoggedOutUserToSignIn() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.iv_user);
        assertEquals("未登录", text(home, R.id.tv_name));
        for (int id : new int[]{R.id.tv_bill, R.id.tv_points_detail, R.id.tv_userinfo}) {
            click(home, id);
            waitForToast("请先登录");
            assertNull(started(home));
        }
    }
}
