/*
 * startLoader queries the package manager on a pool thread and posts the result to the main
 * thread, where it replaces mAllApps and goes to the callbacks; the first result also sends
 * ACTION_LAUNCHER_LOAD_COMPLETE. A receiver registered in the constructor handles package changes:
 * an added package triggers a full reload, and a removed package is filtered out of the current
 * list. Both paths bind through the last callbacks given to startLoader. mAllApps is null until
 * the first load and then always holds an unmodifiable list that is replaced, never changed.
 */
package com.tallalix.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.tallalix.freemelite.common.util.ThreadManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home screen's data, one per process: the launchable activities of the installed apps
 * (MAIN/LAUNCHER), loaded off the main thread and sorted by title; loaded again when a package is
 * added, and a removed package's apps leave it. The first load tells the application
 * (ACTION_LAUNCHER_LOAD_COMPLETE).
 */
public class LauncherModel {
    public interface Callbacks {
        void bindAllApplications(List<AppInfo> apps);
    }

    private final Context mContext;
    /**
     * Load results are posted here, so callbacks and writes to mAllApps happen on the main thread,
     * the same thread the package receiver runs on.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each load or removal swaps in a new list, so a reader can keep the reference it took as a
     * stable snapshot.
     */
    private volatile List<AppInfo> mAllApps;
    private Callbacks mCallbacks;

    public LauncherModel(Context context) {
        // Using the application context keeps the receiver tied to the process rather than to any
        // one activity.
        mContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<AppInfo> apps = mAllApps;
                if (apps == null) {
                    return; // the first load is still to come
                }
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    // An added package reloads the whole list, so the new apps arrive in sorted
                    // order.
                    startLoader(mCallbacks);
                    return;
                }
                // The intent data has the form "package:<name>", and getSchemeSpecificPart returns
                // the name.
                String packageName = intent.getData().getSchemeSpecificPart();
                List<AppInfo> left = new ArrayList<>();
                for (AppInfo app : apps) {
                    // Drops every activity of the package; an app with two launcher entries loses
                    // both.
                    if (!app.componentName.getPackageName().equals(packageName)) {
                        left.add(app);
                    }
                }
                mAllApps = Collections.unmodifiableList(left);
                mCallbacks.bindAllApplications(mAllApps);
            }
        }, filter);
    }

    /** The apps of the last load, or null before the first load ends. */
    public List<AppInfo> getAllAppInfo() {
        return mAllApps;
    }

    public boolean isLoaded() {
        return mAllApps != null;
    }

    /** Loads the apps on a worker thread, then hands them to callbacks on the main thread. */
    public void startLoader(final Callbacks callbacks) {
        // Kept so that the package receiver's later reloads and removals bind to these callbacks.
        mCallbacks = callbacks;
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final List<AppInfo> apps = loadAllApps();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Decided on the main thread, where mAllApps is written, so only the load
                        // that finds mAllApps still null counts as the first.
                        boolean firstLoad = mAllApps == null;
                        mAllApps = apps;
                        callbacks.bindAllApplications(apps);
                        if (firstLoad) {
                            // setPackage limits the broadcast to this app's own receivers.
                            mContext.sendBroadcast(new Intent(Launcher.ACTION_LAUNCHER_LOAD_COMPLETE)
                                    .setPackage(mContext.getPackageName()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on a worker thread. Apps for which AppFilter.isHideApp returns true never enter the
     * list.
     */
    List<AppInfo> loadAllApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            if (!AppFilter.isHideApp(mContext, info.activityInfo.packageName)) {
                apps.add(AppInfo.fromResolveInfo(info, pm));
            }
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo a, AppInfo b) {
                // String.valueOf turns a null title into "null", so the compare never sees null.
                // The Collator orders titles by the default locale's rules.
                return collator.compare(String.valueOf(a.title), String.valueOf(b.title));
            }
        });
        return Collections.unmodifiableList(apps);
    }
}
