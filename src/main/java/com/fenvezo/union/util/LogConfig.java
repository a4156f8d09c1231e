/*
 * A single public static field, changeable at run time; it starts at verbose, so every level is
 * written.
 */
package com.fenvezo.union.util;

/**
 * Log settings of the ad SDK: AdLog writes a line only when its level is at least logLevel
 * (android.util.Log levels, 2 verbose to 6 error).
 */
public final class LogConfig {
    public static int logLevel = android.util.Log.VERBOSE;
}
