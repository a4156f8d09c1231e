/*
 * Checks and requests runtime permissions, treating every permission as granted below Android 6.0,
 * where permissions are granted at install time.
 */
package com.tallalix.freemelite.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helpers.
 */
public final class PermissionUtil {
    /**
     * The request code that the activity's onRequestPermissionsResult sees for requests made here.
     */
    public static final int REQUEST_CODE = 1001;

    private PermissionUtil() {
    }

    /**
     * True only when every named permission is granted; with no arguments it is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for those of the permissions that are not granted yet. */
    public static void checkSelfPermissions(Activity activity, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only the missing permissions are asked for, so granted ones never reappear in the dialog
        // and nothing is shown when all are granted.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
