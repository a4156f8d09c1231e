/*
 * Downloads a file from an ad link, either an APK or a plain file, with resumable ranged HTTP on
 * pool threads, then hands finished APKs to the system installer and fires tracking URL lists at
 * each stage. onStartCommand records a task in maps keyed by the old URL and by the download URL.
 * startDownload keeps the total length, the break point and the file path in ApkDownloadStore
 * under an MD5 of the old URL, and streams into a RandomAccessFile. PackageReceiver reacts to an
 * install by firing the install list, deleting the APK and starting monitorTask, which waits for
 * the app to run and fires the active1 list. ConnectivityReceiver resends unfinished tasks as
 * CMD_AGAIN when the network returns.
 */
package com.fenvezo.union;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenvezo.union.util.AdCacheFiles;
import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdRequestBuilder;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.ApkDownloadStore;
import com.fenvezo.union.util.ToastUtil2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenveZoService extends Service {
    /**
     * Values read from the "CMD" extra. Only CMD_NEW and CMD_AGAIN have cases in onStartCommand;
     * any other value, including the three active/delete strings, falls to the default branch and
     * does nothing.
     */
    public static final String CMD_NEW = "CMD_NEW";
    public static final String CMD_AGAIN = "CMD_AGAIN";
    public static final String CMD_DO_ACTIVE = "AROI_ACTIVE_TASK";
    public static final String CMD_DO_ACTIVE_SAVE_OBJ = "AROI_ACTIVE_SAVE_TASK";
    public static final String CMD_DO_DELETE_APKFILE = "FENVEZO_DELETE_APKFILE";
    /**
     * Maps old URL to download URL for every task in progress. A second CMD_NEW for a key already
     * here is refused, and the connectivity receiver replays exactly this key set.
     */
    HashMap<String, String> videoUrls;
    /**
     * Package name per old URL, as given in the start intent; it is passed along when a download
     * is retried after reconnecting.
     */
    HashMap<String, String> pkgNames;
    HashMap<String, String> fileNames;
    /**
     * Bytes written so far per download URL. It is 0 when the task is queued, the break point when
     * streaming starts, and grows by each chunk written.
     */
    HashMap<String, Long> downloadProgress;
    /**
     * Per download URL: true adds ".apk" to the file name, picks the APK storage location and
     * makes a finished file go to the installer; false leaves the file on disk only.
     */
    HashMap<String, Boolean> isApkMap;
    /**
     * Package name to download URL for apps handed to the installer. It is static so monitorTask
     * and the static helpers can read it. An entry is removed once its active1 list has fired.
     */
    static HashMap<String, String> pendingInstalls;
    /**
     * Package name to the APK file that handlePackageAdded deletes after that package is installed
     * or replaced.
     */
    HashMap<String, File> downloadedFiles;
    /**
     * Per old URL: true while a download attempt is being set up, false between handing the APK to
     * the installer and removing the entry. A false value makes a new request for the same URL
     * stop early.
     */
    HashMap<String, Boolean> installing;
    /**
     * Per-stage lists of tracking URLs keyed by download URL, filled from the "download_ms" extra.
     * Each run method fires its list at most once and then removes it.
     */
    private HashMap<String, JSONArray> downloadedMonitors;
    HashMap<String, JSONArray> installMonitors;
    private HashMap<String, JSONArray> downloadStartMonitors;
    private HashMap<String, JSONArray> installStartMonitors;
    private HashMap<String, JSONArray> activeMonitors;
    /**
     * Static because runActive1Monitor is static and is reached from monitorTask, which has no
     * service instance.
     */
    private static HashMap<String, JSONArray> active1Monitors;
    /**
     * Static so that a second onCreate sees the existing receivers and does not register them
     * again. unregisterReceivers sets them back to null.
     */
    private static ConnectivityReceiver connectivityReceiver;
    private static PackageReceiver packageReceiver;
    /**
     * Starts true, so the connected broadcast delivered right after registration replays nothing.
     * It becomes false on a disconnect, so only the next reconnect resends downloads, and only
     * once.
     */
    private boolean connectionHandled = true;
    /**
     * Shared state of monitorTask: monitorNotStarted is true until the first loop is launched,
     * monitorExpired ends the loop, and monitorElapsedMs counts its time.
     */
    private static boolean monitorExpired;
    private static long monitorElapsedMs;
    private static boolean monitorNotStarted = true;
    private static Context appContext;
    /**
     * Cached foreground package and ActivityManager, used only on the pre-Lollipop path of
     * monitorTask.
     */
    private static String topPackage;
    private static ActivityManager activityManager;

    // Polls once a second for up to ten minutes whether an installed app has started running
    static Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            try{
                while (!monitorExpired) {
                    // From Lollipop, getRunningTasks only reports the caller's own tasks, so newer
                    // releases match running services against the pending package names instead of
                    // reading the top activity.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        checkRunningServices(pendingInstalls.keySet());
                    }else {
                        // Older releases compare the package of the top activity. A match fires
                        // that app's active1 list once and drops it from pendingInstalls.
                        topPackage = getTopPackageName();
                        if (pendingInstalls != null) {
                            if (pendingInstalls.containsKey(topPackage)) {
                                runActive1Monitor(pendingInstalls.get(topPackage));
                                pendingInstalls.remove(topPackage);
                            }
                        }
                    }

                    // Each pass adds 1000 ms. After 600 passes the count is 600000, which is not
                    // yet over the limit; the 601st pass makes it 601000 and sets the flag.
                    monitorElapsedMs += 1000;
                    if(monitorElapsedMs > 600000){
                        monitorExpired = true;
                    }
                    // The sleep still runs after the flag is set, so the loop ends one second
                    // later, when the while test is evaluated again.
                    Thread.sleep(1000);
                }
            }catch (Exception e){
                // Any exception here, such as an empty task list, ends the loop without setting
                // monitorExpired.
                AdLog.logException(e);
            }
        }
    };

    @Override
    public void onCreate() {
        // Kept statically so the static monitor helpers can reach system services and send
        // requests without a service instance.
        appContext = getApplicationContext();
        videoUrls = new HashMap<String, String>();
        downloadProgress = new HashMap<String, Long>();
        isApkMap = new HashMap<String, Boolean>();
        fileNames = new HashMap<String, String>();
        downloadedFiles = new HashMap<String, File>();
        // The static pendingInstalls is replaced on every onCreate, so entries left from an
        // earlier instance of the service are dropped.
        pendingInstalls = new HashMap<String, String>();
        installing = new HashMap<String, Boolean>();
        downloadedMonitors = new HashMap<String, JSONArray>();
        installMonitors = new HashMap<String, JSONArray>();
        downloadStartMonitors = new HashMap<String, JSONArray>();
        installStartMonitors = new HashMap<String, JSONArray>();
        activeMonitors = new HashMap<String, JSONArray>();
        pkgNames = new HashMap<String, String>();
        active1Monitors = new HashMap<String, JSONArray>();
        // Registration is guarded by the static reference, so the receiver stays registered only
        // once across service restarts.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            IntentFilter connectivityFilter = new IntentFilter();
            connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, connectivityFilter);
        }
        if (packageReceiver == null) {
            packageReceiver = new PackageReceiver();
            IntentFilter packageFilter = new IntentFilter();
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry data of the form "package:<name>". Without this scheme the
            // filter would match none of them.
            packageFilter.addDataScheme("package");
            registerReceiver(packageReceiver, packageFilter);
        }
    }

    /**
     * Fires the "active" list for a download URL. It is called after an app that is already
     * present is launched instead of installed. The URLs are decoded with AdUtil.decodeUrl and
     * sent with AdUtil.httpGet on a pool thread.
     */
    final void runActiveMonitor(final String videoPkgUrl) {
        AdLog.log("doActivedMonitor:  " + videoPkgUrl);
        // A URL with no entry returns here, so a task started without "download_ms", or one whose
        // list already fired, sends nothing.
        if (activeMonitors != null && !activeMonitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = activeMonitors.get(videoPkgUrl);

        // optJSONArray gives null for a missing key, and that null is stored as a value.
        // containsKey then passes, and this check stops the method.
        if (urls == null) {
            return;
        }
        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                // The JSON array is read on the worker thread, but the runnable holds its own
                // reference, so removing the map entry afterwards does not affect it.
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doActivedMonitor---------monitor_url:  " + monitor_url );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        AdUtil.httpGet(FenveZoService.this, url);
                    }
                }
            }
        });
        // Removed on the calling thread right after the work is queued, so a second call for the
        // same URL returns at the check above.
        activeMonitors.remove(videoPkgUrl);
    }


    /*
        当应用安装完成,检测是否需要删除安装包
     */
    private boolean handlePackageAdded(String packageName) {
        // Only packages this service handed to the installer are acted on: their "install" list
        // fires, then monitorTask is started or extended to catch the first run.
        if (pendingInstalls != null && pendingInstalls.containsKey(packageName)) {
            // 执行回调
            runInstalledMonitor(pendingInstalls.get(packageName));
            // 启动应用监测等待运行
            if(!monitorNotStarted && !monitorExpired){
                // A loop is already running, so resetting the count gives it a fresh ten-minute
                // window that covers this package as well, instead of starting a second thread.
                monitorElapsedMs = 0;
            }else {
                // No loop is running, either the first time or after one expired. The flags are
                // reset before execute, so the new loop does not exit on its first test.
                monitorNotStarted = false;
                monitorExpired = false;
                monitorElapsedMs = 0;
                AdView.MTHREADPOOL.execute(monitorTask);
            }

        }
        // The result is true only when a stored APK existed and its delete succeeded. If the file
        // is already gone, the entry stays and the result is false.
        if (downloadedFiles != null && downloadedFiles.size() > 0 && downloadedFiles.containsKey(packageName)){
            // 删除安装包
            File apk = downloadedFiles.get(packageName);
            if(apk != null && apk.exists()){
                boolean deletedFile = apk.delete();
                downloadedFiles.remove(packageName);
                return deletedFile;
            }

        }
        return false;
    }


    /**
     * Fires the "download" list once the file is complete. Unlike the start and active lists, each
     * decoded URL goes through AdUtil.getDownloadedFile, and its result is sent with
     * AdUtil.requestUrl using false.
     */
    final void runDownloadedMonitor(final String videoPkgUrl) {
        AdLog.log("doDownloadedMonitor:  " + videoPkgUrl);
        if (downloadedMonitors != null && !downloadedMonitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = downloadedMonitors.get(videoPkgUrl);

        if (urls == null) {
            return;
        }
        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doDownloadedMonitor---------monitor_url:  " + monitorUrls[index] );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        String installFile = AdUtil.getDownloadedFile(FenveZoService.this, url);
                        AdUtil.requestUrl(FenveZoService.this, installFile, false);
                    }
                }
            }
        });
        // Removed right after queuing, so a later completion of the same URL sends nothing more.
        downloadedMonitors.remove(videoPkgUrl);
    }


    /**
     * Fires the "download_s" list when bytes start streaming. Streaming starts again on every
     * resumed attempt, but the entry is removed the first time, so the list fires once per
     * CMD_NEW.
     */
    final void runDownloadStartMonitor(final String videoPkgUrl) {
        AdLog.log("doDownloadStartMonitor:  " + videoPkgUrl);
        if (downloadStartMonitors != null && !downloadStartMonitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = downloadStartMonitors.get(videoPkgUrl);

        if (urls == null) {
            return;
        }
        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doDownloadStartMonitor---------monitor_url:  " + monitor_url );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        AdUtil.httpGet(FenveZoService.this, url);
                    }
                }
            }
        });
        downloadStartMonitors.remove(videoPkgUrl);
    }

    /**
     * Fires the "install_s" list just before the installer is opened, on both the freshly
     * downloaded path and the cached-APK path.
     */
    final void runInstallStartMonitor(final String videoPkgUrl) {
        AdLog.log("doInstallStartMonitor:  " + videoPkgUrl);
        if (installStartMonitors != null && !installStartMonitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = installStartMonitors.get(videoPkgUrl);

        if (urls == null) {
            return;
        }
        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doInstallStartMonitor---------monitor_url:  " + monitor_url );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        AdUtil.httpGet(FenveZoService.this, url);
                    }
                }
            }
        });
        installStartMonitors.remove(videoPkgUrl);
    }
    /**
     * Fires the "install" list from handlePackageAdded. It uses the same getDownloadedFile and
     * requestUrl pair as the download list. The log line reads installMonitors.size() before the
     * key check.
     */
    private void runInstalledMonitor(final String videoPkgUrl) {
        AdLog.log("doInstalledMonitor:  " + videoPkgUrl + "  install_ms.len: " + installMonitors.size() + "  install_ms: " + installMonitors);
        if (installMonitors != null && !installMonitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = installMonitors.get(videoPkgUrl);

        if (urls == null) {
            return;
        }

        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doInstalledMonitor---------monitor_url:  " + monitor_url );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        String installFile = AdUtil.getDownloadedFile(FenveZoService.this, url);
                        AdUtil.requestUrl(FenveZoService.this, installFile, false);
                    }
                }
            }
        });
        installMonitors.remove(videoPkgUrl);
    }

    /**
     * Fires the "active1" list when an installed app is first seen running. It is static so
     * monitorTask can call it, and it therefore sends with appContext instead of the service.
     */
    private static void runActive1Monitor(final String videoPkgUrl) {
        AdLog.log("doActive1Monitor:  " + videoPkgUrl);
        if (active1Monitors != null && !active1Monitors.containsKey(videoPkgUrl)) {
            return;
        }
        final JSONArray urls = active1Monitors.get(videoPkgUrl);

        if (urls == null) {
            return;
        }
        AdView.MTHREADPOOL.execute(new Runnable() {
            @SuppressWarnings("deprecation")
            public void run() {
                final int urlLen = urls.length();
                final String[] monitorUrls = new String[urlLen];
                String monitor_url = null;
                for (int index = 0; urls.length() > 0
                        && index < urls.length(); index++) {
                    try {
                        monitor_url = urls.get(index).toString();
                        monitorUrls[index] = AdUtil.decodeUrl(monitor_url);
                        AdLog.log("doActive1Monitor---------monitor_url:  " + monitor_url );
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }
                if (urlLen > 0) {
                    for (int index = 0; index < urlLen; index++) {
                        String url = monitorUrls[index];
                        AdUtil.httpGet(appContext, url);
                    }
                }
            }
        });
        active1Monitors.remove(videoPkgUrl);
    }

    /**
     * Inner class rather than static, because it reads and clears the service's task maps and
     * starts the service again through its context.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                try {
                    if (AdUtil.isNetworkConnected(context)) {
                        // Connected broadcasts can repeat while the network stays up. This flag
                        // lets only the first one after a disconnect resend downloads.
                        if (connectionHandled) {
                            return;
                        }
                        connectionHandled = true;
                        AdView.MTHREADPOOL.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on a pool thread because AdUtil.isPingable may block, and
                                // broadcast handlers run on the main thread.
                                if (videoUrls.size() == 0) return;
                                // The network is up but the ping failed, so every pending task is
                                // dropped from the progress maps. Monitor lists and the break
                                // points saved in ApkDownloadStore are kept.
                                if (!AdUtil.isPingable()) {
                                    ToastUtil2.show(FenveZoService.this, "网络异常,下载失败", Toast.LENGTH_SHORT);
                                    fileNames.clear();
                                    videoUrls.clear();
                                    downloadProgress.clear();
                                    pkgNames.clear();
                                    isApkMap.clear();
                                    return;
                                }
                                // A snapshot of the keys lets the loop index by position.
                                // CMD_AGAIN does not change videoUrls, so size() matches the
                                // snapshot for the whole loop.
                                List<Object> oldUrls = Arrays.asList(videoUrls.keySet().toArray());
                                for (int j = 0; videoUrls.size() > 0
                                        && j < videoUrls.size(); j++) {
                                    String oldUrl = oldUrls.get(j).toString();
                                    String videoUrl = videoUrls.get(oldUrl);
                                    Intent startIntent = new Intent();
                                    startIntent.putExtra("CMD", FenveZoService.CMD_AGAIN);
                                    // Each task is resent to this service as CMD_AGAIN, so the
                                    // restart runs through onStartCommand and reuses the saved
                                    // break point keyed by the old URL.
                                    startIntent.setClassName(context, "com.fenvezo.union.FenveZoService");
                                    startIntent.putExtra("video_url", videoUrl);
                                    startIntent.putExtra("pkgName", pkgNames.get(oldUrl));
                                    startIntent.putExtra("old_url", oldUrl);
                                    context.startService(startIntent);

                                }
                            }
                        });
                    } else {
                        connectionHandled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Install and replace broadcasts both go to handlePackageAdded, and its result is not used. A
     * removal only reads the package name.
     */
    public class PackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())){
                // getSchemeSpecificPart strips the "package:" scheme and leaves the bare package
                // name that pendingInstalls and downloadedFiles are keyed by.
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean deleteFile = handlePackageAdded(packageName);
            } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())){
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean deleteFile = handlePackageAdded(packageName);
            } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())){
                String packageName = intent.getData().getSchemeSpecificPart();
            }
        }
    }

    /**
     * Sets the static references back to null, so the next onCreate registers new receivers. An
     * unregister that throws is only printed.
     */
    private void unregisterReceivers() {
        try {
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
            if (packageReceiver != null) {
                unregisterReceiver(packageReceiver);
                packageReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A started service only; binding is not supported.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only the receivers are released here. Work already on AdView.MTHREADPOOL, including
     * monitorTask, keeps running.
     */
    @Override
    public void onDestroy() {
        unregisterReceivers();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when a sticky service is restarted after its process was killed.
        // There is no task to run, so the service just returns.
        if (intent == null) {
            return super.onStartCommand(intent, START_STICKY, startId);
        }
        // The "action" extra only gets past this guard. Without "CMD" nothing below handles it.
        if (!intent.hasExtra("CMD") && !intent.hasExtra("action")) {
            return super.onStartCommand(intent, START_STICKY, startId);
        }

        if (intent.hasExtra("CMD")) {
            String cmd = intent.getStringExtra("CMD");

            switch (cmd) {
                case CMD_NEW: {

                    // A new task needs the download URL, the old URL that keys the task, and the
                    // package name. A request missing any of them is ignored.
                    if (intent.hasExtra("video_url") && intent.hasExtra("old_url") && intent.hasExtra("pkgName")) {
                        final String videoUrl = intent.getStringExtra("video_url");
                        final String oldUrl = intent.getStringExtra("old_url");
                        final String pkgName = intent.getStringExtra("pkgName");
                        String splash_app_pkgname = null;
                        if (intent.hasExtra("splash_app_pkgname")) {
                            splash_app_pkgname = intent.getStringExtra("splash_app_pkgname");
                        }
                        // Tasks are keyed by the old URL, so a repeated click while the same
                        // download is running only shows a toast.
                        if (videoUrls.containsKey(oldUrl)) {
                            ToastUtil2.show(this, "正在下载中", Toast.LENGTH_SHORT);
                            return super.onStartCommand(intent, START_STICKY, startId);
                        }
                        // Maps are keyed in two ways: videoUrls and pkgNames by the old URL, and
                        // isApkMap, fileNames and the monitor lists by the download URL.
                        videoUrls.put(oldUrl, videoUrl);
                        pkgNames.put(oldUrl, pkgName);
                        String fileName;
                        if (intent.hasExtra("isApk") && intent.getBooleanExtra("isApk", false)) {
                            isApkMap.put(videoUrl, true);
                            // For an APK the stored name is the fileNameFromUrl result with ".apk"
                            // appended. Other files keep the bare result.
                            fileName = ApkDownloadStore.fileNameFromUrl(videoUrl) + ".apk";
                        } else {
                            isApkMap.put(videoUrl, false);
                            fileName = ApkDownloadStore.fileNameFromUrl(videoUrl);
                        }
                        fileNames.put(videoUrl, fileName);
                        // An empty download URL cannot be fetched, so the entries just added are
                        // removed again in the else branch.
                        if (AdUtil.isNotEmpty(videoUrl)) {

                            downloadProgress.put(videoUrl, 0L);
                            // The download is queued before the monitor lists below are stored,
                            // and those lists are filled on this thread while the worker runs.
                            startDownload(getApplicationContext(), videoUrl, oldUrl, pkgName);

                            try {
                                if (intent.hasExtra("download_ms")) {
                                    String download_ms = intent.getStringExtra("download_ms");
                                    // The extra is a JSON object whose keys "download", "install",
                                    // "active", "download_s", "install_s" and "active1" hold
                                    // arrays of tracking URLs. A missing key stores null for that
                                    // stage.
                                    JSONObject jsonObject = new JSONObject(download_ms);
                                    JSONArray downloadedMonitor = jsonObject.optJSONArray("download");
                                    JSONArray installedMonitor =  jsonObject.optJSONArray("install");
                                    JSONArray activeMonitor = jsonObject.optJSONArray("active");
                                    JSONArray downloadStartMonitors = jsonObject.optJSONArray("download_s");
                                    JSONArray installStartMonitors = jsonObject.optJSONArray("install_s");
                                    JSONArray active1Monitors = jsonObject.optJSONArray("active1");
                                    downloadedMonitors.put(videoUrl, downloadedMonitor);
                                    installMonitors.put(videoUrl, installedMonitor);
                                    activeMonitors.put(videoUrl,activeMonitor);
                                    // The locals share names with the fields, so the instance maps
                                    // need this and the static map needs the class name.
                                    this.downloadStartMonitors.put(videoUrl, downloadStartMonitors);
                                    this.installStartMonitors.put(videoUrl, installStartMonitors);
                                    FenveZoService.active1Monitors.put(videoUrl, active1Monitors);
                                    AdLog.log("add   download_ms: " + downloadedMonitor + " install_ms: " + installedMonitor
                                            + " active_ms: " + activeMonitor + " downloads_ms: " + downloadStartMonitors + " installs_ms: " + installStartMonitors + " active1_ms: " + active1Monitors);

                                }
                            } catch (Exception e) {
                                AdLog.logException(e);
                            }
                        } else {
                            // active1Monitors is not cleared by clearMonitors, so its entry for
                            // this URL stays in place.
                            clearTaskMaps(videoUrl, oldUrl);
                            clearMonitors(videoUrl);
                        }
                        flags = START_STICKY;
                        break;
                    } else {
                        return super.onStartCommand(intent, START_STICKY, startId);
                    }
                }
                // Restarts a task that is already recorded, without touching any map. pkgName may
                // be null here, because only the two URL extras are required.
                case CMD_AGAIN: {
                    AdLog.log("CMD_AGAIN!!");
                    if (intent.hasExtra("video_url") && intent.hasExtra("old_url")) {
                        final String videoUrl = intent.getStringExtra("video_url");
                        final String oldUrl = intent.getStringExtra("old_url");
                        final String pkgName = intent.getStringExtra("pkgName");
                        startDownload(getApplicationContext(), videoUrl, oldUrl, pkgName);
                    } else {
                        return super.onStartCommand(intent, START_STICKY, startId);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Drops a task's bookkeeping: the download-URL entries, the old-URL entries, and the old URL
     * from AdRequestBuilder.slotIds. Monitor lists are handled separately by clearMonitors.
     */
    final void clearTaskMaps(String videoPkgUrl, String oldUrl) {
        if (isApkMap.containsKey(videoPkgUrl))
            isApkMap.remove(videoPkgUrl);
        if (fileNames.containsKey(videoPkgUrl))
            fileNames.remove(videoPkgUrl);
        if (downloadProgress.containsKey(videoPkgUrl))
            downloadProgress.remove(videoPkgUrl);
        if (videoUrls.containsKey(oldUrl))
            videoUrls.remove(oldUrl);
        if (pkgNames.containsKey(oldUrl))
            pkgNames.remove(oldUrl);
        if (AdRequestBuilder.slotIds.contains(oldUrl)) {
            AdRequestBuilder.slotIds.remove(oldUrl);
        }
    }

    /**
     * Removes the per-stage lists for a download URL so none of them can fire later.
     * active1Monitors is not part of this list.
     */
    private void clearMonitors(String videoPkgUrl) {
        if (downloadedMonitors.containsKey(videoPkgUrl))
            downloadedMonitors.remove(videoPkgUrl);
        if (installMonitors.containsKey(videoPkgUrl))
            installMonitors.remove(videoPkgUrl);
        if (downloadStartMonitors.containsKey(videoPkgUrl))
            downloadStartMonitors.remove(videoPkgUrl);
        if (installStartMonitors.containsKey(videoPkgUrl))
            installStartMonitors.remove(videoPkgUrl);
        if (activeMonitors.containsKey(videoPkgUrl))
            activeMonitors.remove(videoPkgUrl);
    }

    /**
     * Runs one download attempt on a pool thread. It returns early when an APK for this old URL is
     * already cached or installed, resolves redirects, restores or fetches the total length,
     * requests the range from the saved break point, and writes at that file offset. Every early
     * stop is a thrown RuntimeException, and the catch below turns it into a saved break point.
     */
    private void startDownload(final Context context, final String videoUrl, final String oldUrl, final String pkgName) {
        AdView.MTHREADPOOL.execute(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                RandomAccessFile raf = null;
                HttpURLConnection urlConn = null;
                long total = 0;
                long finished = 0;
                long break_point = 0;
                // Total length, break point and file path in ApkDownloadStore are keyed by the MD5
                // of the old URL, so a retry or a changed download URL finds the same partial
                // file.
                String urlKey = AdUtil.md5(oldUrl);
                try {
                    // The ping check runs alongside this download and does not stop it. On failure
                    // it only clears the task maps and the monitor lists.
                    AdView.MTHREADPOOL.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (!AdUtil.isPingable()) {
                                ToastUtil2.show(FenveZoService.this, "网络异常,下载失败", Toast.LENGTH_SHORT);
                                clearTaskMaps(videoUrl, oldUrl);
                                clearMonitors(videoUrl);
                            }
                        }
                    });
                    // Derived from the old URL, unlike the name stored in onStartCommand. This one
                    // keys the AdCacheFiles records of cached APKs.
                    final String fileName = ApkDownloadStore.fileNameFromUrl(oldUrl);
                    // Only an absent entry is set to true, so a false value left by an earlier
                    // attempt is still visible to the check below.
                    if (!installing.containsKey(oldUrl))installing.put(oldUrl, true);

                    //去重复安装判断
                    String apkPath = AdCacheFiles.getApkPathByMd5(context, fileName);
                    if (AdUtil.isNotEmpty(apkPath)) {
                        //Duplicate install may occur during app download
                        if (installing.containsKey(oldUrl) && !installing.get(oldUrl)) {
                            ToastUtil2.show(FenveZoService.this, "正在下载中", Toast.LENGTH_SHORT);
                            throw new RuntimeException("apk install ing!!");
                        }
                        //check if is a broken link
                        File apkFile = new File(apkPath);
                        // A cached path that still points to a file: its package name is read to
                        // tell a valid APK from a broken one.
                        if (apkFile.exists() && apkFile.isFile()) {
                            final String pkgname = AdUtil.getApkPackageName(context, apkPath);
                            if (AdUtil.isNotEmpty(pkgname)) {
                                AdLog.log("install 2:  " + pkgname);
                                // When AdUtil.isPackageUpToDate returns false, the app is launched
                                // through its launcher intent and the "active" list fires. When it
                                // returns true, the cached APK goes to the installer.
                                if (!AdUtil.isPackageUpToDate(context, apkPath)) {
                                    try {
                                        Intent i = new Intent();
                                        PackageManager pkgManag = context.getPackageManager();
                                        // CUPCAKE holds on every supported device.
                                        // getLaunchIntentForPackage returns null for a package
                                        // with no launcher activity, and the resulting exception
                                        // is caught just below.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                                            i = pkgManag.getLaunchIntentForPackage(pkgname);
                                        }
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                        context.startActivity(i);
                                        runActiveMonitor(videoUrl);
                                    } catch (Exception e) {
                                        AdLog.logException(e);
                                    }
                                } else {
                                    final File readyFile = new File(apkPath);
                                    // The flag is set to false, and the entry removed at the end
                                    // of this branch, around posting the installer intent, not
                                    // around the user finishing the install.
                                    installing.put(oldUrl, false);
                                    downloadedFiles.put(pkgname, readyFile);
                                    // These two entries let the later install broadcast fire the
                                    // "install" list, start monitorTask and delete this APK.
                                    pendingInstalls.put(pkgname, videoUrl);
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (readyFile.exists()) {
                                                    runInstallStartMonitor(videoUrl);
                                                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                                                    installIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    installIntent.putExtra("installType", "visible");
                                                    Uri uri;
                                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                                        String authority = context.getPackageName() + ".fenvezo_fileprovider";
                                                        if (!AdUtil.isNotEmpty(authority)) {
                                                            AdLog.logError("You must invoke AdView.setFileProviderAuthority(String authority) before request ad");
                                                            // 需要清除
                                                            clearTaskMaps(videoUrl, oldUrl);
                                                            clearMonitors(videoUrl);
                                                            installing.remove(oldUrl);
                                                            throw new RuntimeException("You must invoke AdView.setFileProviderAuthority(String authority) before request ad");
                                                        }
                                                        // The installer gets read access to the content URI
                                                        // only through the grant flag added next.
                                                        uri = FileProvider.getUriForFile(context, authority, readyFile);
                                                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                    } else {
                                                        uri = Uri.fromFile(readyFile);
                                                    }
                                                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                                                    context.startActivity(installIntent);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    installing.remove(oldUrl);
                                }
                                // Both branches stop the attempt by throwing. Traced through the
                                // catch: finished and break_point are both 0, so the total length
                                // is reset to 0 and the break point is saved as 0.
                                clearTaskMaps(videoUrl, oldUrl);
                                throw new RuntimeException("apk file has downloaded!!");

                            } else {
                                // No package name could be read, so the file counts as broken. Its
                                // length record is reset and it is deleted, then the code falls
                                // through to a fresh download.
                                ApkDownloadStore.setTotalLength(context, urlKey, 0L);
                                AdLog.log("delete error apk file:  " + apkFile.delete() +
                                        " and file path:  " + apkFile.getAbsolutePath() + "  error pkgname: " + pkgname);
                            }
                        } else if(!apkFile.exists()) {
                            // The APK file is gone but its record remains. If the recorded package
                            // is installed at the recorded version code, the app is launched and
                            // no download happens.
                            final String pkgname = AdCacheFiles.getPkgNameByMd5(context, fileName);
                            // The stored version code is parsed here. A value that is not a number
                            // throws, which ends the attempt through the catch.
                            final int versionCode = Integer.valueOf(AdCacheFiles.getVersionCodeByMd5(context, fileName));
                            if (AdUtil.isPackageInstalled(context, pkgname) &&
                                    AdUtil.getInstalledVersionCode(context, pkgname) == versionCode) {
                                try {
                                    Intent i = new Intent();
                                    PackageManager pkgManag = context.getPackageManager();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                                        i = pkgManag.getLaunchIntentForPackage(pkgname);
                                    }
                                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    context.startActivity(i);
                                    runActiveMonitor(videoUrl);
                                } catch (Exception e) {
                                    AdLog.logException(e);
                                }
                                clearTaskMaps(videoUrl, oldUrl);
                                clearMonitors(videoUrl);
                                throw new RuntimeException("apk file has installed!!");
                            }
                        }
                    }

                    ToastUtil2.show(FenveZoService.this, "开始下载应用", Toast.LENGTH_SHORT);
                    String videoPkgUrl = videoUrl;
                    // Follows redirects through ApkDownloadStore.resolveRedirect. The loop stops
                    // when it gets back the same String instance it passed in, or null, and the
                    // last URL is kept.
                    for (; ; ) {
                        String help = ApkDownloadStore.resolveRedirect(videoPkgUrl);
                        if (help == videoPkgUrl) break;
                        if (help == null) break;
                        videoPkgUrl = help;
                    }

                    // This first connection only supplies the content length when no total is
                    // stored. It is disconnected before the ranged request.
                    final URL url = new URL(videoPkgUrl);
                    urlConn = (HttpURLConnection) url.openConnection();
                    // Applied to both connections, so each download uses the platform default TLS
                    // factory.
                    useDefaultTls(urlConn);

                    urlConn.setDoInput(true);
                    urlConn.setConnectTimeout(30 * 1000);
                    urlConn.setRequestMethod("GET");
                    urlConn.setRequestProperty("User-Agent", AdUtil.getUserAgent(context));

                    File videoFile = new File(ApkDownloadStore.getVideoFilePath(context, urlKey));
                    total = ApkDownloadStore.getTotalLength(context, urlKey);
                    // A stored total of 0 means no usable record. getContentLength returns -1 when
                    // the server does not send a length, and that case is refused below.
                    if (total == 0) {
                        total = urlConn.getContentLength();
                        AdLog.log("location:  " + videoPkgUrl + "  file_total_len:  " + total);
                        if (total <= 0) {
                            clearTaskMaps(videoUrl, oldUrl);
                            clearMonitors(videoUrl);
                            ToastUtil2.show(FenveZoService.this, "下载失败", Toast.LENGTH_SHORT);
                            throw new RuntimeException("can not receive file length,because network break....");
                        }
                        // The total and a zero break point are stored before the file exists, so a
                        // crash after this point resumes from 0 against the same length.
                        ApkDownloadStore.setTotalLength(context, urlKey, total);
                        ApkDownloadStore.setBreakPoint(context, urlKey, 0L);
                        AdLog.log("save video file len success!! file length== " + total);

                        //获取apk文件存放路径
                        String save_path = "";
                        // AdCacheFiles.findApkPath is given the needed size and the APK flag. An
                        // empty result means no storage location could hold the file.
                        if (isApkMap.containsKey(videoUrl) && isApkMap.get(videoUrl)) {
                            save_path = AdCacheFiles.findApkPath(context, total, true);
                        } else {
                            save_path = AdCacheFiles.findApkPath(context, total, false);
                        }
                        if (!AdUtil.isNotEmpty(save_path)) {
                            ToastUtil2.show(FenveZoService.this, "存储空间不足或存储空间不可用", Toast.LENGTH_SHORT);
                            clearTaskMaps(videoUrl, oldUrl);
                            clearMonitors(videoUrl);
                            throw new RuntimeException("can not save apk file....");
                        }
                        if (isApkMap.containsKey(videoUrl) && isApkMap.get(videoUrl)) {
                            // Both branches store the same record, so the APK flag does not change
                            // what is saved here.
                            ApkDownloadStore.saveFileRecord(context, urlKey, save_path, "");
                        } else {
                            ApkDownloadStore.saveFileRecord(context, urlKey, save_path, "");
                        }

                        // The path is read again because saveFileRecord just changed it. Any old
                        // file there is deleted and an empty one is created.
                        videoFile = new File(ApkDownloadStore.getVideoFilePath(context, urlKey));
                        if (videoFile.exists()) videoFile.delete();
                        videoFile.createNewFile();

                    } else {
                        // A total is stored but the file is missing, for example after it was
                        // deleted. The file is recreated and the break point reset, while the
                        // stored total is kept.
                        if (!videoFile.exists()) {
                            File parentFile = videoFile.getParentFile();
                            if (!parentFile.exists()) parentFile.mkdirs();
                            videoFile.createNewFile();
                            ApkDownloadStore.setBreakPoint(context, urlKey, 0L);
                        }
                    }

                    break_point = ApkDownloadStore.getBreakPoint(context, urlKey);
                    finished = break_point;
                    AdLog.log("start break_point===  " + break_point);
                    // The second request asks only for the missing bytes. With total 1000 and
                    // break point 400 the header is "bytes=400-999".
                    urlConn.disconnect();
                    final URL rangeUrl = new URL(videoPkgUrl);
                    urlConn = (HttpURLConnection) rangeUrl.openConnection();
                    useDefaultTls(urlConn);
                    urlConn.setDoInput(true);
                    urlConn.setConnectTimeout(30 * 1000);
                    urlConn.setRequestMethod("GET");
                    urlConn.setRequestProperty("Range", "bytes=" + break_point + "-" + (total - 1));
                    is = urlConn.getInputStream();
                    // Mode "rwd" writes each chunk's content synchronously to storage, so the
                    // bytes counted in finished are on disk when the catch saves them as the break
                    // point.
                    raf = new RandomAccessFile(videoFile, "rwd");
                    if (break_point == 0) {
                        // The file is sized to the full length only on a fresh start. A resume
                        // keeps the bytes already written and seeks past them.
                        raf.setLength(total);
                    }
                    raf.seek(break_point);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    downloadProgress.put(videoUrl, finished);

                    runDownloadStartMonitor(videoUrl);
                    // Progress is published after every chunk of up to 1024 bytes, so readers of
                    // downloadProgress see at most one chunk of lag.
                    while ((len = is.read(buffer)) != -1) {
                        raf.write(buffer, 0, len);
                        finished += len;
                        downloadProgress.put(videoUrl, finished);
                    }
                    AdLog.log("下载完成进度 (" + finished + "-" + total);
                    // 说明量下载完毕 删除
                    if (finished == total) {
                        runDownloadedMonitor(videoUrl);
                        // 清理
                        if (fileNames.containsKey(videoUrl))
                            fileNames.remove(videoUrl);
                        if (downloadProgress.containsKey(videoUrl))
                            downloadProgress.remove(videoUrl);
                        if (videoUrls.containsKey(oldUrl))
                            videoUrls.remove(oldUrl);
                        if (pkgNames.containsKey(oldUrl))
                            pkgNames.remove(oldUrl);
                        if (AdRequestBuilder.slotIds.contains(oldUrl)) {
                            AdRequestBuilder.slotIds.remove(oldUrl);
                        }
                        // Only APK tasks go on to install; a plain file stays on disk. The
                        // isApkMap entry is removed here because the clearing above leaves it in
                        // place.
                        if (isApkMap.containsKey(videoUrl) && isApkMap.get(videoUrl)) {
                            isApkMap.remove(videoUrl);
                            final String videoFilePath = ApkDownloadStore.getVideoFilePath(context, urlKey);
                            final File installedFile = new File(videoFilePath);
                            // The package name is read from the downloaded file. An empty result
                            // treats the file as broken and takes the else branch.
                            final String pkgName = AdUtil.getApkPackageName(context, videoFilePath);
                            if (AdUtil.isNotEmpty(pkgName)) {
                                AdLog.log("install 1:  " + pkgName);

                                // Recording the path, package name and version code under fileName
                                // is what lets later requests for this old URL take the cached or
                                // installed shortcuts above.
                                AdCacheFiles.saveApkInfo(context, fileName, videoFilePath, pkgName, String.valueOf(AdUtil.getApkVersionCode(context, videoFilePath)));
                                AdView.MTHREADPOOL.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Set before the installer is shown so that a repeated
                                        // click during installation stops at the false check near
                                        // the start of this method.
                                        installing.put(oldUrl, false);
                                        downloadedFiles.put(pkgName, installedFile);
                                        pendingInstalls.put(pkgName, videoUrl);
                                        if (installMonitors.containsKey(videoUrl)) {
                                            JSONArray installMonitor = installMonitors.get(videoUrl);
                                        }
                                        runInstallStartMonitor(videoUrl);
                                        String clickPkgName = pkgNames.get(oldUrl);
                                        // The entry in installing is removed as soon as
                                        // AdUtil.installApk returns, and the entries in
                                        // pendingInstalls and downloadedFiles wait for the install
                                        // broadcast.
                                        AdUtil.installApk(FenveZoService.this, installedFile);
                                        installing.remove(oldUrl);
                                    }
                                });
                            } else {
                                // An unreadable APK is deleted and its length record zeroed, so
                                // the next request starts a fresh download.
                                ApkDownloadStore.setTotalLength(context, urlKey, 0L);
                                AdLog.log("delete error apk file:  " + installedFile.delete() +
                                        " and file path:  " + installedFile.getAbsolutePath());
                                throw new RuntimeException("error apk file!!!");
                            }
                        }
                    }

                } catch (Exception e) {
                    // Every deliberate stop and every network or file error ends here, and the
                    // code works out from finished and break_point how much progress to keep.
                    AdLog.logFailure(e);
                    AdLog.log("save break_point===  " + finished);
                    // Nothing was written, so the total length is cleared and the next attempt
                    // asks the server again.
                    if (finished == 0) {
                        ApkDownloadStore.setTotalLength(context, urlKey, 0L);
                    }
                    // Nothing was received since the saved break point: give up and reset the record
                    if (break_point != 0L && break_point == finished) {
                        ApkDownloadStore.setTotalLength(context, urlKey, 0L);
                        ApkDownloadStore.setBreakPoint(context, urlKey, 0L);
                        clearTaskMaps(videoUrl, oldUrl);
                        clearMonitors(videoUrl);
                        ToastUtil2.show(FenveZoService.this, "无法下载", Toast.LENGTH_SHORT);
                    } else {
                        // Progress was made, so it is saved for the next attempt. If the attempt
                        // started at 400 and read 300 more bytes, the break point becomes 700 and
                        // a retry requests "bytes=700-".
                        ApkDownloadStore.setBreakPoint(context, urlKey, finished);
                    }
                } finally {
                    if (is != null) try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (raf != null) try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The stream, the file and the connection are closed whether the attempt
                    // finished, stopped or failed.
                    if (urlConn != null) urlConn.disconnect();
                    // Called with the old URL and 0 at the end of every attempt, whatever its
                    // outcome.
                    ApkDownloadStore.resetRecord(context, oldUrl, 0);
                }
            }
        });
    }

    /**
     * For HTTPS, this sets SSLSocketFactory.getDefault() on the connection, so these downloads use
     * the platform default factory rather than any default set on HttpsURLConnection by the host
     * app.
     */
    private static void useDefaultTls(HttpURLConnection conn) {
        if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        }
    }

    /**
     * Matches running services against the pending packages. A service's process name is its
     * package, optionally followed by ":" and a suffix, so "pkg:remote" is compared as "pkg". A
     * match fires that package's active1 list once and removes it.
     */
    @SuppressLint("NewApi")
    private static void checkRunningServices(Set<String> packages) {
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServiceinfo = am.getRunningServices(Integer.MAX_VALUE);
        for(ActivityManager.RunningServiceInfo appProcess : runningServiceinfo){
            String pid = appProcess.process;
            String[] names = pid.split(":");
            pid = names[0];
            if (packages.contains(pid)){
                if (pendingInstalls != null) {
                    if (pendingInstalls.containsKey(pid)) {
                        runActive1Monitor(pendingInstalls.get(pid));
                        pendingInstalls.remove(pid);
                    }
                }
            }
        }
    }

    /**
     * Returns the package of the top activity in the most recent task. The ActivityManager is
     * fetched once and cached. It is used only below Lollipop, where other apps' tasks are still
     * reported.
     */
    private static String getTopPackageName() {
        if (activityManager == null) {
            activityManager = (ActivityManager) appContext.getSystemService(
                    Context.ACTIVITY_SERVICE);
        }
        ActivityManager.RunningTaskInfo runningTask = activityManager.getRunningTasks(1).get(0);
        ComponentName componentName = runningTask.topActivity;
        return componentName.getPackageName();
    }
}
