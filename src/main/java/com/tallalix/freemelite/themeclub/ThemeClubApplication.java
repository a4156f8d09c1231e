/*
 * Keeps the application context in a static field and, when initalize runs, sets up the theme
 * table, the shared download supporter and a package-change receiver; release unregisters that
 * receiver and clears download data. Until initalize runs, getGlobalContext returns null and
 * release returns at once. Each method first asks PatchProxy whether a patch handles it and
 * returns early when one does.
 */
package com.tallalix.freemelite.themeclub;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tallalix.freemelite.themeclub.common.util.ThemeInitUtils;
import com.tallalix.freemelite.themeclub.download.DownloadGlobalSupporter;
import com.tallalix.freemelite.themeclub.receiver.ApkInstallReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThemeClubApplication {
  private static Context context;
  
  private static ApkInstallReceiver apkInstallReceiver;
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static Context getGlobalContext() {
    return context;
  }
  
  public static void initalize(Application application) {
    if (PatchProxy.proxy(new Object[] { application }, null, changeQuickRedirect, true, 2194, new Class[] { Application.class }, void.class).isSupported)
      return; 
    context = application.getApplicationContext();
    ThemeInitUtils.initThemeTable(context);
    DownloadGlobalSupporter.getSingleInstance().init(application);
    apkInstallReceiver = new ApkInstallReceiver();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    // Package broadcasts carry a package: URI, so without this scheme the filter would match none
    // of the three actions.
    intentFilter.addDataScheme("package");
    context.registerReceiver(apkInstallReceiver, intentFilter);
  }
  
  public static void release() {
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2195, new Class[0], void.class).isSupported)
      return; 
    if (context == null) // initalize never ran (no consent yet): nothing to release
      return;
    // Unregistering needs the receiver that initalize registered, so a call to release belongs
    // after a call to initalize.
    context.unregisterReceiver(apkInstallReceiver);
    DownloadGlobalSupporter.getSingleInstance().clearAllData();
  }
}
