/*
 * Starts a service the way the running Android version requires, logging rather than throwing when
 * the start fails.
 */
package com.tallalix.updateself.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tallalix.updateself.helper.Logcat;

public class CommonUtil {
    private static final String TAG = "CommonUtil";

    /**
     * Starts the update service; from O on as a foreground service, which UpdateSelfService
     * answers with startForeground in onStartCommand.
     */
    public static void startService(Context context, Intent intent) {
        try {
            // From Android O, an app in the background may not start a plain service, so
            // startForegroundService is used there. A refused start is logged here and not
            // rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            Logcat.e(TAG, "startService err:" + e);
        }
    }
}
