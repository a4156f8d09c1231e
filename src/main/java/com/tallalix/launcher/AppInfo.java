/*
 * An immutable value object built from a ResolveInfo. Its label and icon are loaded once at
 * creation, and getIntent builds a fresh start intent on each call.
 */
package com.tallalix.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * One launchable activity of an installed app, as the home screen shows it.
 */
public class AppInfo {
    public final ComponentName componentName;
    public final CharSequence title;
    public final Drawable icon;

    public AppInfo(ComponentName componentName, CharSequence title, Drawable icon) {
        this.componentName = componentName;
        this.title = title;
        this.icon = icon;
    }

    public static AppInfo fromResolveInfo(ResolveInfo info, android.content.pm.PackageManager pm) {
        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        // Label and icon are loaded here, so the PackageManager work happens when the object is
        // created rather than when it is shown.
        return new AppInfo(cn, info.loadLabel(pm), info.loadIcon(pm));
    }

    /** The intent that starts this app's activity. */
    public Intent getIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public String toString() {
        // For example, title Mail with component com.example.mail/com.example.mail.Inbox gives
        // Mail (com.example.mail/.Inbox).
        return String.valueOf(title) + " (" + componentName.flattenToShortString() + ")";
    }
}
