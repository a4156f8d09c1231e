/*
 * Static device checks. hasRooted looks for an su file in a fixed list of system binary
 * directories. isBatteryReliable reads the sticky battery broadcast and decides whether the device
 * is on power or has charge above a given fraction.
 */
package com.tallalix.updateself.helper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.File;

public class SystemInfo {

    private static final String TAG = "SystemInfo";

    public static boolean hasRooted() {
        // eng and userdebug builds are never reported as rooted
        if (Build.TYPE.equals("eng") || Build.TYPE.equals("userdebug")) {
            return false;
        }

        // Probed in order; the first directory holding a file named su ends the search with true.
        final String[] binPath = new String[] { "/system/bin", "/system/xbin",
                "/system/sbin", "/sbin", "/vendor/bin" };

        int count = 0;
        while (count < binPath.length) {
            if ((new File(binPath[count], "su")).exists()) {
                Logcat.d(TAG, "HasRooted: rooted");
                return true;
            }
            count++;
        }
        Logcat.d(TAG, "HasRooted: not rooted");
        return false;
    }

    /**
     * Returns true if the device is powered (unless ignorePowered is set) or
     * its battery level is above minPercent.
     */
    public static boolean isBatteryReliable(Context context, float minPercent, boolean ignorePowered) {
        // A null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The -1 defaults mark missing extras, which then fail the level > 0 and scale > 0 test
        // below.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (!ignorePowered) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // A charging or full status counts as powered, and so does an AC or USB plug.
            boolean isPowered = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL
                    || plugged == BatteryManager.BATTERY_PLUGGED_AC
                    || plugged == BatteryManager.BATTERY_PLUGGED_USB;
            if (isPowered) {
                return true;
            }
        }

        // minPercent is a fraction of scale: level 15 of scale 100 gives 0.15, which fails against
        // 0.2, and the comparison is strict.
        if (level > 0 && scale > 0 && ((float) level) / scale > minPercent) {
            return true;
        }
        return false;
    }

    /**
     * Default variant, in which being on power alone is enough.
     */
    public static boolean isBatteryReliable(Context context, float minPercent) {
        return isBatteryReliable(context, minPercent, false);
    }
}
