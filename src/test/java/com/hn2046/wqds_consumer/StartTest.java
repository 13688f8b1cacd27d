/*
 * Checks the start path and the picture screen under Robolectric, using TestSupport.started to
 * read which activity a screen launched. The splash opens the guide until the config flag
 * NEED_GUID is false, and opens home after that. Opening home sets the flag to false. On the
 * guide, the next button is GONE at first and VISIBLE on page 2. There, tapping it or swiping left
 * by at least a quarter of the screen width opens home. guideOnLastPage() and swipeLeft() prepare
 * those two guide tests.
 */
package com.hn2046.wqds_consumer;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.hn2046.wqds_consumer.activity.GuidActivity;
import com.hn2046.wqds_consumer.activity.HomeActivity;
import com.hn2046.wqds_consumer.activity.PictureActivity;
import com.hn2046.wqds_consumer.activity.SplashActivity;
import com.hn2046.wqds_consumer.constant.Config;
import com.hn2046.wqds_consumer.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.hn2046.wqds_consumer.TestSupport.started;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensGuideFirstThenHome() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuidActivity.class.getName(), started(first));
        // The splash finishes itself after starting the guide.
        assertTrue(first.isFinishing());

        // Robolectric keeps preferences within a test, so the second splash built below reads this
        // false.
        SpUtil.putBoolean("config", Config.NEED_GUID, false);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), started(second));
    }

    @Test
    public void homeClearsTheGuideFlag() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The default is true, so this passes only if home actually stored false.
        assertEquals(false, SpUtil.getBoolean("config", Config.NEED_GUID, true));
    }

    private GuidActivity guideOnLastPage() {
        GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Checked before paging: the button starts out GONE.
        assertEquals(View.GONE, guide.findViewById(R.id.next).getVisibility());
        // With smoothScroll false the page changes at once, with no animation left to run.
        pager.setCurrentItem(2, false);
        return guide;
    }

    private void swipeLeft(GuidActivity guide, float distance) {
        View pager = guide.findViewById(R.id.viewpager);
        long t = SystemClock.uptimeMillis();
        // A down and an up 100 ms apart on the same row, the up being distance pixels further
        // left, with no MOVE events between them.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 400 - distance, 300, 0));
    }

    @Test
    public void guideLastPageStartButtonOpensHome() {
        GuidActivity guide = guideOnLastPage();
        View next = guide.findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(HomeActivity.class.getName(), started(guide));
    }

    @Test
    public void guideLastPageQuarterLeftSwipeOpensHomeAndShorterDoesNot() {
        GuidActivity guide = guideOnLastPage();
        // Integer division: on a 480-pixel-wide screen, quarter is 120, so a 119-pixel swipe must
        // start nothing and a 120-pixel swipe must open home.
        int quarter = guide.getResources().getDisplayMetrics().widthPixels / 4;
        swipeLeft(guide, quarter - 1);
        // started() takes the next started intent from the shadow, so null here means the short
        // swipe launched nothing.
        assertNull(started(guide));
        swipeLeft(guide, quarter);
        assertEquals(HomeActivity.class.getName(), started(guide));
    }

    @Test
    public void pictureShowsLocalFileAndTapCloses() throws Exception {
        // The picture is written to the app's cache directory and passed with isUrl false, so the
        // screen loads it as a local file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4×4 PNG is enough for the screen to decode an image.
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureActivity.class)
                .putExtra("fileName", file.getAbsolutePath()).putExtra("isUrl", false);
        PictureActivity picture = Robolectric.buildActivity(PictureActivity.class, intent).setup().get();
        picture.findViewById(R.id.iv_bigpic).performClick();
        assertTrue(picture.isFinishing());
    }
}
