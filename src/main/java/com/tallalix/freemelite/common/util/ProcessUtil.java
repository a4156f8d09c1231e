/*
 * Finds a process name by pid in the activity manager's list of running app processes.
 */
package com.tallalix.freemelite.common.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process helpers.
 */
public final class ProcessUtil {
    private ProcessUtil() {
    }

    /**
     * The name of the running process with this pid, or "" when there is none.
     */
    public static String getProcessNameFromId(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // On recent Android versions this list holds only the caller's own processes, so pids
            // of other apps are not found and give "".
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        return process.processName;
                    }
                }
            }
        }
        return "";
    }
}
