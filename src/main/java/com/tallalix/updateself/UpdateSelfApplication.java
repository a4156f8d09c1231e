/*
 * Tracks the activities of a host Application passed to the constructor, not of this object, by
 * registering lifecycle callbacks on that host. Created activities are kept by simple class name
 * as weak references so that finishApp can finish them all. Resumed activities are kept in a name
 * list that decides foreground state. Every resume tells UpdateMonitor the app was entered and has
 * UpdateManager refresh its progress display, and a pause that empties the list tells
 * UpdateMonitor the app was left.
 */
package com.tallalix.updateself;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateSelfApplication extends Application {
    private static final String TAG = " UpdateSelfApplication";
    private Application mUpdateSelfApplication;
    /**
     * Keyed by simple class name, so two live instances of one activity class share an entry: the
     * later create replaces the earlier one, and destroying either removes it.
     */
    private HashMap<String, WeakReference<Activity>> mActivities = new HashMap<String, WeakReference<Activity>>();
    /**
     * Names of the currently resumed activities, without duplicates; an empty list means nothing
     * is in the foreground.
     */
    private List<String> mShowActivityList = new ArrayList<String>();

    /**
     * A null app leaves the lifecycle callbacks unregistered, so nothing is tracked.
     */
    public UpdateSelfApplication(Application app) {
        mUpdateSelfApplication = app;
        initMonitorForActivity();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initMonitorForActivity() {
        if (mUpdateSelfApplication == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUpdateSelfApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Logcat.d(TAG, "Activity onActivityResumed " + activity.getClass().getSimpleName());
                    // Locks on the class object, which all instances share, so map and list
                    // updates from every callback are serialized.
                    synchronized (UpdateSelfApplication.class) {
                        mActivities.put(activity.getClass().getSimpleName(), new WeakReference<Activity>(activity));
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (UpdateSelfApplication.class) {
                        mActivities.remove(activity.getClass().getSimpleName());
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    synchronized (UpdateSelfApplication.class) {
                        mShowActivityList.remove(activity.getClass().getSimpleName());
                    }
                    // Android pauses the outgoing activity before resuming the next one, so
                    // switching from A to B empties the list briefly, and leaveApplication fires
                    // just before enterApplication.
                    if (mShowActivityList.size() == 0) {
                        UpdateMonitor.leaveApplication(mUpdateSelfApplication.getApplicationContext());
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    synchronized (UpdateSelfApplication.class) {
                        if (!mShowActivityList.contains(activity.getClass().getSimpleName())) {
                            mShowActivityList.add(activity.getClass().getSimpleName());
                        }
                    }
                    // This is always true right after the add, so the enter call and the progress
                    // refresh run on every resume, not only the first.
                    if (mShowActivityList.size() > 0) {
                        UpdateMonitor.enterApplication(mUpdateSelfApplication.getApplicationContext());
                        UpdateManager.updateServiceShowProgress(mUpdateSelfApplication.getApplicationContext());
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void finishApp() {
        for (WeakReference<Activity> activityWeakReference : mActivities.values()) {
            activityWeakReference.get().finish();
        }
    }
}
