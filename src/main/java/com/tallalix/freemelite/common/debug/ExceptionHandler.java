/*
 * initalize installs one instance as the process-wide default handler and keeps whatever handler
 * was set before it. The instanceof check makes a second call do nothing, so the handler never
 * wraps itself. On an uncaught exception it logs the thread and the throwable, then passes both
 * on.
 */
package com.tallalix.freemelite.common.debug;

import android.app.Application;
import android.util.Log;

/**
 * Logs an uncaught exception with its thread before handing it to the handler that was in place.
 */
public final class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private final Thread.UncaughtExceptionHandler previous;

    private ExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static void initalize(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof ExceptionHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(current));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(TAG, "uncaught exception in thread " + t.getName(), e);
        if (previous != null) {
            // Forwarding keeps the earlier handler's behaviour; when there was none, only the log
            // line is written.
            previous.uncaughtException(t, e);
        }
    }
}
