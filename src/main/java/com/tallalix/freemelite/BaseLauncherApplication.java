/*
 * Sets up the launcher application in three phases, with the later ones only in the main process.
 * In every process, it initializes the common SDK and migrates data. In the process whose name
 * equals the package name, it registers activity lifecycle callbacks, the exception handler,
 * launcher state and a load-complete receiver, and sets protoOk from the guide manager. It also
 * registers memory callbacks that shrink the Glide image cache. Resume and pause adjust a UI
 * counter in VersionUpdateManager and feed analytics, and onTerminate unregisters and releases the
 * shared managers. Each method first asks PatchProxy whether a loaded patch handles the call; if
 * it does, the method returns at once.
 */
package com.tallalix.freemelite;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.boot.freemeboot.ProtoManger;
import com.tallalix.freemelite.common.CommonSdk;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.debug.ExceptionHandler;
import com.tallalix.freemelite.common.location.TallalixLocationManager;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.ProcessUtil;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.update.VersionUpdateManager;
import com.tallalix.launcher.LauncherAppState;
import com.tallalix.serverswitchcontrol.NetworkManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Application base shared by every process: some setup runs everywhere, the rest only in the main
 * process. Analytics and the proto step run only once TallalixSettings.protoOk is true.
 */
public class BaseLauncherApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Read by every PatchProxy.proxy call in this class; a patch that reports support for a method
     * makes that method return before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to this in onCreate, after CommonSdk has been initialized; it stays null if onCreate
     * returns early through the patch check.
     */
    protected Application application;

    /**
     * Registered only in the main process by registerLoadReceiver; once the launcher reports its
     * load is complete, it runs the proto step.
     */
    private final BroadcastReceiver loadCompleteReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 904, new Class[]{Context.class, Intent.class},
                    Void.TYPE).isSupported) {
                return;
            }
            // The constant goes on the left, so a broadcast with no action gives false instead of
            // throwing.
            if ("com.tallalix.freemelite.action.LAUNCHER_LOAD_COMPLETE".equals(intent.getAction())) {
                initProtoManager();
            }
        }
    };

    /**
     * Reads the static protoOk flag when the broadcast arrives, so a fresh install that has not
     * finished the first-run activity skips ProtoManger here.
     */
    private void initProtoManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugUtil.debugSwitchTools("BaseLauncherApplication", "NetworkManager protoOk:" + TallalixSettings.protoOk);
        if (TallalixSettings.protoOk) {
            ProtoManger.getInstance().protoOk(this);
        }
    }

    private void registerLoadReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the load-complete action is filtered; onTerminate unregisters this same receiver
        // instance.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tallalix.freemelite.action.LAUNCHER_LOAD_COMPLETE");
        registerReceiver(loadCompleteReceiver, filter);
    }

    private void unregisterLoadReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        unregisterReceiver(loadCompleteReceiver);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, 900, new Class[]{Activity.class,
                Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // AnalyticsDelegate is only touched after first run, matching the resume and pause
        // handlers below.
        if (TallalixSettings.protoOk) {
            AnalyticsDelegate.onCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 901, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from counting or analytics is logged, not rethrown, so other lifecycle
        // callbacks still run.
        try {
            // Resume adds one and pause removes one, so the count follows resumed activities: two
            // resumes then one pause leave it at 1.
            VersionUpdateManager.addUiCount();
            if (TallalixSettings.protoOk) {
                AnalyticsDelegate.onResume(activity);
                AnalyticsDelegate.onActivityEvent(activity, activity.getComponentName().getClassName());
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE("tallalix_lite_odm", ">>>>>>>>>onActivityResumed>>e = " + e);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 902, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Runs even when protoOk is false, so the counter stays balanced with the increment
            // made in onActivityResumed.
            VersionUpdateManager.reduceUiCount();
            if (TallalixSettings.protoOk) {
                AnalyticsDelegate.onPause(activity);
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE("tallalix_lite_odm", ">>>>>>>>>onActivityPaused>>e = " + e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    public BaseLauncherApplication() {
        super();
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The platform Application setup runs before the SDK and migration steps that use this
        // context.
        super.onCreate();
        CommonSdk.initalize(this);
        application = this;

        DebugUtil.debugLaunch("BaseLauncherApplication", "onCreate");

        // Runs before the process check, so every process of the app performs the migration.
        MigrateUtil.migrateDate("com.tallalix.freemelite.odm", this);

        // The main process is named exactly as the package; a process with a suffix after the
        // package name fails the equals check and skips everything below.
        String processName = ProcessUtil.getProcessNameFromId(this, android.os.Process.myPid());
        final String packageName = this.getPackageName();
        if (packageName.equals(processName)) {
            DebugUtil.debugLaunch("BaseLauncherApplication", "main process init start");
            // Registered here, so the activity callbacks and their analytics exist only in the
            // main process.
            registerActivityLifecycleCallbacks(this);

            if (shouldInitExceptionHandler()) {
                ExceptionHandler.initalize(this);
            }

            LauncherAppState.initalize(this);
            // protoOk is set before the receiver is registered, so the first load-complete
            // broadcast already sees the first-run result.
            TallalixSettings.protoOk =
                    LauncherGuideManager.getInstance(getApplicationContext()).hasRunFirstRunActivity();
            registerLoadReceiver();

            DebugUtil.debugLaunch("BaseLauncherApplication", "main process init complete");

            registerComponentCallbacks(new ComponentCallbacks2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTrimMemory(int level) {
                    if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 905,
                            new Class[]{int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // At TRIM_MEMORY_UI_HIDDEN (level 20) the whole Glide memory cache is dropped;
                    // every level, including this one, is then passed to Glide's own per-level
                    // trim.
                    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                        Glide.get(BaseLauncherApplication.this).clearMemory();
                    }
                    Glide.get(BaseLauncherApplication.this).trimMemory(level);
                    // The message text is fixed and does not show the actual level.
                    Log.d("BaseLauncherApplication",
                            "TRIM_MEMORY_UI_HIDDEN 20 :20:" + BaseLauncherApplication.this);
                }

                @Override
                public void onConfigurationChanged(Configuration newConfig) {}

                @Override
                public void onLowMemory() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 906, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Clear the Glide memory cache on low memory.
                    Glide.get(BaseLauncherApplication.this).clearMemory();
                    Log.d("BaseLauncherApplication", "onLowMemory ");
                }
            });
        }
    }

    @Override
    public void onTerminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Undoes the main-process registrations from onCreate and releases the static managers
        // used by the other components.
        super.onTerminate();
        unregisterLoadReceiver();
        ProtoManger.getInstance().onTerminate(this);
        TallalixLocationManager.onTerminate();
        ThemeClubApplication.release();

        NetworkManager.unRegisterNetworkChangeReceiver(this);
        NetworkManager.unRegisterAlarm(this);
        VersionUpdateManager.release();
    }

    /**
     * Returns true unless the "tallalix_ex_catcher" property is enabled.
     */
    private static boolean shouldInitExceptionHandler() {
        // The method is static, so the proxy gets no target and true for its static flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 899, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Enabling the "tallalix_ex_catcher" property turns off the custom exception handler.
        return !DebugUtil.isPropertyEnabled("tallalix_ex_catcher");
    }
}
