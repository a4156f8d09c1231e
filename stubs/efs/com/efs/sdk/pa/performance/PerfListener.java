/*
 * Stand-in for the performance-analysis part of an analytics SDK (com.efs.sdk.pa), which no
 * registry serves (see README). Told of each message that took longer than the threshold.
 */
package com.efs.sdk.pa.performance;

public interface PerfListener {
    void onMessageTimed(String msg, long wallTime, long cpuTime);
}
