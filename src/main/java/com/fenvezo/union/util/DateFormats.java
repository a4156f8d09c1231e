/*
 * A single shared instance runs the write loop. The static active flag lets only one loop run at a
 * time. The idle flag tells callers when it is waiting, and interrupt() reaches the thread that
 * run() recorded.
 */
package com.fenvezo.union.util;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Writes the ReportManager queue into the ad log file, one record a line (the ad views name it
 * DateFormats; InterstitialAdView2 and VideoAd reach it as LogWriteTask and LogWriteRunnable). Run
 * on a pool thread; it waits for records until interrupt() stops it (callers interrupt it once it
 * is idle and the queue is empty).
 */
public final class DateFormats implements Runnable {
    private static DateFormats instance;
    /**
     * Static and set under the class lock, so a second run() on any thread returns at once.
     */
    private static volatile boolean active;

    private final Context context;
    private volatile Thread thread;
    /**
     * Starts true so a writer that never ran counts as idle.
     */
    private volatile boolean idle = true;

    private DateFormats(Context context) {
        // Holds the application context, so the singleton does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static synchronized DateFormats getInstance(Context context) {
        if (instance == null) {
            instance = new DateFormats(context);
        }
        return instance;
    }

    /** The same writer, in the form InterstitialAdView calls. */
    public static DateFormats getWriteRunnable(Context context) {
        return getInstance(context);
    }

    /** True while a writer is running. */
    public static boolean isActive() {
        return active;
    }

    /** True while the writer waits for a record (or is not running). */
    public boolean isIdle() {
        return idle;
    }

    /** isIdle() in the forms NativeVideoLoader, NativeBannerView and InterstitialAdView call. */
    public boolean isEmpty() {
        return isIdle();
    }

    public boolean isRunning() {
        return isIdle();
    }

    public boolean isAlive() {
        return isIdle();
    }

    public void interrupt() {
        Thread t = thread;
        if (t != null) {
            t.interrupt();
        }
    }

    @Override
    public void run() {
        synchronized (DateFormats.class) {
            if (active) {
                return;
            }
            active = true;
        }
        // Recorded so interrupt() can reach this thread; it stays null until run() starts.
        thread = Thread.currentThread();
        ReportManager queue = ReportManager.getInstance();
        try {
            while (!Thread.currentThread().isInterrupted()) {
                idle = true;
                // Waits at most one second, so the interrupt flag is checked again even when no
                // records arrive.
                String record = queue.queue.poll(1, TimeUnit.SECONDS);
                if (record == null) {
                    continue;
                }
                // Cleared only while a record is being written.
                idle = false;
                write(record);
            }
        } catch (InterruptedException e) {
            // stopped by interrupt()
        } finally {
            // Resets the shared state so a later run() can start again.
            idle = true;
            thread = null;
            active = false;
        }
    }

    void write(String record) {
        File file = AdCacheFiles.getReqResLogFile(context);
        // Append mode adds each record to the end of the file.
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(record);
            out.write('\n');
        } catch (IOException e) {
            // The failed record is logged and dropped; the loop goes on.
            AdLog.logException(e);
        }
    }
}
