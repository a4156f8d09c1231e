/*
 * Runs tasks either on the main thread, through a Handler bound to the main Looper, or on one
 * shared background executor that the static initializer picks once. On API 11 and later that
 * executor is a bounded thread pool. On older platforms the code reads AsyncTask's private static
 * executor by reflection, and builds its own pool only if that lookup throws. Null tasks are
 * ignored, and neither method reports failure.
 */
package com.fenvezo.polyunion.util;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AsyncRunner {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and at most 9 threads.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Executor executor;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The pool grows past its core size only once the 256-slot queue is full; beyond the
            // maximum, DiscardPolicy drops new tasks without throwing.
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256), new ThreadPoolExecutor.DiscardPolicy());
        } else {
            // older platforms: reuse AsyncTask's executor, fall back to an own pool
            try {
                Field field = AsyncTask.class.getDeclaredField("sExecutor");
                field.setAccessible(true);
                executor = (Executor) field.get(null);
            } catch (Exception e) {
                // Here DiscardOldestPolicy evicts the oldest queued task to admit the new one.
                executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
        }
    }

    public static void postToMainThread(Runnable runnable) {
        if (runnable != null && mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    public static void executeInBackground(Runnable task) {
        if (task != null && executor != null) {
            try {
                // A RejectedExecutionException is swallowed, so a rejected task is simply not run.
                executor.execute(task);
            } catch (RejectedExecutionException e) {
            }
        }
    }
}
