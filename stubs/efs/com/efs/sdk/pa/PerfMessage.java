/*
 * Stand-in for the performance-analysis part of an analytics SDK (com.efs.sdk.pa), which no
 * registry serves (see README). One slow message: its text, target, suffix and times in ms.
 */
package com.efs.sdk.pa;

public class PerfMessage {
    public String text;
    public String detail;
    public String suffix;
    public long wallTime;
    public long cpuTime;

    @Override
    public String toString() {
        return "wall=" + wallTime + "ms cpu=" + cpuTime + "ms " + detail + " " + text + suffix;
    }
}
