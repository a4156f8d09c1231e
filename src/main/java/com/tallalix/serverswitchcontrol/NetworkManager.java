/*
 * Funnels two triggers, the connectivity-change broadcast and a repeating alarm broadcast, into
 * handleNetConnect. handleNetConnect calls UpdateConfigManager.initConfig only when a network is
 * connected and the shared last-refresh stamp is old enough. All state is static and is shared by
 * both triggers. Each register method pairs with its unRegister method. Registering again on the
 * same application context adds no second receiver, but registerAlarm reschedules the alarm on
 * every call.
 */
package com.tallalix.serverswitchcontrol;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.launcher.config.UpdateConfigManager;

/**
 * Refreshes the server switches (UpdateConfigManager) when the network comes up and on a
 * twice-a-day alarm, at most once per REFRESH_INTERVAL.
 */
public final class NetworkManager {
    private static final String TAG = "NetworkManager";
    public static final String ACTION_ALARM = "com.tallalix.serverswitchcontrol.action.ALARM";
    public static final long REFRESH_INTERVAL = AlarmManager.INTERVAL_HALF_DAY;
    /**
     * Elapsed-realtime milliseconds of the last refresh. 0 means there has been none yet in this
     * process, so the first connected call always refreshes.
     */
    private static long sLastRefresh;
    private static BroadcastReceiver sNetReceiver;
    private static BroadcastReceiver sAlarmReceiver;
    /** The application the receivers are registered with. */
    private static Context sNetContext, sAlarmContext;

    private NetworkManager() {
    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Refreshes the switches if the network is up and the last refresh is old enough. */
    public static void handleNetConnect(Context context) {
        boolean connected = isConnected(context);
        DebugUtil.debugSwitchTools(TAG, "handleNetConnect connected:" + connected);
        long now = SystemClock.elapsedRealtime();
        // Example with the 12-hour interval of 43,200,000 ms: after a refresh at 1,000,000 ms,
        // calls are skipped until 44,200,000 ms. The stamp is set before initConfig runs, so a
        // failing initConfig still waits out a full interval.
        if (connected && (sLastRefresh == 0 || now - sLastRefresh >= REFRESH_INTERVAL)) {
            sLastRefresh = now;
            UpdateConfigManager.initConfig((Application) context.getApplicationContext());
        }
    }

    public static synchronized void registerNetworkChangeReceiver(Context context) {
        Context app = context.getApplicationContext();
        // Registering a second receiver on the same application context would deliver every
        // broadcast twice, so this returns early.
        if (sNetReceiver != null && sNetContext == app) {
            return;
        }
        sNetContext = app;
        sNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                handleNetConnect(c);
            }
        };
        app.registerReceiver(sNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void unRegisterNetworkChangeReceiver(Context context) {
        if (sNetReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That case is ignored so the field is still cleared.
            try {
                context.getApplicationContext().unregisterReceiver(sNetReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            sNetReceiver = null;
        }
    }

    private static PendingIntent alarmIntent(Context context) {
        // The action, package and request code are the same every time, so the PendingIntent built
        // here matches the scheduled one and cancel can find it. setPackage keeps the broadcast
        // inside this app.
        Intent intent = new Intent(ACTION_ALARM).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static synchronized void registerAlarm(Context context) {
        Context app = context.getApplicationContext();
        // A receiver is created only the first time or for a different application context. The
        // alarm below is set on every call, and setting it with a matching PendingIntent replaces
        // the earlier alarm.
        if (sAlarmReceiver == null || sAlarmContext != app) {
            sAlarmContext = app;
            sAlarmReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    handleNetConnect(c);
                }
            };
            app.registerReceiver(sAlarmReceiver, new IntentFilter(ACTION_ALARM));
        }
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // ELAPSED_REALTIME does not wake the device, and the first fire comes one interval
            // from now, not immediately.
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + REFRESH_INTERVAL,
                    REFRESH_INTERVAL, alarmIntent(app));
        }
    }

    public static synchronized void unRegisterAlarm(Context context) {
        Context app = context.getApplicationContext();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(alarmIntent(app));
        }
        if (sAlarmReceiver != null) {
            try {
                app.unregisterReceiver(sAlarmReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            sAlarmReceiver = null;
        }
    }
}
