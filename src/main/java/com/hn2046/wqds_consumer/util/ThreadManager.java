/*
 * Lazily creates one shared pool of three threads; because the getter is synchronized, concurrent
 * first calls still create only one pool.
 */
package com.hn2046.wqds_consumer.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {

    private static ExecutorService sSmallPool;

    /**
     * A small pool for short background work.
     */
    public static synchronized ExecutorService getSmalllPool() {
        if (sSmallPool == null) {
            sSmallPool = Executors.newFixedThreadPool(3);
        }
        return sSmallPool;
    }
}
