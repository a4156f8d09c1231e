/*
 * Runs delayed one-shot tasks on a single shared Timer thread, so tasks run one after another and
 * a slow task delays the rest.
 */
package com.fenvezo.polyunion.util;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {

    private static Timer timer;

    static {
        timer = new Timer();
    }

    public static void schedule(TimerTask task, long delay) {
        timer.schedule(task, delay);
    }
}
