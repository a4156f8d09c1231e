/*
 * Runs background tasks on one shared executor, chosen once in a static initializer. Newer
 * platforms get a bounded thread pool. Older ones reuse AsyncTask's internal executor through
 * reflection, with a similar pool as the fallback. Callers only submit through execute, and tasks
 * the executor cannot take are dropped without notice.
 */
package com.fenvezo.union.core;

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

/**
 * 线程池执行器
 */
public final class TaskExecutor
{

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 CPUs this gives 5 core threads and at most 9 threads.
     */
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static Executor executor;

    static {
        new Handler(Looper.getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // ThreadPoolExecutor adds threads beyond the core count only once the 256-slot queue
            // is full. Past that, DiscardPolicy drops the new task silently, and idle extra
            // threads exit after 10 seconds.
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256),
                    new ThreadPoolExecutor.DiscardPolicy());
        } else {
            try {
                // The private AsyncTask field is read by name. Any failure, such as the field
                // being absent, falls through to building a local pool.
                Field sExecutorField= AsyncTask.class.getDeclaredField("sExecutor");
                sExecutorField.setAccessible(true);
                executor=(Executor)sExecutorField.get(null);
            } catch (Exception e) {
                // This fallback uses DiscardOldestPolicy, so under overload it drops the oldest
                // queued task instead of the newest.
                executor=new ThreadPoolExecutor(corePoolSize, maxPoolSize, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }
        }
    }

    /**
     * A null task, or a missing executor, is ignored. A RejectedExecutionException is swallowed,
     * so callers never learn whether the task will run.
     */
    public static void execute(Runnable task)
    {
        if (task != null && executor != null)
        {
            try
            {
                executor.execute(task);
            }
            catch (RejectedExecutionException e)
            {
                // ignore
            }
        }
    }
}
