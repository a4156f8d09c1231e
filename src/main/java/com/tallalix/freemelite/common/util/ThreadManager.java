/*
 * Builds one process-wide fixed thread pool on the first getThreadManager call and hands the same
 * pool to every caller through getFixedThreadPool.
 */
package com.tallalix.freemelite.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool of worker threads for the program's background jobs.
 */
public final class ThreadManager {
    /**
     * volatile is what makes the double-checked locking in getThreadManager work, because no
     * thread can see a half-built instance.
     */
    private static volatile ThreadManager sInstance;
    private final ExecutorService fixedThreadPool;

    private ThreadManager() {
        // Clamps the core count to the range 2 to 4: one core gives 2 threads, three cores give 3,
        // eight cores give 4.
        int n = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        fixedThreadPool = Executors.newFixedThreadPool(n);
    }

    public static ThreadManager getThreadManager() {
        if (sInstance == null) {
            synchronized (ThreadManager.class) {
                if (sInstance == null) {
                    sInstance = new ThreadManager();
                }
            }
        }
        return sInstance;
    }

    public ExecutorService getFixedThreadPool() {
        return fixedThreadPool;
    }
}
