/*
 * Times each message an Android Looper dispatches by acting as its message-logging Printer, and
 * reports the slow ones to PerfListeners. A line starting with ">" records the wall-clock start,
 * the thread CPU start and the line itself. The next line starting with "<" closes that dispatch,
 * and when its wall time exceeds thresholdMs, the start line, the wall duration and the CPU
 * duration go to each listener in listeners. The running flag ties each end line to an earlier
 * start, so an end line with no start is ignored.
 */
package com.efs.sdk.pa.performance;

import android.os.SystemClock;
import android.util.Printer;

import java.util.Iterator;
import java.util.Vector;

public final class LooperMonitor implements Printer
{

    private boolean running;
    private String currentMessage;
    private long startWallTime;
    private long startCpuTime;
    Vector<PerfListener> listeners;
    private long thresholdMs;

    LooperMonitor() {
        listeners = new Vector<>();
        running = false;
        currentMessage = null;
        startWallTime = -1L;
        startCpuTime = -1L;
        // A dispatch must take more than 100 ms of wall time to be reported; exactly 100 ms is
        // not.
        thresholdMs = 100L;
    }

    // The Looper prints a line starting with ">" before dispatching a message and one starting with "<" after it
    @Override
    public final void println(String line) {
        label0: {
            // A second start line before an end line restarts the timing with the newer message.
            if(line.startsWith(">")) {
                startWallTime = SystemClock.elapsedRealtime();
                startCpuTime = SystemClock.currentThreadTimeMillis();
                currentMessage = line;
                running = true;
                Iterator<PerfListener> iterator = listeners.iterator();
                do
                {
                    if(!iterator.hasNext())
                        break label0;
                    iterator.next();
                } while(true);
            }
            if(running) {
                if(line.startsWith("<")) {
                    running = false;
                    long now = SystemClock.elapsedRealtime();
                    boolean slow;
                    // For example, a start at 1000 ms and an end at 1150 ms gives 150 > 100, so
                    // listeners get a wall time of 150 and the CPU time measured since the start.
                    if(now - startWallTime > thresholdMs)
                        slow = true;
                    else
                        slow = false;
                    if(!slow)
                        break label0;
                    // currentThreadTimeMillis is per thread, so this difference relies on the
                    // Looper printing both lines from its own thread.
                    long cpuTime = SystemClock.currentThreadTimeMillis() - startCpuTime;
                    Iterator<PerfListener> iterator = listeners.iterator();
                    do
                    {
                        if(!iterator.hasNext())
                            break;
                        PerfListener listener = iterator.next();
                        listener.onMessageTimed(currentMessage, now - startWallTime, cpuTime);
                    } while(true);
                }
            }
        }
    }
}
