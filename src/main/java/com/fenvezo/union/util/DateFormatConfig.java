/*
 * Holds shared static settings: a retry limit, minute- and second-precision date patterns, and a
 * default capacity.
 */
package com.fenvezo.union.util;

import java.text.SimpleDateFormat;

public final class DateFormatConfig {
    public static int retryLimit = 3;
    public final static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public final static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static int defaultCapacity = 20;
}
