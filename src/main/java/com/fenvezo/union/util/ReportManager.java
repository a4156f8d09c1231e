/*
 * Producers call append or one of its aliases from any thread. The unbounded LinkedBlockingQueue
 * accepts every offer without blocking, and the package-private queue field lets the writer in
 * this package take records off.
 */
package com.fenvezo.union.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue (VideoAd reaches it as LogStore) of request/response records (JSON text) that DateFormats writes to the ad log file
 * (AdCacheFiles.getReqResLogFile).
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    /**
     * Package-private so the writer in this package can drain it; because it is unbounded, offer
     * always succeeds.
     */
    final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void append(String record) {
        // null records are dropped here, because LinkedBlockingQueue rejects null.
        if (record != null) {
            queue.offer(record);
        }
    }

    /** append(..) in the forms the ad views call. */
    public void writeLog(String record) {
        append(record);
    }

    public void addLog(String record) {
        append(record);
    }

    public void report(String record) {
        append(record);
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    /** isEmpty() in the forms the ad views call. */
    public boolean isQueueEmpty() {
        return isEmpty();
    }

    /**
     * isRunning and isEnabled both return the same value as isEmpty: true when no record is
     * waiting.
     */
    public boolean isRunning() {
        return isEmpty();
    }

    public boolean isEnabled() {
        return isEmpty();
    }
}
