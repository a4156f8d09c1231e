/*
 * Runs the app's self-update flow as an Android service. onStartCommand turns the START_FLAG extra
 * into a message on mHandler, and its callback dispatches queries, downloads, dialogs, toasts,
 * install and stop. Queries run as QueryAsyncTask on UpdateMonitor's executor and retry after HTTP
 * errors. They end by posting UPDATE_QUERY_FINISHED, which reschedules the monitor timer and
 * reopens mQueryFinished for the next query. Update and download state is kept through Util
 * (getNewInfo, getDownloadInfo, saveDownloadInfo), not in fields, so the handlers reload it each
 * time. UpdateManager reports download outcomes to onFinished, which maps each result code to a
 * notification or a follow-up message and then stops the service.
 */
package com.tallalix.updateself.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager.NewUpdateInfo;
import com.tallalix.updateself.helper.FileManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.NotificationHelper;
import com.tallalix.updateself.helper.SystemInfo;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateManager;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.UiCountUtils;

import java.io.File;

/**
 * Registers itself with UpdateManager as a DownloadListener in onCreate, keyed by TAG, so download
 * results arrive in onFinished and onProgress until onDestroy unregisters it.
 */
public class UpdateSelfService extends Service implements UpdateManager.DownloadListener {

    /**
     * Serves as the log tag and also as the observer key for registerObserver, isRegistedObserver
     * and unregisterObserver, so changing it changes that key as well.
     */
    public static final String TAG = "updateSelf";

    /**
     * the flag of service startCommand
     * 
     */
    public static final String START_FLAG = "startFlag";

    /**
     * the flag of request for query update
     * 
     */
    public static final int MSG_QUERY_UPDATE = 1001;

    /**
     * the flag of manual query update
     * 
     */
    public static final int MSG_MANUAL_QUERY = 1005;
    /**
     * the flag of query again
     * 
     */
    private static final int MSG_QUERY_RETRY = 1002;
    /**
     * the flag of check times
     * 
     */
    private static final int MSG_UPDATE_RETRY_TIMES = 1003;
    /**
     * the flag of query finished
     * 
     */
    private static final int UPDATE_QUERY_FINISHED = 1004;

    /**
     * the flag of request for start download
     * 
     */
    public static final int MSG_START_DOWNLOAD = 2001;
    /**
     * the flag of resume download
     * 
     */
    public static final int MSG_RESUME_DOWNLOAD = 2002;

    /**
     * the flag of ignore the data traffic
     * 
     */
    public static final int MSG_IGNORE_DATA_TRAFFIC = 2003;
    
    /**
     * the flag of ignore the MobileAuto Download
     * 
     */
    public static final int MSG_IGNORE_MOBILE_DOWNLOAD = 2004;

    /**
     * the flag of installing package
     * 
     */
    public static final int MSG_INSTALL_NOW = 4001;
    /**
     * the flag of stop service
     * 
     */
    public static final int MSG_STOP_SELF = 5001;

    /**
     * the flag of download monitor
     * 
     */
    public static final int MSG_DOWNLOAD_APP = 3001;
    /**
     * network error
     * 
     */
    public static final int MSG_DOWNLOAD_NOT_NETWORK = 3002;
    /**
     * network is not WiFi
     * 
     */
    public static final int MSG_DOWNLOAD_NOT_WIFI = 3003;
    /**
     * download progress
     * 
     */
    public static final int MSG_DOWNLOAD_PROGRESS = 3004;
    /**
     * download connected error
     * 
     */
    public static final int MSG_DOWNLOAD_CONNERROR = 3005;
    /**
     * download "REprogress"
     * 
     */
    public static final int MSG_DOWNLOAD_RE_PROGRESS = 3006;
    /**
     * no new check toast
     * 
     */
    private static final int MSG_TOAST_NO_NEW = 6001;
    /**
     * network hasn't been connected
     * 
     */
    private static final int MSG_TOAST_HTTP_ERROR = 6002;

    /**
     * Posted 6500 ms after startForeground in onStartCommand, so the temporary foreground
     * notification is taken down again. Each new start or onDestroy cancels a pending one first.
     */
    private static final int MSG_REMOVE_FOREGROUND_NOTIFICATION = 6003;

