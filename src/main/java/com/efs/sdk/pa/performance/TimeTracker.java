/*
 * Maps string keys to TimeRecord entries, each holding one long time, and has an enabled flag that
 * starts as false.
 */
package com.efs.sdk.pa.performance;

import java.util.HashMap;

public final class TimeTracker {

    public static final class TimeRecord {

        long time;

        private TimeRecord() {
        }
    }

    HashMap<String, TimeRecord> records;
    boolean enabled;

    TimeTracker() {
        records = new HashMap<>();
        enabled = false;
    }
}
