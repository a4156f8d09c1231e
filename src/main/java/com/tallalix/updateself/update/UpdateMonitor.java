/*
 * Runs a periodic self-update cycle built around one UpdateMonitor per process, which is created
 * only in the process whose name equals the package name. On creation it registers a broadcast
 * receiver and a network callback, may arm a repeating alarm aimed at UpdateSelfReceiver, and
 * checks whether the last install took effect. The static entry points (update, Builder,
 * doFirstCheck, dealQueryAndAutoDownload, startDownloadRightnow) check network, boot time, hours
 * since the last query against the stored update frequency, Wi-Fi, battery and the saved
 * DownloadInfo state. They then pass the actual query, download or install work to UpdateManager
 * static methods. Shared state lives in the singleton's fields and in values persisted through
 * Util.
 */
package com.tallalix.updateself.update;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tallalix.updateself.UpdateSelfApplication;
import com.tallalix.updateself.UpdateSelfIntent;
import com.tallalix.updateself.app.UpdateSelfReceiver;
import com.tallalix.updateself.custom.Custom;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.UiUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateMonitor {
    /**
     * Alarm action used by getAlarmPendingIntent; assigned once in the static block from a fixed
     * prefix plus this class's fully qualified name.
     */
    public static final String MONITOR_INTENT_ACTION;
    private static final String TAG = "UpdateMonitor";
    private static final String Version = "V25.1";
    public static final int DEFAULT_UPDATE_FREQUENCY = 24;
    public static final int UPDATE_RETRY_TIMES = 5;
    public static final String KEY_MARK_FOR_NEXT_WIFI = "mark_next_wifi";
    /**
     * Battery fraction passed to SystemInfo.isBatteryReliable; only the automatic download stage
     * checks it, so a user-started download ignores it.
     */
    private static final float DOWNLOAD_AUTO_POWER_THRESHOLD = 0.20f;
    /**
     * Single-thread executor exposed through getQueryRequestExecutor, so tasks submitted to it run
     * one at a time in submission order.
     */
    private static final ExecutorService mService;
    /**
     * Assigned only inside getInstance under the main-process check, so in any other process it
     * stays null.
     */
    private static UpdateMonitor sInstance;
    private Context mContext;
    private AlarmManager mAlarmManager;
    private NetworkHelper mNetworkHelper;
    private UpdateManager mDownloadManager;
    private NotificationHelper mNotificationHelper;
    private UpdateSelfApplication mUpdateSelfApplication;
    /**
     * Plain holder behind getShowDialogId/setShowDialogId; starts at 0 and nothing here changes it
     * otherwise.
     */
    private int mShowDialogId = 0;
    private UpdateSelfReceiver mUpdateSelfReceiver;

    static {
        MONITOR_INTENT_ACTION = "droi.updateself.timer" + UpdateMonitor.class.getName();
        mService = Executors.newSingleThreadExecutor();
    }

    // Returns true unless a download is currently in progress (state 2).
    private static boolean checkAutoDownloadAllowed_downloadState(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            Logcat.v(TAG, "Auto(Download), Not allowed by download info is null.....");
            return true;
        }

        return downloadInfo.state != DownloadInfo.STATE_DOWNLOADING;
    }

    /**
     * True only after 300000 ms (5 minutes) of elapsed realtime since boot, a clock that includes
     * deep sleep; queries inside that window are skipped.
     */
    private static boolean checkBootTime() {
        long boottime = SystemClock.elapsedRealtime();
        return boottime > 300000L;
    }

    /**
     * An update counts as successful only if an old version code is stored (not -1), a
     * DownloadInfo is saved and the running versionCode is strictly greater, e.g. old 10 and
     * current 11. Any other case, including no stored old version, goes to
     * UpdateManager.updateServiceInstallNow.
     */
    private static void checkUpdateSuccessed(Context context) {
        PackageInfo pinfo = Util.getPackageInfo(context, context.getPackageName());
        int oldVerCode = Util.getOldVersion(context);
        DownloadInfo downloadInfo = Util.getDownloadInfo(context);
        Logcat.d(TAG, "current version code " + pinfo.versionCode + " old version :"
                + oldVerCode + ",downloadInfo:" + downloadInfo);
        boolean updateSuccessed = false;
        if (oldVerCode != -1) {
            if ((downloadInfo != null) && (pinfo.versionCode > oldVerCode)) {
                updateSuccessed = true;
            } else {
                updateSuccessed = false;
            }
        }

        if (updateSuccessed) {
            // Reads the saved info a second time; if it is now null the method returns without
            // notifying or clearing anything.
            DownloadInfo preDownInfo = Util.getDownloadInfo(context);
            if (preDownInfo == null) return;
            Logcat.d(TAG, "checkUpdateSuccessed need notify install success preDownInfo.type:" + preDownInfo.type);

            getInstance(context).getNotificationHelper().notifyInstallSuccess();
            File apkFile = preDownInfo.getApkFile(context);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            // Runs after the notification and APK deletion, dropping the saved state kept through
            // Util for this update.
            Util.ClearAllSaveInfo(context);
        } else {
            UpdateManager.updateServiceInstallNow(context);
        }
    }

    /**
     * Two stages run in order. If the query stage passes all its checks it starts a query and
     * returns, so the download stage is skipped in that call. If any query check fails, control
     * falls through to the download stage, which additionally needs an active Wi-Fi connection and
     * enough battery.
     */
    public static void dealQueryAndAutoDownload(Context context, boolean shouldQuery, boolean shouldAutoDown) {
        if (!getInstance(context).getNetworkHelper().isNetEnable()) {
            Logcat.v(TAG, "network error, Audo download disabled.");
            return;
        }

        Logcat.v(TAG, "dealQueryAndAutoDownload allowedQuery : " + shouldQuery);
        if (shouldQuery) {
            if (!shouldExecuteQuery(context)) {
                Logcat.v(TAG, "Auto(Query), Not allowed by time plan.");
            } else {
                if (!checkBootTime()) {
                    Logcat.v(TAG, "Auto(Query), Not allowed by Boot time.");
                } else {
                    // A null DownloadInfo counts as not downloading, so the query proceeds.
                    if (checkAutoDownloadAllowed_downloadState(Util.getDownloadInfo(context))) { // Allow if not downloading now.
                        Logcat.d(TAG, "Auto(Query), Start Querying !!! Do querying...");
                        UpdateManager.updateServiceQueryNew(context);
                        return;
                    }
                    Logcat.v(TAG, "Auto(Query), Not allowed by downloading.....");
                }
            }
        }

        if (shouldAutoDown) {
            // Uses the same hours-since-last-query test as the query stage, so both stages open
            // and close together.
            if (!shouldExecuteQuery(context)) {
                Logcat.v(TAG, "Auto(Download), Not allowed by time plan.");
            } else {
                // allowed by condition : WIFI
                if (!getInstance(context).getNetworkHelper().isWifiActive()) {
                    Logcat.v(TAG, "Auto(Download), Not allowed by mobile-network condition.");
                } else {
                    // allowed by condition : Battery
                    if (!SystemInfo.isBatteryReliable(context, DOWNLOAD_AUTO_POWER_THRESHOLD)) {
                        Logcat.v(TAG, "Auto(Download), Not allowed by battery condition.");
                    } else {
                        // Is it downloading now ?
                        if (!checkAutoDownloadAllowed_downloadState(Util.getDownloadInfo(context))) {
                            Logcat.v(TAG, "Auto(Download), Not allowed by downloading.....");
                        } else {
                            UpdateManager.updateServiceStartDown(context);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false inside the first 5 minutes after boot or without network. In the main process,
     * when Util.getFirstEnter returns false, a query is started at once without the time-plan
     * check. Otherwise only the query stage of dealQueryAndAutoDownload runs, and only if the
     * update frequency has elapsed.
     */
    public static boolean doFirstCheck(Context context) {
        if (!checkBootTime() || !getInstance(context).getNetworkHelper().isNetEnable()) {
            return false;
        }

        // The logged value is the negation of Util.getFirstEnter, matching the condition tested
        // just below.
        Logcat.d(TAG, "is FirstEnter ? " + !Util.getFirstEnter(context));

        if (isMainProcess(context) && !Util.getFirstEnter(context)) {
            UpdateManager.updateServiceQueryNew(context);
            return true;
        }

        if (shouldExecuteQuery(context)) {
            dealQueryAndAutoDownload(context, true, false);
            return true;
        }

        return false;
    }

    /**
     * A manual query bypasses the time-plan, boot-time and network checks used by the automatic
     * paths.
     */
    public static void doManualUpdate(Context context) {
        if (getInstance(context) != null) {
            UpdateManager.updateServiceManualQueryNew(context);
        }
    }

    private static void doOtherInit(Context context) {
        // Passes on the first call in a process whose pid differs from the stored one, or when no
        // pid is stored (negative). Saving the current pid makes later calls in the same process
        // skip this block.
        if ((Util.getProgressPid(context) < 0) ||
                (Util.getProgressPid(context) != Process.myPid())) {
            Util.saveProgressPid(context, Process.myPid());
            DownloadInfo downInfo = Util.getDownloadInfo(context);
            // A download marked as running (STATE_DOWNLOADING) cannot still be running in a new process. It
            // is set back to STATE_NEW so the downloading check no longer blocks.
            if ((downInfo != null) && (downInfo.state == DownloadInfo.STATE_DOWNLOADING)) {// process changed while downloading: reset the state
                Logcat.d(TAG, "getProgressPid is changed, reset!!");
                downInfo.state = DownloadInfo.STATE_NEW;
                Util.saveDownloadInfo(context, downInfo);
            }
        }
    }

    public static void enterApplication(Context context) {
        Util.saveEnrtyInfo(context, true);
    }

    private static void firstEnter(Context context) {
        checkUpdateSuccessed(context);
        doFirstCheck(context);
    }

    /**
     * Built the same way on every call (same receiver class, action and request code 0), so
     * cancelTimer and setTimerRepeating address the same alarm. FLAG_CANCEL_CURRENT cancels any
     * existing matching PendingIntent before a new one is created.
     */
    private PendingIntent getAlarmPendingIntent() {
        Intent alarmIntent = new Intent(mContext, UpdateSelfReceiver.class);
        alarmIntent.setAction(MONITOR_INTENT_ACTION);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(mContext, 0, alarmIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return alarmPendingIntent;
    }

    public static boolean getAutoUpdate(Context context) {
        return Util.isAutoUpdate(context);
    }

    /**
     * Scans the running app processes for this pid; returns null if it is not listed, which makes
     * isMainProcess return false.
     */
    private static String getCurrentProcesName(Context context) {
        int pid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Formats and re-parses the current time at second precision, dropping milliseconds, then
     * takes the absolute gap to the stored last query time. Whole hours come from integer
     * division, e.g. 3 h 59 min gives 3. A parse failure leaves the result at 0.
     */
    private static long getDeltaOfHour(Context context) {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour = 0L;
        try {
            Date curDate = sDateFormat.parse(sDateFormat.format(new Date()));
            long lastQuery = Util.getLastQueryTime(context);
            long diff = Math.abs(curDate.getTime() - lastQuery);
            hour = (diff > 0 ? (diff / (1000 * 60 * 60)) : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hour;
    }

    /**
     * Sets the log app name on every call. Only the first call in the main process builds the
     * instance, arms the timer when Util.getFirstEnter returns false, then runs the
     * install-success check and first query through firstEnter. Later calls just return the
     * instance.
     */
    public static UpdateMonitor getInstance(Context context) {
        Logcat.setAppLog(Custom.getAPKName(context));
        if (isMainProcess(context)) {
            if (sInstance == null) {
                Logcat.v(TAG, "sInstance = null , new it!!");
                sInstance = new UpdateMonitor(context);
                if (!Util.getFirstEnter(context)) {
                    sInstance.startTimer();
                }
                firstEnter(context);
            }
        }
        return sInstance;
    }

    public static ExecutorService getQueryRequestExecutor() {
        return mService;
    }

    /**
     * Compares the current process name with the package name from Util; any exception yields
     * false.
     */
    public static boolean isMainProcess(Context context) {
        try {
            String procName = UpdateMonitor.getCurrentProcesName(context.getApplicationContext());
            String packageName = Util.getPackageName(context);
            boolean result = TextUtils.equals(packageName, procName);
            if (result) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void leaveApplication(Context context) {
        Util.saveEnrtyInfo(context, false);
    }

    public static void setAutoUpdate(Context context, boolean auto) {
        Util.setAutoUpdate(context, auto);
    }

    public static void setDefaultNotifyIcon(Context context, int defaultNotifyIcon) {
        Util.saveDefaultIcon(context,
                defaultNotifyIcon);
    }

    /**
     * Compares whole hours since the last query with the stored updateFrequency. With frequency
     * 24, 23 h gives false and 24 h gives true; a frequency of 0 always gives true.
     */
    public static boolean shouldExecuteQuery(Context context) {
        HttpManager.NewUpdateInfo versionInfo = Util.loadUpdateInfo(context);
        long timeGap = getDeltaOfHour(context);
        Logcat.e(TAG, "should do Query ? timeGap = " + timeGap + ", updateFrequency = " + versionInfo.updateFrequency);
        return timeGap >= versionInfo.updateFrequency;
    }

    /**
     * User-initiated path. It skips the time-plan, Wi-Fi and battery checks of
     * dealQueryAndAutoDownload and keeps only the network and not-downloading checks. Without
     * network it collapses the status bar panels and shows a toast instead.
     */
    public static void startDownloadRightnow(Context context, boolean isDownloadIgnoreMobile) {
        if (!getInstance(context).getNetworkHelper().isNetEnable()) {
            Logcat.v(TAG, "network error, Audo download disabled.");
            getInstance(context).getStatusBarManager().collapsePanels();
            UiUtils.showToast(context, CPResourceUtil.getStringId(context, "updateself_network_error"));
            return;
        }
        if (!checkAutoDownloadAllowed_downloadState(Util.getDownloadInfo(context))) { // Allow if not downloading now.
            Logcat.v(TAG, "Auto(Download), Not allowed by downloading.....");
        } else {
            Intent cancelDialogIntent = new Intent(UpdateSelfIntent.ACTION_CANCEL_DIALOG);
            String packageName = context.getPackageName();
            // Restricting the broadcast to this package keeps the cancel-dialog intent from
            // reaching other apps.
            cancelDialogIntent.setPackage(packageName);
            context.getApplicationContext().sendBroadcast(cancelDialogIntent);

            Logcat.v(TAG, "startDownloadRightnow is ignore mobile" + isDownloadIgnoreMobile);
            if (isDownloadIgnoreMobile) {
                UpdateManager.updateServiceIgnoreMobile(context);
            } else {
                UpdateManager.updateServiceStartDown(context);
            }
        }
    }

    /**
     * Registers the receiver at runtime only on SDK levels above M. A failure is logged and
     * construction continues.
     */
    private void toRegisterCommonReceiver() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                IntentFilter intentfilter = new IntentFilter();
                intentfilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                intentfilter.addAction(UpdateSelfIntent.ACTION_APK_INSTALL_RIGHTNOW);
                intentfilter.addAction(UpdateSelfIntent.ACTION_CONNECTIVITY_CHANGE);
                intentfilter.addAction(Intent.ACTION_SCREEN_ON);
                // The priority only affects ordered broadcasts, putting this receiver first among
                // those matching the filter.
                intentfilter.setPriority(Integer.MAX_VALUE);
                mContext.registerReceiver(mUpdateSelfReceiver, intentfilter);
                Logcat.v("register mUpdateSelfReceiver... ok:");
            } catch (Exception e) {
                Logcat.e("register mUpdateSelfReceiver... err:" + e.toString());
            }
        }
    }

    /**
     * Keeps the application context so the singleton holds no activity. The receiver object is
     * created before toRegisterCommonReceiver needs it.
     */
    private UpdateMonitor(Context context) {
        mUpdateSelfReceiver = new UpdateSelfReceiver();
        mContext = context.getApplicationContext();
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Logcat.v(TAG, "UpdataSelf version is " + Version);
        toRegisterCommonReceiver();
        // The network callback is registered only above LOLLIPOP, although the method is annotated
        // for LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Logcat.v(TAG,"Use ConnectivityManager registerNetworkCallback start.");
            lisenerNetWorkForApi21Plus();
        }
    }

    /**
     * Both overloads call getInstance first and do the per-process init only if an instance
     * exists; this overload persists nothing else.
     */
    public static void update(Context context) {
        getInstance(context);
        if (sInstance != null) {
            doOtherInit(context);
        }
    }

    public static void update(Context context, String launcherActivity) {
        getInstance(context);
        if (sInstance != null) {
            // Runs the per-process init before saving the launcher activity through Util.
            doOtherInit(context);
            Util.saveLauncherActivity(context, launcherActivity);
        }
    }

    /**
     * Works because getAlarmPendingIntent rebuilds a matching PendingIntent.
     */
    public void cancelTimer() {
        mAlarmManager.cancel(getAlarmPendingIntent());
    }

    /**
     * Does nothing until registerApplication has stored a wrapper.
     */
    public void finishApp() {
        if (mUpdateSelfApplication != null) {
            mUpdateSelfApplication.finishApp();
        }
    }

    /**
     * Lazy getters: each helper is created on first use and then reused for this instance.
     */
    public NetworkHelper getNetworkHelper() {
        if (mNetworkHelper == null) {
            mNetworkHelper = new NetworkHelper(mContext);
        }
        return mNetworkHelper;
    }

    public NotificationHelper getNotificationHelper() {
        if (mNotificationHelper == null) {
            mNotificationHelper = new NotificationHelper(mContext);
        }
        return mNotificationHelper;
    }

    public int getShowDialogId() {
        return mShowDialogId;
    }

    public StatusBarManager getStatusBarManager() {
        return (StatusBarManager) mContext.getSystemService("statusbar");
    }

    public UpdateManager getUpdateManager() {
        if (mDownloadManager == null) {
            mDownloadManager = new UpdateManager(mContext);
        }
        return mDownloadManager;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Uses a default NetworkRequest. Each onAvailable call sends ACTION_CONNECTIVITY_CHANGE to
     * this package, and the receiver registered in toRegisterCommonReceiver listens for that
     * action. Registration errors are only logged.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void lisenerNetWorkForApi21Plus() {
        try {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest request = new NetworkRequest.Builder().build();
            manager.registerNetworkCallback(request,
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            super.onAvailable(network);
                            Logcat.v("registerNetworkCallback lisenerNetWorkForApi21Plus... onAvailable");
                            Intent connectivityIntent = new Intent(UpdateSelfIntent.ACTION_CONNECTIVITY_CHANGE);
                            String packageName = mContext.getPackageName();
                            connectivityIntent.setPackage(packageName);
                            mContext.sendBroadcast(connectivityIntent);
                        }

                        @Override
                        public void onUnavailable() {
                            Logcat.e("registerNetworkCallback lisenerNetWorkForApi21Plus... onUnavailable");
                        }
                    }
            );
        } catch (Exception e) {
            Logcat.e("registerNetworkCallback lisenerNetWorkForApi21Plus... err:" + e.toString());
        }
    }

    /**
     * Only the first Application passed in is wrapped; later calls keep the existing wrapper.
     */
    public void registerApplication(Application application) {
        if (mUpdateSelfApplication == null) {
            mUpdateSelfApplication = new UpdateSelfApplication(application);
        }
    }

    public void setShowDialogId(int showDialogId) {
        mShowDialogId = showDialogId;
    }

    /**
     * Synchronized so concurrent calls cannot interleave the cancel with the new setRepeating.
     */
    public synchronized void setTimerRepeating(int interval) {
        Logcat.d(TAG, "set Timer interval = " + interval);
        PendingIntent alarmPendingIntent = getAlarmPendingIntent();
        // remainTime is the absolute gap between the interval and the whole hours since the last
        // query. With interval 24 and 10 hours elapsed, the first alarm is in 14 h and then repeats
        // every 24 h. With 30 hours elapsed the first alarm is in 6 h.
        long remainTime = Math.abs(interval - getDeltaOfHour(mContext));
        long curRealtime = SystemClock.elapsedRealtime();
        // Clears any existing alarm for this PendingIntent so only one schedule stays active.
        mAlarmManager.cancel(alarmPendingIntent);
        Logcat.d(TAG, "timer interval = " + interval + ",remainTime = " + remainTime + ", " + getDeltaOfHour(mContext));

        //All elapsedtime Must use SystemClock.elapsedRealtime()
        if (interval == 0) {
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    curRealtime + remainTime * 60 * 60 * 1000, AlarmManager.INTERVAL_DAY, alarmPendingIntent);
        } else {
            // Converts hours to seconds; the setRepeating call below multiplies by 1000 for
            // milliseconds.
            remainTime = remainTime * 60 * 60;//*1hour=3600s
            mAlarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    curRealtime + remainTime * 1000, interval * 60L * 60 * 1000, alarmPendingIntent);
        }
    }

    /**
     * Schedules with the updateFrequency from the stored update info, which also drives
     * shouldExecuteQuery.
     */
    public void startTimer() {
        HttpManager.NewUpdateInfo versionInfo = Util.loadUpdateInfo(mContext);
        setTimerRepeating(versionInfo.updateFrequency);
    }

    /**
     * Uses the same SDK gate as toRegisterCommonReceiver, so it only unregisters on the levels
     * where registration is attempted.
     */
    public void unRegisterCommonReceiver() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (mUpdateSelfReceiver != null) {
                mContext.unregisterReceiver(mUpdateSelfReceiver);
            }
        }
    }

    /**
     * Fluent setup wrapper. The constructor obtains the singleton and runs the per-process init,
     * and each setter persists its value through Util only when the monitor is non-null, so all
     * setters do nothing outside the main process. complete may return null.
     */
    public static class Builder {
        private UpdateMonitor mUpdateMonitor;
        private Context mBuilderContext;

        public Builder(Context context) {
            mUpdateMonitor = UpdateMonitor.getInstance(context);
            mBuilderContext = context;
            if (mUpdateMonitor != null) {
                doOtherInit(context);
            }
        }

        /**
         * Creates a new Builder on every call; nothing is cached.
         */
        public static Builder getInstance(Context context) {
            return new Builder(context);
        }

        public UpdateMonitor complete() {
            return mUpdateMonitor;
        }

        public Builder registerApplication(Application application) {
            if (mUpdateMonitor != null) {
                mUpdateMonitor.registerApplication(application);
            }
            return this;
        }

        public Builder setAppIsLauncher(boolean launcher) {
            if (mUpdateMonitor != null) {
                Util.saveLauncherType(mBuilderContext, launcher);
            }
            return this;
        }

        public Builder setApplicationIsServices(boolean isServices) {
            if (mUpdateMonitor != null) {
                Util.saveAppType(mBuilderContext, isServices);
            }
            return this;
        }

        public Builder setChannelID(String channelId) {
            if (mUpdateMonitor != null) {
                Util.saveChannelId(mBuilderContext, channelId);
            }
            return this;
        }

        public Builder setCustomerID(String customerId) {
            if (mUpdateMonitor != null) {
                Util.saveCustomerId(mBuilderContext, customerId);
            }
            return this;
        }

        public Builder setDefaultNotifyIcon(int defaultNotifyIcon) {
            if (mUpdateMonitor != null) {
                UpdateMonitor.setDefaultNotifyIcon(mBuilderContext,
                        defaultNotifyIcon);
            }
            return this;
        }
    }
}
