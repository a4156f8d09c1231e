/*
 * Marks the concrete Hilt application class and sets the static build flags when the class loads.
 * onCreate first runs the inherited chain: Hilt injection, then the base setup. After that, it may
 * start LoadPatchService. getCurrentProcessName finds this process's name by matching its pid
 * against the running processes.
 */
package com.tallalix.freemelite;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.freemelite.common.debug.DebugLog;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.launcher.LauncherAppState;
import com.tallalix.robust.LoadPatchService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class LauncherApplication extends Hilt_LauncherApplication {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // The static block runs at class load, before any onCreate, so later BuildUtil checks see
        // a non-debug CUSTOMER_CN build.
        BuildUtil.DEBUG = false;
        BuildUtil.BUILD_MODE = BuildUtil.Mode.CUSTOMER_CN;
    }

    private String getCurrentProcessName(final Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 975, new Class[]{Context.class},
                String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int pid = android.os.Process.myPid();
        // Stays empty if the ActivityManager is missing or no pid matches, so the package-name
        // comparison in onCreate then fails and no service starts.
        String processName = "";

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Stops at the first process with this pid and takes its name.
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        }

        DebugLog.d("getCurrentProcessName", " pid:" + pid + "/" + processName);

        return processName;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 974, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Injection and the base setup finish before the patch-service checks.
        super.onCreate();
        // The patch service starts only when three things hold: this preference flag is true, the
        // process is the main one (named as the package), and the guide manager reports the first-run
        // activity done.
        boolean isFirstRunInLauncher = getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                .getBoolean("launcher.first_run_activity_displayed", false);
        // Found by pid through ActivityManager, separately from the ProcessUtil lookup in the base
        // class.
        final String currentProcessName = getCurrentProcessName(getApplicationContext());
        if (isFirstRunInLauncher) {
            if (getPackageName().equals(currentProcessName)) {
                DebugUtil.debugLaunchD("laucher_robust", "onCreate LoadPatchService");
                if (LauncherGuideManager.getInstance(getApplicationContext()).hasRunFirstRunActivity()) {
                    // From Android 8.0 (API 26), a service started while the app may be in the
                    // background must be started as a foreground service, which then has to call
                    // startForeground shortly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(this, LoadPatchService.class));
                    } else {
                        startService(new Intent(this, LoadPatchService.class));
                    }
                }
            }
        }
    }
}
