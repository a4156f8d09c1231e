/*
 * Wraps android.util.Log so every line is tagged "up/" plus LOG_APP and prefixed with the caller's
 * file, line and method. The varargs methods take the tag first and the message second, ignore
 * further arguments and use empty strings when one is absent.
 */
package com.tallalix.updateself.helper;

import android.util.Log;

public final class Logcat {
    public static String LOG_APP = "updateSelfsdk";
    public static final int ASSERT = 7;
    public static final int DEBUG = 3;
    public static final int ERROR = 6;
    public static final int INFO = 4;
    private static final boolean LOGGABLE = true;
    private static final int PRIORITY = 2;
    public static final int VERBOSE = 2;
    public static final int WARN = 5;
    private static final String APP_TAG = "up";

    private Logcat() {
    }

    public static void d(final String... msg) {
        // Debug output appears only when the platform allows VERBOSE for the LOG_APP tag. e, i and
        // v always print because PRIORITY is 2, the lowest level.
        if (Logcat.LOGGABLE && Log.isLoggable(Logcat.LOG_APP, VERBOSE)) {
            Logcat.log(DEBUG, (msg.length > 0) ? msg[0] : "", (msg.length > 1) ? msg[1] : "", null);
        }
    }

    public static void e(final String... msg) {
        Logcat.log(Logcat.ERROR, (msg.length > 0) ? msg[0] : "", (msg.length > 1) ? msg[1] : "", null);

    }

    public static void i(final String... msg) {
        Logcat.log(Logcat.INFO, (msg.length > 0) ? msg[0] : "", (msg.length > 1) ? msg[1] : "", null);
    }

    private static void log(final int level, final String tag, final String msg, final Throwable throwable) {
        if (Logcat.LOGGABLE) {
            final String mergeTagMsg = Logcat.mergeTagMsgExp(tag, msg, throwable);
            if (level >= Logcat.PRIORITY) {
                Log.println(level, Logcat.APP_TAG + "/" + Logcat.LOG_APP, mergeTagMsg);
            }
        }
    }

    private static String mergeTagMsgExp(final String tag, final String msg, final Throwable throwable) {
        // stack[3] is the code that called the public logging method: index 0 is this method, 1 is
        // log and 2 is d, e, i, v or w. Only these call paths keep that depth.
        final StackTraceElement[] stack = new Throwable().getStackTrace();
        final StringBuilder sb = new StringBuilder();
        sb.append('[');
        if (tag.length() > 0) {
            sb.append(tag);
            sb.append(':');
        }
        sb.append(stack[3].getFileName());
        sb.append(':');
        sb.append(stack[3].getLineNumber());
        sb.append(':');
        sb.append(stack[3].getMethodName());
        sb.append("()");
        sb.append(']');
        sb.append(" ooo ");
        sb.append(msg);
        if (throwable != null) {
            sb.append('\n');
            sb.append(Log.getStackTraceString(throwable));
        }
        return sb.toString();
    }

    /**
     * Changes the tag suffix, and the tag d checks, for every later call, since LOG_APP is static.
     */
    public static void setAppLog(String app) {
        LOG_APP = app;    //Log打印
    }

    public static void v(final String... msg) {
        Logcat.log(Logcat.VERBOSE, (msg.length > 0) ? msg[0] : "", (msg.length > 1) ? msg[1] : "", null);
    }

    public static void w(final String tag, final String msg, final Throwable throwable) {
        Logcat.log(Logcat.WARN, tag, msg, throwable);
    }

    public static void e(final String tag, final String msg, final Throwable throwable) {
        Logcat.log(Logcat.ERROR, tag, msg, throwable);
    }
}
