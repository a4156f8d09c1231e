/*
 * Every public method sends its message through one of the two write methods with a fixed level:
 * verbose, debug, info, warn or error. The tag is FENVEZO_UNION, or that tag plus an underscore
 * and a suffix. The gate reads AdView.logSwitch and LogConfig.logLevel on every call, so changing
 * either takes effect at once. A Throwable is written as its stack trace text.
 */
package com.fenvezo.union.util;

import android.util.Log;

import com.fenvezo.union.AdView;

import java.util.Arrays;

/**
 * Logcat writer of the ad SDK under the tag FENVEZO_UNION. Nothing is written unless
 * AdView.setLogSwitch(true) was called and the level reaches LogConfig.logLevel. The request and
 * response log file is written by DateFormats from the ReportManager queue.
 */
public final class AdLog {
    static final String TAG = "FENVEZO_UNION";

    private AdLog() {
    }

    static boolean enabled(int level) {
        // Android levels rise from VERBOSE to ERROR, so with logLevel at Log.WARN only warn and
        // error calls are written.
        return AdView.logSwitch && level >= LogConfig.logLevel;
    }

    static void write(int level, String tag, String msg) {
        if (enabled(level)) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.println(level, tag, String.valueOf(msg));
        }
    }

    static void write(int level, Throwable e) {
        // A null throwable writes nothing.
        if (enabled(level) && e != null) {
            Log.println(level, TAG, Log.getStackTraceString(e));
        }
    }

    public static void verbose(String msg) { write(Log.VERBOSE, TAG, msg); }
    public static void trace(String msg) { write(Log.VERBOSE, TAG, msg); }
    public static void L(String msg) { write(Log.VERBOSE, TAG, msg); }
    public static void N(String msg) { write(Log.VERBOSE, TAG, msg); }
    public static void logVideo(String msg) { write(Log.VERBOSE, TAG, msg); }

    public static void debug(String msg) { write(Log.DEBUG, TAG, msg); }
    public static void log(String msg) { write(Log.DEBUG, TAG, msg); }
    public static void logDebug(String msg) { write(Log.DEBUG, TAG, msg); }
    public static void logDownload(String msg) { write(Log.DEBUG, TAG, msg); }

    public static void debugValues(String msg, Object... values) {
        // Example: debugValues("size", 3, 4) writes "size [3, 4]".
        write(Log.DEBUG, TAG, msg + " " + Arrays.toString(values));
    }

    public static void info(String msg) { write(Log.INFO, TAG, msg); }
    public static void logInfo(String msg) { write(Log.INFO, TAG, msg); }
    public static void logNotice(String msg) { write(Log.INFO, TAG, msg); }

    /**
     * Example: logWithTag("net", m) writes m at info level under FENVEZO_UNION_net.
     */
    public static void logWithTag(String tag, String msg) { write(Log.INFO, TAG + "_" + tag, msg); }

    public static void warn(String msg) { write(Log.WARN, TAG, msg); }
    public static void warn(Throwable e) { write(Log.WARN, e); }
    public static void logWarn(String msg) { write(Log.WARN, TAG, msg); }

    public static void error(String msg) { write(Log.ERROR, TAG, msg); }
    public static void error(Throwable e) { write(Log.ERROR, e); }
    public static void error(String tag, String msg) { write(Log.ERROR, TAG + "_" + tag, msg); }
    public static void logError(String msg) { write(Log.ERROR, TAG, msg); }
    public static void logError(Throwable e) { write(Log.ERROR, e); }

    /**
     * Writes two separate entries, the message and then the stack trace, and each passes the gate
     * on its own.
     */
    public static void logError(String msg, Throwable e) {
        write(Log.ERROR, TAG, msg);
        write(Log.ERROR, e);
    }

    public static void logException(Throwable e) { write(Log.ERROR, e); }
    public static void logFailure(Throwable e) { write(Log.ERROR, e); }
    public static void printException(Throwable e) { write(Log.ERROR, e); }
    public static void logStackTrace(Throwable e) { write(Log.ERROR, e); }
}
