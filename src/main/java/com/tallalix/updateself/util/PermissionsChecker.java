/*
 * Reports whether this process holds a named permission. Below API 23 it answers true without
 * asking the system.
 */
package com.tallalix.updateself.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionsChecker {

    public static boolean isPermissionOk(Context context, String permission){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return true;
        }
        // Checks against this process's own pid and uid, so the answer describes this app.
        int res = context.checkPermission(
                permission, android.os.Process.myPid(), android.os.Process.myUid());
        return res == PackageManager.PERMISSION_GRANTED;
    }
}
