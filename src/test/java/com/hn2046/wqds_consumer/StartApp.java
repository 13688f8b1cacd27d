/*
 * Runs the app's launch path under Robolectric as one real start on a phone would, and prints the
 * text of each screen it reaches. start() first loads the "config" and "data" preferences from
 * target/app-state.json. It then builds SplashActivity and opens whatever activity the splash
 * started through show(). If that activity is the guide, it also pages to the guide's last page
 * and taps the button there. At the end it writes both preference files back to the JSON file, so
 * the next run begins where this one stopped. show() collects visible texts with the recursive
 * texts() walk, and adds any alert dialog that is showing.
 */
package com.hn2046.wqds_consumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hn2046.wqds_consumer.activity.GuidActivity;
import com.hn2046.wqds_consumer.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: starts the backend stand-in and the app from its launcher under
 * Robolectric, as a phone would, and prints the screen it reaches. The app's preferences are kept in target/app-state.json
 * between starts, as a phone keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Relative to the working directory; it is read at the start of start() when it exists and
     * rewritten at the end.
     */
    private static final File STATE = new File("target/app-state.json");
    /**
     * Only these two preference files are restored and saved; keys in any other file do not
     * survive between runs.
     */
    private static final String[] PREFS = {"config", "data"};

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Without the file the state is empty, so the first run starts with empty preferences.
        Map<String, Map<String, Object>> state = STATE.exists()
                ? new Gson().<Map<String, Map<String, Object>>>fromJson(new String(Files.readAllBytes(STATE.toPath()),
                StandardCharsets.UTF_8), new TypeToken<Map<String, Map<String, Object>>>() {}.getType())
                : new HashMap<String, Map<String, Object>>();
        for (String name : PREFS) {
            SharedPreferences.Editor editor = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            // A file that is missing from the saved state gets no values here.
            Map<String, Object> values = state.containsKey(name) ? state.get(name) : new HashMap<String, Object>();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                // Only Booleans keep their type; any other value is stored as a string, and Gson
                // reads JSON numbers as Double, so a saved 3 comes back as "3.0".
                if (e.getValue() instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) e.getValue());
                } else {
                    editor.putString(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            // commit() writes synchronously, so the values are in place before SplashActivity
            // reads them.
            editor.commit();
        }

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's started intent is only recorded by the shadow, not launched, so show() has
        // to build the next screen itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity activity = show(next);
        if (activity instanceof GuidActivity) {
            System.out.println("(first start: the user pages to the guide's last page and taps its button)");
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2, false);
            activity.findViewById(R.id.next).performClick();
            show(shadowOf(activity).getNextStartedActivity());
        }

        for (String name : PREFS) {
            // getAll() returns what the app stored during this run and replaces the loaded map for
            // each file.
            state.put(name, new HashMap<String, Object>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        }
        Files.write(STATE.toPath(), new Gson().toJson(state).getBytes(StandardCharsets.UTF_8));
    }

    private static Activity show(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Building with the intent gives the screen the extras that the previous screen put in it.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the main looper for two seconds of real time, so server answers can arrive and
        // update the views before their texts are read.
        TestSupport.idleFor(2000);
        StringBuilder out = new StringBuilder("\n=== screen: " + screen.getSimpleName() + " ===\n");
        texts(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is checked, and it is printed only while it is still
        // showing.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("--- dialog: ").append(shadowOf(dialog).getTitle()).append(" ---\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out);
        return activity;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped together with all of its children, so GONE or INVISIBLE texts
        // never print.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their non-empty texts print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
