/*
 * Checks runtime permissions through PermissionUtil and, when any is missing, asks an activity to
 * request them. The user's answer comes later, in that activity's onRequestPermissionsResult,
 * tagged with requestCode.
 */
package com.tallalix.freemelite.common.util;

import android.app.Activity;
import android.content.Context;

public final class RuntimePermissionRequest {
    private RuntimePermissionRequest() {
    }

    /**
     * True when all the permissions are granted; otherwise asks for the missing ones (when the
     * context is an activity, with this request code) and returns false.
     */
    public static boolean checkPermission(Context context, int requestCode, String[] permissions) {
        if (PermissionUtil.hasPermissions(context, permissions)) {
            return true;
        }
        // A context that is not an activity cannot show the permission dialog, so nothing is
        // requested and the caller only sees false.
        if (context instanceof Activity) {
            ((Activity) context).requestPermissions(permissions, requestCode);
        }
        return false;
    }
}
