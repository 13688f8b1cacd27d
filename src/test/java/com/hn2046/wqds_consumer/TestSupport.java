package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hn2046.wqds_consumer.activity.LoginActivity;
import com.hn2046.wqds_consumer.util.SpUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives screens as a user would, and runs the main looper while answers from the server arrive.
 */
public class TestSupport {

    public interface Condition {
        boolean met();
    }

    /** Runs the main thread's work until the condition holds, for 5 s at most. */
    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main thread's work for the given real time. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the given time pass on the main thread's clock. */
    public static void pass(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void waitForToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The next wait needs a new toast, even one with the same text.
        ShadowToast.reset();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that the activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The screen's list, once it holds the given number of rows. */
    public static ListView loadedList(Activity screen, final int count) throws InterruptedException {
        final ListView list = (ListView) screen.findViewById(R.id.lv_list);
        waitFor(new Condition() {
            @Override
            public boolean met() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        return list;
    }

    public static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** A page of the server, as the WebView would load it with the saved session. */
    public static String fetch(String url) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .header("Cookie", "JSESSIONID=" + SpUtil.getString("config", "sessionid", "")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Puts the interceptor before the app's others, for the rest of this test. */
    private static void intercept(Interceptor interceptor) {
        OkHttpClient.Builder client = OkHttpUtils.getInstance().getOkHttpClient().newBuilder();
        client.interceptors().add(0, interceptor);
        new OkHttpUtils(client.build());
    }

    /** From now on the server's answer at the path is the given body. */
    public static void answer(final String path, final String body) {
        intercept(chain -> !chain.request().url().encodedPath().equals(path) ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                .message("OK").body(ResponseBody.create(null, body)).build());
    }

    /** Holds back the answers at the path until the returned latch is counted down. */
    public static CountDownLatch holdAnswers(final String path) {
        final CountDownLatch release = new CountDownLatch(1);
        intercept(chain -> {
            if (chain.request().url().encodedPath().equals(path)) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
            }
            return chain.proceed(chain.request());
        });
        return release;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in through the login screen, as the user would. */
    public static void signIn(String userName, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_username, userName);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitForToast("登录成功!");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
