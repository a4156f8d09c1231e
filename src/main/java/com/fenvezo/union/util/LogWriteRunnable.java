/*
 * Adds nothing of its own; the private constructor leaves only the inherited static methods
 * usable.
 */
package com.fenvezo.union.util;

/** The ad log writer (DateFormats, through LogWriteTask's members) under the name VideoAd calls. */
public final class LogWriteRunnable extends LogWriteTask {
    private LogWriteRunnable() {
    }
}
