package com.efs.sdk.pa.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;

import com.efs.sdk.pa.PerfMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LooperMonitorTest {

    @Test
    public void aSlowMainLooperMessageIsReportedWithItsParts() {
        List<PerfMessage> slow = new ArrayList<>();
        LooperMonitor monitor = new LooperMonitor();
        LogWriter writer = new LogWriter();
        writer.msgListener = slow::add;
        monitor.listeners.add(writer);
        Looper.getMainLooper().setMessageLogging(monitor);

        // A message within the 100 ms threshold is not slow.
        monitor.println(">>>>> Dispatching to Handler (android.view.Choreographer$FrameHandler) {5f3c1e2} null: 0");
        SystemClock.sleep(20);
        monitor.println("<<<<< Finished to Handler (android.view.Choreographer$FrameHandler) {5f3c1e2} null");
        monitor.println(">>>>> Dispatching to Handler (android.view.Choreographer$FrameHandler) {5f3c1e2} null: 1");
        SystemClock.sleep(120);
        monitor.println("<<<<< Finished to Handler (android.view.Choreographer$FrameHandler) {5f3c1e2} null");

        assertEquals(1, slow.size());
        PerfMessage message = slow.get(0);
        assertEquals("android.view.Choreographer$FrameHandler", message.detail);
        assertEquals("1", message.text);
        assertTrue(message.wallTime >= 120);
    }
}
