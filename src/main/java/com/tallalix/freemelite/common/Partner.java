package com.tallalix.freemelite.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import java.util.List;

/**
 * Build-time switches of the partner (the device maker). A partner package that answers
 * ACTION_PARTNER_CUSTOMIZATION and is a system app may override a switch with a bool resource
 * of the same name; otherwise the program's own bool resource holds it (false when absent).
 */
public final class Partner {
    public static final String ACTION_PARTNER_CUSTOMIZATION = "com.tallalix.launcher.action.PARTNER_CUSTOMIZATION";

    private Partner() {
    }

    public static boolean getBoolean(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> partners = pm.queryBroadcastReceivers(new Intent(ACTION_PARTNER_CUSTOMIZATION), 0);
        for (ResolveInfo info : partners) {
            if (info.activityInfo == null || (info.activityInfo.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                Resources res = pm.getResourcesForApplication(info.activityInfo.applicationInfo);
                int id = res.getIdentifier(key, "bool", info.activityInfo.packageName);
                if (id != 0) {
                    return res.getBoolean(id);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
