/*
 * Each message goes to logcat first. show then, only while a node is set, posts the line to the UI
 * thread, since LogTextView.appendLine must run there. setLogNode(null) stops the mirroring.
 */
package com.tallalix.freemelite.common.debug;

import android.util.Log;

import com.tallalix.freemelite.common.AsyncHandler;

/**
 * Logs to logcat and, while a LogTextView is set as the log node, also shows each line there.
 */
public final class LogNodeUtil {
    /**
     * volatile so that a node set or cleared on one thread is seen by loggers on other threads.
     */
    private static volatile LogTextView logNode;

    private LogNodeUtil() {
    }

    public static void setLogNode(LogTextView node) {
        logNode = node;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        show(tag + ": " + msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        show(tag + ": " + msg + " " + tr);
    }

    private static void show(final String line) {
        if (logNode == null) {
            return;
        }
        AsyncHandler.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The field is read again when the runnable runs, because it may have been cleared
                // after posting. The local copy avoids appending to null.
                LogTextView node = logNode;
                if (node != null) {
                    node.appendLine(line);
                }
            }
        });
    }
}
