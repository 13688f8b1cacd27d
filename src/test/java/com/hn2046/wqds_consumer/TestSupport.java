package com.hn2046.wqds_consumer;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper while answers from the network arrive.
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
                throw new AssertionError("timed out");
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
}
