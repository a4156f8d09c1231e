/*
 * Both static methods forward to DateFormats. The package-private constructor lets
 * LogWriteRunnable extend this class, while code outside the package cannot create one.
 */
package com.fenvezo.union.util;

import android.content.Context;

/** The ad log writer (DateFormats) under the name InterstitialAdView2 calls. */
public class LogWriteTask {
    LogWriteTask() {
    }

    public static DateFormats getInstance(Context context) {
        return DateFormats.getInstance(context);
    }

    public static boolean isActive() {
        return DateFormats.isActive();
    }
}