    /**
     * Taken from mUpdateMonitor in onCreate, like the notification and network helpers. None of
     * the three is set if UpdateMonitor.getInstance returns null.
     */
    private UpdateManager mDownManager;

    private Context mContext;
    /**
     * Starts true so that the first startQueryProcess runs. It is set false while a query and its
     * retries are in flight, and reset only by UPDATE_QUERY_FINISHED.
     */
    private boolean mQueryFinished = true;

    /**
     * True while a query started by MSG_MANUAL_QUERY runs. It lets the query run with auto update
     * off and turns on the "no new" and network-error toasts. UPDATE_QUERY_FINISHED clears it.
     */
    private boolean mManaulIgnore = false;

    private UpdateMonitor mUpdateMonitor;
    private NotificationHelper mNotificationHelper;
    private NetworkHelper mNetworkHelper;

    /**
     * The handler is built with the looper of the thread that creates the service, the main thread
     * for a service. Messages posted from QueryAsyncTask's background thread are therefore handled
     * there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Many senders call removeMessages before they post, so at most one message of each
            // kind is queued. Repeated triggers collapse into one handling.
            Logcat.d(TAG, "handleMessage msg what is:" + msg.what);
            switch (msg.what) {
                case MSG_QUERY_UPDATE:
                    startQueryProcess();
                    break;
                // 24 is the fallback interval when no update info is stored. Otherwise the
                // server's updateFrequency is used. The query flags and the query time are reset
                // only while the monitor is alive, so after onDestroy a late finish leaves
                // mQueryFinished false.
                case UPDATE_QUERY_FINISHED:
                    NewUpdateInfo updateInfo = Util.getNewInfo(mContext);
                    if (mUpdateMonitor != null) {
                        if (updateInfo == null) {
                            mUpdateMonitor.setTimerRepeating(24);
                        } else {
                            mUpdateMonitor.setTimerRepeating(updateInfo.updateFrequency);
                        }
                        mQueryFinished = true;
                        mManaulIgnore = false;
                        Util.markQueryTimeNow(mContext);
                    }
                    break;
                case MSG_TOAST_HTTP_ERROR:
                    Toast.makeText(UpdateSelfService.this,
                            CPResourceUtil.getStringId(mContext, "updateself_network_error"),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_TOAST_NO_NEW:
                    Toast.makeText(UpdateSelfService.this,
                            CPResourceUtil.getStringId(mContext, "updateself_no_new"),
                            Toast.LENGTH_SHORT).show();
                    break;
                // arg1 holds the mCount of the failed attempt, so each retry runs with a count one
                // higher. Retries run one after another because each is posted only after the
                // previous task finishes.
                case MSG_QUERY_RETRY:
                    int count = msg.arg1;
                    queryRetry(count + 1);
                    break;
                case MSG_STOP_SELF:
                    stopSelf();
                    break;
                // downloadIgnoreDataTraffic(false) still requires Wi-Fi. The mobile variant below
                // passes true and skips that check, but both still require a network.
                case MSG_IGNORE_DATA_TRAFFIC:
                    downloadIgnoreDataTraffic(false);
                    break;
                case MSG_IGNORE_MOBILE_DOWNLOAD:
                    downloadIgnoreDataTraffic(true);
                    break;
                // Stored policy 4 or 5 makes this a background download (type 2). Any other policy
                // gives a foreground download (type 1). Nothing happens when no update info is
                // stored.
                case MSG_START_DOWNLOAD:
                    NewUpdateInfo info = Util.getNewInfo(mContext);
                    if (info != null) {
                        startDownNewUpdate(info, info.policy == 4
                                || info.policy == 5);
                    }
                    break;
                case MSG_RESUME_DOWNLOAD:
                    resumeDownNewUpdate();
                    break;
                case MSG_MANUAL_QUERY:
                    mManaulIgnore = true;
                    startQueryProcess();
                    break;
                // Policies 4 and 5 stay silent and policy 2 only gets a paused notification. Other
                // policies get the notification and the network-error dialog only when
                // isDismissDialog is false, and nothing at all otherwise.
                case MSG_DOWNLOAD_NOT_NETWORK:
                    info = Util.getNewInfo(mContext);
                    if (info == null)
                        break;
                    if (info.policy == 4
                            || info.policy == 5) {
                        break;
                    } else if (info.policy == 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        break;
                    } else if (!isDismissDialog()) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        UpdateDialogActivity.show(mContext, UpdateDialogActivity.DIALOG_NORMAL_NETERROR, null);
                        break;
                    }
                    break;
                case MSG_DOWNLOAD_APP:
                    if (!isDismissDialog()) {
                        UpdateDialogActivity.show(mContext, UpdateDialogActivity.DIALOG_NORMAL_DOWNLOAD, null);
                    }
                    break;
                case MSG_DOWNLOAD_PROGRESS:
                    if (!isDismissDialog()) {
                        UpdateDialogActivity.show(mContext, UpdateDialogActivity.DIALOG_PROGRESS, null);
                    }
                    break;
                case MSG_DOWNLOAD_RE_PROGRESS:
                    reShowProgressDialog();
                    break;
                // Unlike the network and connection cases, a true isDismissDialog still posts the
                // paused notification here. The mobile-data dialog is shown only for policy 1, so
                // other policies with the dialog allowed get nothing.
                case MSG_DOWNLOAD_NOT_WIFI:
                    info = Util.getNewInfo(mContext);
                    if (info == null)
                        break;
                    if (info.policy == 4
                            || info.policy == 5) {
                        break;
                    } else if (info.policy == 2) {
                        mNotificationHelper.notifyUpdatePaused(true);
                        break;
                    } else if (isDismissDialog()) {
                        mNotificationHelper.notifyUpdatePaused(true);
                    } else if (info.policy == 1) {
                        mNotificationHelper.notifyUpdatePaused(true);
                        // if is not service, when dialog not exists, show
                        // dialog!!
                        UpdateDialogActivity.show(mContext, UpdateDialogActivity.DIALOG_NORMAL_MOBILE, null);
                    }
                    break;
                case MSG_DOWNLOAD_CONNERROR:
                    info = Util.getNewInfo(mContext);
                    if (info == null)
                        break;
                    if (info.policy == 4
                            || info.policy == 5) {
                        break;
                    } else if (info.policy == 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        break;
                    } else if (!isDismissDialog()) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        UpdateDialogActivity.show(mContext, UpdateDialogActivity.DIALOG_NORMAL_CONNERROR, null);
                    }
                    break;
                // Installs and then stops the service. Removing a pending MSG_STOP_SELF first
                // means onFinished's stop, queued right after this message, is replaced by one
                // that runs after the install call.
                case MSG_INSTALL_NOW:
                    FileManager.installApkFile(mContext);
                    mHandler.removeMessages(MSG_STOP_SELF);
                    mHandler.obtainMessage(MSG_STOP_SELF).sendToTarget();
                    break;
                // Uses the same SDK and allow_foreground_service check as onStartCommand. That way
                // stopForeground runs only where startForeground could have been called.
                case MSG_REMOVE_FOREGROUND_NOTIFICATION:
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            && (Settings.Global.getInt(getContentResolver(), "allow_foreground_service", 1) == 1)) {
                        stopForeground(true);
                    }
                    break;
                default:
                    break;
            }
            // Returning false also lets Handler's own handleMessage run, which is empty for this
            // plain Handler.
            return false;
        }
    });

    /**
     * Checks the conditions in order: a network, Wi-Fi unless isMobile, an already finished file,
     * and only then a new download. Each failed check posts its message and stops, so a download
     * starts only when all pass.
     */
    private void downloadIgnoreDataTraffic(boolean isMobile) {
        NewUpdateInfo newInfo = Util.getNewInfo(mContext);
        if (newInfo == null)
            return;
        if (!mNetworkHelper.isNetEnable()) {
            Logcat.v(TAG, "DownloadInfo is network is error");
            mHandler.removeMessages(MSG_DOWNLOAD_NOT_NETWORK);
            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_NETWORK).sendToTarget();
            return;
        }
        if (!mNetworkHelper.isWifiActive() && !isMobile) {
            Logcat.v(TAG, "DownloadInfo is network is not wifi ");
            mHandler.removeMessages(MSG_DOWNLOAD_NOT_WIFI);
            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_WIFI).sendToTarget();
            return;
        }

        // The download counts as finished when the APK file exists, or when the saved byte count
        // equals totalSize and the partial download file exists. In that case it installs instead
        // of downloading again. For example, if totalSize is 1000 and the download size is 1000
        // with the file present, it installs.
        if (Util.getDownloadInfo(mContext) != null
                && (Util.getDownloadInfo(mContext).getApkFile(mContext).exists() || (Util.getDownloadSize(mContext) == Util.getDownloadInfo(mContext).totalSize && Util
                        .getDownloadInfo(mContext).getDownloadFile(mContext).exists()))) {
            mHandler.removeMessages(MSG_INSTALL_NOW);
            mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
            return;
        }

        Logcat.d(TAG, "Start Download !!!");
        mDownManager.downloadUpdate();
        // Only policy 1 opens the progress dialog right away, and only if isDismissDialog is
        // false. Other policies download without it.
        if (newInfo.policy == 1) {
            mHandler.removeMessages(MSG_DOWNLOAD_PROGRESS);
            mHandler.obtainMessage(MSG_DOWNLOAD_PROGRESS).sendToTarget();
        }
    }

    /**
     * Allows mobile data only when the stored policy is 5. Every other policy, or no stored info,
     * requires Wi-Fi.
     */
    private void downloadUpdate() {
        NewUpdateInfo newInfo = Util.getNewInfo(mContext);
        downloadIgnoreDataTraffic(newInfo != null
                && newInfo.policy == 5);
    }

    /**
     * True means a dialog should not be shown. That holds when the app is not in services mode,
     * the dialog is not already visible, and the app is not in use. For the launcher type, "not in
     * use" means UiCountUtils reports it is not in the foreground; otherwise it means getEnrtyInfo
     * is false.
     */
    private boolean isDismissDialog() {
        Logcat.v(UpdateSelfService.TAG, "Util.isAppIsServices(mContext):" + Util.isAppIsServices(mContext)
                + "\nUtil.getEnrtyInfo(mContext):" + Util.getEnrtyInfo(mContext) + "\nUtil.getDialogVisible(mContext):"
                + Util.getDialogVisible(mContext) + "\n (Util.isLauncerType(mContext):" + Util.isLauncerType(mContext)
                + "\nUiCountUtils.isForeground():" + UiCountUtils.isForeground());

        return !Util.isAppIsServices(mContext)
                && (Util.isLauncerType(mContext) ? !UiCountUtils.isForeground() : !Util.getEnrtyInfo(mContext))
                && !Util.getDialogVisible(mContext);

    }

    /**
     * Runs each attempt on UpdateMonitor's shared query executor. If scheduling throws, it is only
     * logged, no further message is posted and mQueryFinished stays false.
     */
    private void queryRetry(int count) {
        try {
            new QueryAsyncTask(count).executeOnExecutor(UpdateMonitor.getQueryRequestExecutor());
        } catch (Exception ex) {
            ex.printStackTrace();
            Logcat.e(TAG, "queryRetry ERROR count = " + count + ", " + ex.getMessage());
        }
    }

    /**
     * Shows the progress dialog again when the UI comes back. It does so only if the dialog is
     * hidden, a network is up, both records exist, the download is in STATE_DOWNLOADING and the
     * policy is 1. A missing observer is only logged and the dialog is still shown.
     */
    private void reShowProgressDialog() {
        if (Util.getDialogVisible(mContext)) {
            return;
        }
        if (!mNetworkHelper.isNetEnable()) {
            Logcat.v(TAG, "DownloadInfo is network is error");
            return;
        }
        DownloadInfo downInfo = Util.getDownloadInfo(this);
        NewUpdateInfo newInfo = Util.getNewInfo(mContext);
        if (downInfo == null || newInfo == null) {
            return;
        } else {
            Logcat.d(TAG, "UpdateService from  re-enter activity!! +" + downInfo.state);
            if (downInfo.state == DownloadInfo.STATE_DOWNLOADING) {
                if (newInfo.policy == 1) {
                    boolean registed = mDownManager.isRegistedObserver(TAG);
                    if (!registed) {
                        Logcat.v(TAG, "UpdateService download server is dead" + downInfo.state);
                    }
                    mHandler.removeMessages(MSG_DOWNLOAD_PROGRESS);
                    mHandler.obtainMessage(MSG_DOWNLOAD_PROGRESS).sendToTarget();
                }
            }

        }

    }

    /**
     * Checks an existing APK against the saved md5 before downloading again. For example, if the
     * file's md5 matches downInfo.md5, the download is marked complete and installed; a mismatch
     * or a missing file starts downloadUpdate.
     */
    private void resumeDownNewUpdate() {
        DownloadInfo downInfo = Util.getDownloadInfo(mContext);
        if (downInfo == null) {
            Logcat.v(TAG, "resumeDownNewUpdate downInfo = null");
            return;
        }
        File file = downInfo.getApkFile(mContext);
        if (file.exists()) {
            String md5 = Util.getFileMd5(file.getAbsolutePath());
            if (md5.equals(downInfo.md5)) {
                downInfo.downloadComplete(mContext);
                mHandler.removeMessages(MSG_INSTALL_NOW);
                mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
            } else {
                downloadUpdate();
            }
        } else {
            downloadUpdate();
        }
    }

    /**
     * Saves a new DownloadInfo from the update info before checking the file. The download that
     * follows therefore uses this record's md5, URL, type and size. isBg maps to type 2 and
     * foreground to type 1.
     */
    private void startDownNewUpdate(NewUpdateInfo info, boolean isBg) {
        Logcat.d(TAG, "startDownNewUpdate isBg = " + isBg);
        int type = isBg ? 2 : 1;
        DownloadInfo newDownInfo = new DownloadInfo(info.md5, info.fileUrl, type, info.verCode, info.totelsize);
        Util.saveDownloadInfo(mContext, newDownInfo);
        File file = newDownInfo.getApkFile(mContext);
        if (file.exists()) {
            Logcat.d(TAG, "startDownNewUpdate  apkFile exists");
            String md5 = Util.getFileMd5(file.getAbsolutePath());
            if (md5.equals(newDownInfo.md5)) {
                newDownInfo.downloadComplete(mContext);
                mHandler.removeMessages(MSG_INSTALL_NOW);
                mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
            } else {
                downloadUpdate();
            }
        } else {
            downloadUpdate();
        }
    }

    /**
     * Synchronized together with mQueryFinished, so a second query request is dropped while one is
     * still in flight, including its retries. After onDestroy sets mUpdateMonitor to null, nothing
     * more is queried.
     */
    private synchronized void startQueryProcess() {
        if (mUpdateMonitor == null)
            return;
        Logcat.d(TAG, "mQueryFinished = " + mQueryFinished);
        if (mQueryFinished) {
            mQueryFinished = false;
            queryRetry(0);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null makes the service start-only. Clients talk to it through startService intents
        // carrying START_FLAG.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logcat.d(TAG, "init from UpdateSelfService pid = " + android.os.Process.myPid());
        mContext = getApplicationContext();
        // Uses the service itself as the context for the singleton.
        mUpdateMonitor = UpdateMonitor.getInstance(this);
        if (mUpdateMonitor != null) {
            mNotificationHelper = mUpdateMonitor.getNotificationHelper();
            mDownManager = mUpdateMonitor.getUpdateManager();
            mDownManager.registerObserver(TAG, this);
            mNetworkHelper = mUpdateMonitor.getNetworkHelper();
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDestroy() {
        Logcat.d(TAG, "UpdateService onDestroy");

        // Cancels any delayed removal, because the service is ending, and removes the notification
        // at once.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                && (Settings.Global.getInt(getContentResolver(), "allow_foreground_service", 1) == 1)) {
            if (mHandler != null && mHandler.hasMessages(MSG_REMOVE_FOREGROUND_NOTIFICATION)) {
                mHandler.removeMessages(MSG_REMOVE_FOREGROUND_NOTIFICATION);
            }
            stopForeground(true);
        }
        DownloadInfo down = Util.getDownloadInfo(this);
        if (down != null) {
            // A download still in STATE_DOWNLOADING is saved as paused, so the next start resumes it and
            // does not treat it as running.
            if (down.state == DownloadInfo.STATE_DOWNLOADING) {
                down.downloadPaused();
                Util.saveDownloadInfo(mContext, down);
            }
        }

        // Unregisters before mUpdateMonitor is cleared, so no further onFinished reaches this
        // destroyed instance through this registration.
        mDownManager.unregisterObserver(TAG);
        mUpdateMonitor = null;
        super.onDestroy();
    }

    /**
     * Turns a download result into persisted state, notifications and follow-up messages.
     * Background downloads (type 2) only get their state saved, except that completion still posts
     * the install. Every path except the Wi-Fi restart saves the record and then posts
     * MSG_STOP_SELF.
     */
    @Override
    public void onFinished(int resultCode) {
        Logcat.d(TAG, "resulte code " + resultCode);
        DownloadInfo saveDown = Util.getDownloadInfo(mContext);
        if (saveDown != null) {
            switch (resultCode) {
                // For a foreground download after an HTTP error, it checks for no network first
                // and Wi-Fi missing second. If Wi-Fi is up, it posts MSG_START_DOWNLOAD and
                // returns early, so neither the save nor the stop runs and the service stays alive
                // to restart the download.
                case UpdateManager.DownloadRes.HTTP_ERROR:
                case UpdateManager.DownloadRes.HTTP_ERROR_TIMEOUT:
                    saveDown.downloadPaused();
                    if (saveDown.type != 2) {
                        if (!mNetworkHelper.isNetEnable()) {
                            Logcat.d(TAG, "savedown.state code " + saveDown.state);
                            mNotificationHelper.notifyUpdatePaused(false);
                            mHandler.removeMessages(MSG_DOWNLOAD_NOT_NETWORK);
                            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_NETWORK).sendToTarget();
                            break;
                        }

                        if (!mNetworkHelper.isWifiActive()) {
                            Logcat.d(TAG, "savedown.state code " + saveDown.state);
                            mNotificationHelper.notifyUpdatePaused(false);
                            mHandler.removeMessages(MSG_DOWNLOAD_NOT_WIFI);
                            mHandler.obtainMessage(MSG_DOWNLOAD_NOT_WIFI).sendToTarget();
                            break;
                        } else {
                            mHandler.removeMessages(MSG_START_DOWNLOAD);
                            mHandler.obtainMessage(MSG_START_DOWNLOAD).sendToTarget();
                            return;
                        }
                    }
                    break;
                case UpdateManager.DownloadRes.SDCARD_LOST:
                case UpdateManager.DownloadRes.NO_ENOUGH_SPACE:
                    Logcat.d(TAG, "no enough space or sdcard lost" + resultCode);
                    saveDown.downloadPaused();
                    if (saveDown.type != 2) {
                        mNotificationHelper.notifyAction(NotificationHelper.FLAG_UPDATE_FAILED_NO_SPACE);
                    }
                    break;
                case UpdateManager.DownloadRes.DOWNLOAD_FAILED:
                    Logcat.d(TAG, "download failed code " + resultCode);
                    saveDown.downloadPaused();
                    if (saveDown.type != 2) {
                        mNotificationHelper.notifyAction(NotificationHelper.FLAG_UPDATE_FAILED_FILE_MISSING);
                    }
                    break;
                case UpdateManager.DownloadRes.CONNECT_ERROR:
                    saveDown.downloadPaused();
                    if (saveDown.type != 2) {
                        mNotificationHelper.notifyUpdatePaused(false);
                        mHandler.removeMessages(MSG_DOWNLOAD_CONNERROR);
                        mHandler.obtainMessage(MSG_DOWNLOAD_CONNERROR).sendToTarget();
                    }
                    break;
                // Completion queues MSG_INSTALL_NOW before the MSG_STOP_SELF posted below. The
                // install handler then replaces that stop with its own.
                case UpdateManager.DownloadRes.DOWNLOAD_COMPLETE:
                    saveDown.downloadComplete(mContext);
                    if (saveDown.type != 2) {
                        mNotificationHelper.notifyDownloadSuccess();
                    }

                    mHandler.removeMessages(MSG_INSTALL_NOW);
                    mHandler.obtainMessage(MSG_INSTALL_NOW).sendToTarget();
                    break;
            }
        }
        Util.saveDownloadInfo(mContext, saveDown);

        mHandler.removeMessages(MSG_STOP_SELF);
        mHandler.obtainMessage(MSG_STOP_SELF).sendToTarget();
    }

    @Override
    public void onProgress(int progress, int max) {

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Each start runs as a foreground service for about 6500 ms, on a minimum-importance channel,
     * when allowed. It then posts the START_FLAG value itself as a message code. Failures while
     * building the notification are logged and the start goes on.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On Android O and later, run briefly as a foreground service with a notification.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                && (1 == Settings.Global.getInt(getContentResolver(), "allow_foreground_service", 1))) {
            try {
                if (mHandler.hasMessages(MSG_REMOVE_FOREGROUND_NOTIFICATION)) {
                    mHandler.removeMessages(MSG_REMOVE_FOREGROUND_NOTIFICATION);
                }
                
                Notification.Builder builder = new Notification.Builder(mContext);
                
                String channelId = "自更新";
                NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_MIN);
                channel.enableLights(false);          // 呼吸灯
                channel.setShowBadge(false);           // 角标
                // -1 is passed as the channel's lockscreen visibility.
                channel.setLockscreenVisibility( -1); // 屏幕
                
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(channel);
                    builder.setChannelId(channelId);

                    // Notification id 1 is reused on every start. A later start updates the same
                    // foreground notification instead of adding another.
                    startForeground(1, builder.build());
                    mHandler.sendEmptyMessageDelayed(MSG_REMOVE_FOREGROUND_NOTIFICATION, 6500);
                }
            } catch (Exception e) {
                Logcat.e(TAG, "startForeground(1, builder.build() ) err:" + e.toString());
            }
        }

        Logcat.d(TAG, "intent = " + intent);
        if (intent != null) {
            // The extra is used directly as a handler message code, so callers must pass one of
            // the MSG_ constants. -1 means the extra is absent and nothing is posted.
            int startFlag = intent.getIntExtra(START_FLAG, -1);
            Logcat.d(TAG, "startFlag = " + startFlag);
            if (startFlag != -1) {
                if (mHandler.hasMessages(startFlag)) {
                    mHandler.removeMessages(startFlag);
                }
                mHandler.sendEmptyMessage(startFlag);
            }
        }
        super.onStartCommand(intent, flags, startId);
        // START_NOT_STICKY means the system does not restart the service on its own after killing
        // it. A new start intent is needed to run again.
        return START_NOT_STICKY;
    }

    /**
     * Makes one query attempt off the main thread. mCount is the retry index, starting at 0. The
     * result goes to onPostExecute on the main thread, which either schedules the next retry or
     * posts UPDATE_QUERY_FINISHED.
     */
    public class QueryAsyncTask extends AsyncTask<Void, Void, Integer> {
        final int mCount;

        public QueryAsyncTask(int count) {
            mCount = count;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
        
        @Override
        protected Integer doInBackground(Void... params) {
            Logcat.d(TAG, "doInBackground count = " + mCount);
            // Stays UNINTIAL when auto update is off and the query is not manual, when the call is
            // throttled, or when an exception is thrown before queryUpdate returns. All of these
            // are treated as a finished query.
            int updateState = UpdateManager.QueryRes.UNINTIAL;
            boolean isAutoUpdate = Util.isAutoUpdate(mContext);
            // A manual query runs even with auto update off. mManaulIgnore is reset when the query
            // finishes, so later automatic queries of this instance do not run as manual.
            if (isAutoUpdate || mManaulIgnore) {
                if (!mNetworkHelper.isNetEnable()) {
                    updateState = UpdateManager.QueryRes.HTTP_ERROR;
                    return updateState;
                }
                try {
                    //time check
                    long currentTime = System.currentTimeMillis();
                    long oldTime = Util.getQueryTime(mContext);
                    long waitTime = Math.abs(currentTime - oldTime);
                    // The difference is taken as an absolute value, so a clock set backwards also
                    // counts as too soon. A first attempt within 5000 ms of the last recorded one
                    // returns -1 without contacting the server; the retries of a failed query
                    // (mCount > 0) are not throttled, or they could never run.
                    if (mCount == 0 && waitTime <= 5000) {
                        Logcat.v(TAG, "***queryUpdate time too short " + (currentTime - Util.getQueryTime(mContext)));
                        return updateState;
                    }
                    // The time is recorded before contacting the server, so failed attempts also
                    // count against the next first attempt's 5000 ms window.
                    Util.setQueryTime(mContext, currentTime);

                    updateState = mDownManager.queryUpdate();

                    Logcat.v(TAG, "queryUpdate result:" + updateState);
                    if (updateState == UpdateManager.QueryRes.FOUND_NEW) {
                        NewUpdateInfo info = Util.getNewInfo(mContext);
                        // A positive result keeps the existing download state, and 2 means it is
                        // resumed. Zero or less discards the saved download info and starts over
                        // from the new update info.
                        int resultInt = FileManager.deleteUnuselessFile(mContext, info);

                        Logcat.v(TAG, "queryUpdate resultInt:" + resultInt);
                        if (resultInt > 0) {
                            if (resultInt == 2) { // need to resume down
                                resumeDownNewUpdate();
                            }
                            return updateState;
                        } else {
                            Logcat.v(TAG, "queryUpdate clearDownloadInfo.");
                            Util.clearDownloadInfo(mContext);

                            if (info != null) {
                                if (info.policy == 1) {
                                    mHandler.removeMessages(MSG_DOWNLOAD_APP);
                                    mHandler.obtainMessage(MSG_DOWNLOAD_APP).sendToTarget();
                                } else if (info.policy == 2) {
                                    mHandler.removeMessages(MSG_DOWNLOAD_APP);
                                    mHandler.obtainMessage(MSG_DOWNLOAD_APP).sendToTarget();
                                } else if (info.policy == 4
                                        || info.policy == 5) {
                                    // 0.2f is the level passed to the battery check. Below it, the
                                    // background download is skipped and left for a later query.
                                    boolean batteryNormal = SystemInfo.isBatteryReliable(mContext, 0.2f);
                                    if (batteryNormal) {
                                        startDownNewUpdate(info, true);
                                    } else {
                                        Logcat.v(TAG, "Auto(Bg Download), not allowed by battery condition.");
                                    }
                                }
                            }

                            // Builds and saves a DownloadInfo even when no download was started.
                            // Its type follows the same rule as startDownNewUpdate: 2 for policy 4
                            // or 5, else 1.
                            int type = (info.policy == 4 || info.policy == 5) ? 2
                                    : 1;
                            DownloadInfo downInfo = new DownloadInfo(info.md5, info.fileUrl, type, info.verCode, info.totelsize);
                            Util.saveDownloadInfo(mContext, downInfo);

                            // Background policies 4 and 5 get no new-version notification.
                            if (info.policy != 4 && info.policy != 5) {
                                mNotificationHelper.notifyUpdateNewVersion();
                            }
                            return updateState;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return updateState;
        }
        
        /**
         * Runs on the main thread, so the Util and handler calls here are not on the query
         * executor.
         */
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Logcat.v(TAG, "onPostExecute result = " + result + "is Manaul ? " + mManaulIgnore);
            if (result == UpdateManager.QueryRes.FOUND_NEW) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
                if (!Util.getFirstEnter(mContext)) {
                    Util.saveFirstEnter(mContext, true);
                }
                // Saves the current installed version code as the old version, so later code can
                // compare it against the new one.
                PackageInfo info = Util.getPackageInfo(mContext, Util.getPackageName(mContext));
                if (info != null) {
                    Util.saveOldVersion(mContext, info.versionCode);
                }
            } else if (result == UpdateManager.QueryRes.HTTP_ERROR) {
                // Retries go on while mCount is below 5. Attempts 0 to 4 each retry, and a failure
                // at mCount 5 ends the chain, which is six attempts in all. Only a manual query
                // shows the toast.
                if (mCount >= 5) {
                    /*
                     * show error information after try 5 times
                     */
                    if (mManaulIgnore) {
                        mHandler.removeMessages(MSG_TOAST_HTTP_ERROR);
                        mHandler.sendEmptyMessage(MSG_TOAST_HTTP_ERROR);
                    }
                    mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = MSG_QUERY_RETRY;
                    msg.arg1 = mCount;
                    mHandler.sendMessage(msg);
                }
            } else if (result == UpdateManager.QueryRes.NO_NEW) {
                if (mManaulIgnore) {
                    mHandler.removeMessages(MSG_TOAST_NO_NEW);
                    mHandler.sendEmptyMessage(MSG_TOAST_NO_NEW);
                }
                if (!Util.getFirstEnter(mContext)) {
                    Util.saveFirstEnter(mContext, true);
                }
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            }

            // Posts UPDATE_QUERY_FINISHED for UNINTIAL and for any result other than HTTP_ERROR.
            // This covers throttled, disabled and unrecognized results, so mQueryFinished is reset
            // in every case except a pending retry.
            if (result == UpdateManager.QueryRes.UNINTIAL) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            } else if (result != UpdateManager.QueryRes.HTTP_ERROR) {
                mHandler.sendEmptyMessage(UPDATE_QUERY_FINISHED);
            }
        }
    }

}
