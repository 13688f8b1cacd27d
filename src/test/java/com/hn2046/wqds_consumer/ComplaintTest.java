/*
 * Robolectric tests of the complaint features, each run after a password login against a freshly
 * started BackendServer. They cover filing a complaint with an area picked on wheels and uploading
 * a picture, following a case to its steps, protect book and papers with a picture download,
 * replacing a cached area list that holds no areas, and barcode scanning.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hn2046.wqds_consumer.activity.AntifakeDocActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.LookCaseActivity;
import com.hn2046.wqds_consumer.activity.LookComplaintActivity;
import com.hn2046.wqds_consumer.activity.LookDocActivity;
import com.hn2046.wqds_consumer.activity.PictureActivity;
import com.hn2046.wqds_consumer.activity.TextComplaintActivity;
import com.hn2046.wqds_consumer.activity.UploadActivity;
import com.hn2046.wqds_consumer.activity.ZxingActivity;
import com.hn2046.wqds_consumer.constant.Constants;
import com.hn2046.wqds_consumer.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static com.hn2046.wqds_consumer.TestSupport.click;
import static com.hn2046.wqds_consumer.TestSupport.fetch;
import static com.hn2046.wqds_consumer.TestSupport.follow;
import static com.hn2046.wqds_consumer.TestSupport.loadedList;
import static com.hn2046.wqds_consumer.TestSupport.open;
import static com.hn2046.wqds_consumer.TestSupport.rowText;
import static com.hn2046.wqds_consumer.TestSupport.signIn;
import static com.hn2046.wqds_consumer.TestSupport.text;
import static com.hn2046.wqds_consumer.TestSupport.type;
import static com.hn2046.wqds_consumer.TestSupport.waitFor;
import static com.hn2046.wqds_consumer.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    /**
     * Every test needs a logged-in session, so the server starts and the test user signs in before
     * each one.
     */
    @Before
    public void signInToTheServer() throws Exception {
        BackendServer.start();
        signIn("zhangsan", "123456");
    }

    /** A finger dragging the view upwards by the given distance. */
    private static void dragUp(View view, float distance) {
        // Sends down, move and up at x 10, moving from y 200 to 200 minus the distance; a positive
        // distance means an upward drag, which WheelView turns into forward rows.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 - distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 - distance, 0));
    }

    @Test
    public void fileAComplaintAndUploadItsEvidence() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.tv_suyisu);
        final Activity form = follow(home);
        // The form checks its fields in a fixed order: merchant, then area, then content. Each
        // submit is refused with a message about the first field that is missing.
        click(form, R.id.btn_submit);
        waitForToast("请填写投诉商家");
        type(form, R.id.et_merchant, "长沙某家具店");
        click(form, R.id.btn_submit);
        waitForToast("请选择所在地区");

        click(form, R.id.tv_area);
        assertEquals(View.VISIBLE, form.findViewById(R.id.selector).getVisibility());
        // The drag distances are computed from the wheel's height, so the test waits until layout
        // has given it a height.
        waitFor(() -> form.findViewById(R.id.id_one).getHeight() > 0);
        // height / 7 is one row when the wheel is measured at seven rows. Dragging 1.2 rows gives
        // 1.2 in WheelView's row calculation, which truncates to one step and leaves some margin
        // if the height is not an exact multiple.
        final View province = form.findViewById(R.id.id_one);
        // The wheels start on their middle items; one row up moves the province on.
        dragUp(province, province.getHeight() / 7f * 1.2f);
        // 珠海市, one row below 深圳市, has no districts: the area sent is the city's own id.
        dragUp(form.findViewById(R.id.id_two), province.getHeight() / 7f * 1.2f);
        click(form, R.id.btn_confirm);
        assertEquals("广东省 珠海市", text(form, R.id.tv_area));
        // The view's tag holds the chosen area's id, and that id is what the complaint sends.
        assertEquals("440400", form.findViewById(R.id.tv_area).getTag());
        // Confirming closes the wheels.
        assertEquals(View.GONE, form.findViewById(R.id.selector).getVisibility());
        click(form, R.id.btn_submit);
        waitForToast("请填写投诉内容");

        type(form, R.id.et_content, "新买的沙发一周就塌陷");
        click(form, R.id.btn_submit);
        waitForToast("提交成功");
        // A successful submit opens the upload screen with the new case's id as an extra.
        Activity upload = follow(form);
        assertTrue(upload instanceof UploadActivity);
        String caseId = upload.getIntent().getStringExtra("caseId");

        // An upload with no picture is refused.
        click(upload, R.id.btn_upload);
        waitForToast("请先添加图片");
        click(upload, R.id.btn_pick);
        // The pick button starts an image chooser for a result; the test answers that request
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Writes a real 8 by 8 PNG into the cache, so that the file URI returned to the screen
        // points to a readable image.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sofa.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ListView list = (ListView) upload.findViewById(R.id.lv_list);
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the row previews the local file: the preview is not a URL, and its path names a
        // file that exists.
        list.performItemClick(list, 0, 0);
        Intent preview = shadowOf(upload).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), preview.getComponent().getClassName());
        assertFalse(preview.getBooleanExtra("isUrl", true));
        assertTrue(new File(preview.getStringExtra("fileName")).isFile());
        // Clears earlier dialogs, so that the null check covers only what the long click on a
        // local picture opens.
        ShadowDialog.reset();
        open(PictureActivity.class, preview).findViewById(R.id.iv_bigpic).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        // A successful upload finishes the screen, and the case's papers list then holds the one
        // uploaded picture.
        click(upload, R.id.btn_upload);
        waitForToast("上传成功");
        assertTrue(upload.isFinishing());
        Activity papers = open(LookDocActivity.class, new Intent().putExtra("caseId", caseId));
        loadedList(papers, 1);
    }

    @Test
    public void followACaseItsStepsPapersAndProtectBook() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        // The complaint tab lists the user's two cases. The first row opens the case detail, whose
        // third step shows the outcome.
        click(home, R.id.rb_complaint);
        Activity cases = follow(home);
        assertTrue(cases instanceof LookComplaintActivity);
        ListView list = loadedList(cases, 2);
        assertEquals("电热水壶漏水", rowText(list, 0, R.id.tv_title));
        list.performItemClick(list, 0, 0);
        Activity detail = follow(cases);
        ListView steps = loadedList(detail, 3);
        assertEquals("退还货款并赔偿200元", rowText(steps, 2, R.id.tv_type));

        click(detail, R.id.tv_protectbook);
        Activity book = follow(detail);
        // The protect book page is loaded from the base URL with the case id as a query parameter,
        // and the same URL fetched directly returns the merchant's name.
        String url = shadowOf((WebView) book.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(Constants.URL.BASEURL + "/f/protectbook.html?caseId=c1", url);
        assertTrue(fetch(url).contains("被投诉商家: 长沙某电器商行"));

        click(detail, R.id.tv_papers);
        Activity papers = follow(detail);
        ListView docs = loadedList(papers, 1);
        docs.performItemClick(docs, 0, 0);
        // A paper opens as a picture given by URL, and isUrl is true so the picture screen loads
        // it remotely.
        Intent big = shadowOf(papers).getNextStartedActivity();
        assertEquals(Constants.URL.BASEURL + "/static/papers/c1-1.png", big.getStringExtra("fileName"));
        assertTrue(big.getBooleanExtra("isUrl", false));

        // Mounted external storage is set so that saving the picture can go ahead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PictureActivity picture = open(PictureActivity.class, big);
        picture.findViewById(R.id.iv_bigpic).performLongClick();
        // The long click opens a confirm dialog, which may appear only after the picture has
        // loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("下载完成!");
        // The download lands as one non-empty file in the wqds folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "wqds").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aKeptAreaAnswerWithoutAreasIsDroppedAndFetchedAgain() throws Exception {
        SpUtil.putString("data", "address", "{\"status\":0,\"msg\":\"请稍后再试\"}");
        open(TextComplaintActivity.class);
        // The first opening overwrites the cached value with an empty string; the null default
        // proves the key was rewritten, not removed.
        assertEquals("", SpUtil.getString("data", "address", null));

        Activity form = open(TextComplaintActivity.class);
        // The second opening fetches the list again and caches the answer.
        waitFor(() -> !SpUtil.getString("data", "address", "").isEmpty());
        click(form, R.id.tv_area);
        // Confirming without dragging takes the item each wheel starts on.
        click(form, R.id.btn_confirm);
        assertEquals("湖北省 宜昌市 伍家岗区", text(form, R.id.tv_area));
    }

    @Test
    public void anUnknownCaseIsRefused() throws Exception {
        Activity detail = open(LookCaseActivity.class, new Intent().putExtra("caseId", "c9"));
        waitForToast("案件不存在");
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_list)).getCount());
    }

    @Test
    public void scanAProductAndOpenItsAntiFakeDocument() throws Exception {
        ZxingActivity scan = open(ZxingActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        waitFor(() -> text(scan, R.id.tv_name).length() > 0);
        assertEquals("不锈钢电热水壶", text(scan, R.id.tv_name));
        assertEquals("品牌: 安心", text(scan, R.id.tv_brand));
        click(scan, R.id.tv_antifake);
        Activity doc = follow(scan);
        assertTrue(doc instanceof AntifakeDocActivity);
        String url = shadowOf((WebView) doc.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page opened from the anti-fake link is fetched directly and checked for its content.
        assertTrue(fetch(url).contains("激光防伪码"));
    }

    @Test
    public void anUnknownBarcodeShowsTheServersMessageAndACancelledScanCloses() throws Exception {
        ZxingActivity scan = open(ZxingActivity.class);
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "123"));
        waitForToast("未查询到该商品信息");
        assertEquals(View.GONE, scan.findViewById(R.id.tv_antifake).getVisibility());

        ZxingActivity cancelled = open(ZxingActivity.class);
        request = shadowOf(cancelled).getNextStartedActivityForResult();
        // A null data intent is what a cancelled scan returns, and the screen must close even with
        // it.
        shadowOf(cancelled).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
    }
}
