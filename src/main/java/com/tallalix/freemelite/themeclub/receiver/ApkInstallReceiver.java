/*
 * Listens for package broadcasts and acts only on packages whose name begins with
 * ThemeInitUtils.PREFIX_OF_THEME_NAME. An added or replaced package is read into a ThemeEntity
 * through ThemeInitUtils.getThemeInfo and stored with the DAO's inster. A removal that is not part
 * of an update sets that package's install value to 0. Each write is posted to AsyncHandler, so
 * the table changes after onReceive returns.
 */
package com.tallalix.freemelite.themeclub.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tallalix.freemelite.themeclub.common.AsyncHandler;
import com.tallalix.freemelite.themeclub.common.util.LogDebug;
import com.tallalix.freemelite.themeclub.common.util.PackageUtil;
import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;

/**
 * Keeps the theme table in step with the installed theme packages: an added or replaced
 * "com.tallalix.theme." package is (re)read into its row, a removed one is marked not installed
 * (isInstall 0). Registered by ThemeClubApplication.initalize.
 */
public class ApkInstallReceiver extends BroadcastReceiver {
    private static final String TAG = "ApkInstallReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Package broadcasts name their package in a package: URI, and without one there is
        // nothing to match.
        if (data == null) {
            return;
        }
        final String packageName = data.getSchemeSpecificPart();
        if (packageName == null || !packageName.startsWith(ThemeInitUtils.PREFIX_OF_THEME_NAME)) {
            return;
        }
        // The posted runnables run after onReceive has returned, so they hold the application
        // context rather than the receiver's.
        final Context appContext = context.getApplicationContext();
        String action = intent.getAction();
        LogDebug.d(TAG, action + " " + packageName);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            final ThemeEntity entity;
            try {
                PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
                // The last argument is 1 when PackageUtil.isSystemApp reports a system app and 2
                // otherwise. If the package is already gone when it is looked up,
                // NameNotFoundException ends the call with no write.
                entity = ThemeInitUtils.getThemeInfo(appContext, packageInfo, PackageUtil.isSystemApp(appContext, packageName) ? 1 : 2);
            } catch (PackageManager.NameNotFoundException e) {
                return;
            }
            if (entity != null) {
                AsyncHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ThemeClubDatabase.getInstance(appContext).themeDao().inster(entity);
                    }
                });
            }
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // During an update the platform sends REMOVED with EXTRA_REPLACING true before ADDED
            // and REPLACED, so only a real uninstall reaches this branch and an updated theme
            // keeps its row installed.
            AsyncHandler.post(new Runnable() {
                @Override
                public void run() {
                    ThemeClubDatabase.getInstance(appContext).themeDao().updataIsInstallBypg(packageName, 0);
                }
            });
        }
    }
}
