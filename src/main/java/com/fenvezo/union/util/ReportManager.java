package com.fenvezo.union.util;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of request/response records (JSON text) that LogWriteTask writes to the ad log file
 * (AdCacheFiles.getReqResLogFile).
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<String>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void append(String record) {
        if (record != null) {
            queue.offer(record);
        }
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }
}
