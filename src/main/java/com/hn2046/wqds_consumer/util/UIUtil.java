/*
 * Static helpers built on a context that is held statically: reading this app's package version,
 * posting work to the main thread, and dimming or restoring an activity's window.
 */
package com.hn2046.wqds_consumer.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

public class UIUtil {

    /**
     * The application context, set when the application starts.
     */
    public static Context mContext;

    /**
     * Looks up this app's own package. The checked NameNotFoundException is rethrown as an
     * unchecked IllegalStateException, so the version getters need no try block.
     */
    private static PackageInfo packageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /**
     * Runs the task on the main thread after the delay in milliseconds.
     */
    public static void postDelay(Runnable task, long delay) {
        // A Handler bound to the main looper lets this be called from any thread, while the task
        // always runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(task, delay);
    }

    public static void windowDark(Activity activity) {
        setAlpha(activity, 0.5f);
    }

    public static void windowLight(Activity activity) {
        setAlpha(activity, 1f);
    }

    /**
     * The window attributes are changed and then set back, because changing the alpha alone has no
     * effect until setAttributes is called. An alpha of 0.5 dims the window and an alpha of 1
     * restores it.
     */
    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
