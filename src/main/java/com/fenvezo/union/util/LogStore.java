/*
 * Only forwards: getInstance returns the same ReportManager singleton, so both names share one
 * queue.
 */
package com.fenvezo.union.util;

/** The ad log queue (ReportManager) under the name VideoAd calls. */
public final class LogStore {
    private LogStore() {
    }

    public static ReportManager getInstance() {
        return ReportManager.getInstance();
    }
}
