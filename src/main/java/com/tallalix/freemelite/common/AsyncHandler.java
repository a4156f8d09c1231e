/*
 * Runs Runnables one at a time on a single static HandlerThread started at class load, and sends
 * UI work to the main looper. Tasks from post and postDelayed share one queue, so a slow task
 * delays all later ones. removeTask drops pending ones. Every public method first lets a loaded
 * Robust patch take over the call.
 */
package com.tallalix.freemelite.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Runs tasks one after another on a single shared background thread, and hands UI work to the
 * main thread.
 */
public final class AsyncHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final HandlerThread workerThread = new HandlerThread("Common-AsyncHandler");

    static {
        // This must run before workerHandler's initializer, because getLooper needs a started
        // thread; static initializers run in source order.
        workerThread.start();
    }

    private final static Handler workerHandler = new Handler(workerThread.getLooper());

    private final static Thread mainThread = Looper.getMainLooper().getThread();

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    private AsyncHandler() {
    }

    public static void post(Runnable run) {
        if (PatchProxy.proxy(new Object[]{run}, null, changeQuickRedirect, true, 1190, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        workerHandler.post(run);
    }

    public static boolean postDelayed(Runnable run, long delayMillis) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{run, new Long(delayMillis)}, null, changeQuickRedirect, true, 1191, new Class[]{Runnable.class, Long.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returns false when the message could not be queued, for example when the looper is
        // quitting.
        return workerHandler.postDelayed(run, delayMillis);
    }

    public static void removeTask(Runnable run) {
        if (PatchProxy.proxy(new Object[]{run}, null, changeQuickRedirect, true, 1193, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        workerHandler.removeCallbacks(run);
    }

    public static void runOnUiThread(Runnable run) {
        if (PatchProxy.proxy(new Object[]{run}, null, changeQuickRedirect, true, 1192, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Off the main thread the task is queued and runs later. On it, the task runs
        // synchronously before this method returns.
        if (Thread.currentThread() != mainThread) {
            mainHandler.post(run);
        } else {
            run.run();
        }
    }
}
