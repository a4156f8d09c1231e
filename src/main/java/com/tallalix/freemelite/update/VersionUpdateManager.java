/*
 * Static holder for the self-update. initalize builds and keeps the UpdateMonitor, the two count
 * methods forward to UiCountUtils, and release cancels the monitor and forgets it.
 */
package com.tallalix.freemelite.update;

import android.app.Application;

import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.UiCountUtils;

/**
 * The launcher's side of the self-update (com.tallalix.updateself): starts it for the launcher
 * after consent, and tells it whether a launcher screen is in front.
 */
public class VersionUpdateManager {
    private static UpdateMonitor sMonitor;

    private VersionUpdateManager() {
    }

    /** Registers the application as a launcher with the self-update; main process only. */
    public static void initalize(Application application) {
        // The builder is told the application is a launcher and not a service, and complete
        // returns the monitor kept for release.
        sMonitor = UpdateMonitor.Builder.getInstance(application)
                .registerApplication(application)
                .setAppIsLauncher(true)
                .setApplicationIsServices(false)
                .complete();
    }

    public static void addUiCount() {
        // Each call should be paired with reduceUiCount so the count returns to its previous
        // value.
        UiCountUtils.addUiCount();
    }

    public static void reduceUiCount() {
        UiCountUtils.reduceUiCount();
    }

    /** Stops the timer and the receiver of the self-update when the application ends. */
    public static void release() {
        // The null check makes release do nothing before initalize or on a second call, because
        // the monitor is cleared after the first one.
        if (sMonitor != null) {
            sMonitor.cancelTimer();
            sMonitor.unRegisterCommonReceiver();
            sMonitor = null;
        }
    }
}
