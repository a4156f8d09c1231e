/*
 * Coordinates the self-update download and relays its progress to registered listeners. Static
 * helpers send UpdateSelfService a start intent carrying one START_FLAG command each, and some
 * helpers first check the stored DownloadInfo. An instance owns an HttpManager and hands it
 * mIProgressObserver. Those callbacks post messages to a Handler on the main looper, which calls
 * every DownloadListener in mObservers on the main thread. mObservers is locked for every read or
 * write, while listener callbacks run on a snapshot taken outside the lock.
 */
package com.tallalix.updateself.update;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.util.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class UpdateManager {
    public final static String TAG = "DownManager";
    private final static int MSG_PROGRESS_UPDATE = 101;
    private static final int MSG_PROGRESS_FINISH = 102;
    private static final String WIFI_LOG_TAG = "com.tallalix.updateself.wifi_lock";
    /**
     * This holds the time of the last accepted manual query and is shared by all callers. It
     * starts at 0, so the first call normally passes the delay check.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * HttpManager reports through these callbacks, possibly off the main thread. Each one only
     * posts a message, so listener code always runs on mMainHandler's thread.
     */
    private final IProgressObserver mIProgressObserver = new IProgressObserver.Stub() {
        public void update(int what, int progress) {
            // The first argument becomes arg1 and the second becomes arg2, and these are passed on
            // in that order to DownloadListener.onProgress.
            mMainHandler.obtainMessage(MSG_PROGRESS_UPDATE, what, progress).sendToTarget();
        }

        public void finished(int currProgress) {
            mMainHandler.obtainMessage(MSG_PROGRESS_FINISH, currProgress, 0).sendToTarget();
        }
    };
    /**
     * Listeners are keyed by a caller-chosen string. This map is accessed only inside synchronized
     * (mObservers), because registration and the handler run on different threads.
     */
    private final HashMap<String, DownloadListener> mObservers = new HashMap<String, DownloadListener>();
    private Context mApp;
    private HttpManager mHttpManager;
    private Handler mMainHandler;
    private WifiManager.WifiLock mWifiLock;

    UpdateManager(Context app) {
        this.mApp = app;
        this.mHttpManager = new HttpManager(this.mApp, "DownManager", this.mIProgressObserver);
        this.mWifiLock = UpdateMonitor.getInstance(this.mApp).getWifiManager().createWifiLock(WIFI_LOG_TAG);
        // With reference counting off, one release frees the lock however many times acquire was
        // called.
        this.mWifiLock.setReferenceCounted(false);
        this.mMainHandler = new Handler(app.getApplicationContext().getMainLooper()) {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PROGRESS_UPDATE:
                        Iterator progressIterator;
                        synchronized (UpdateManager.this.mObservers) {
                            // The values are copied under the lock, and listeners are called after
                            // the lock is released. This lets a listener register or unregister
                            // during its callback without a ConcurrentModificationException, and
                            // it keeps slow listeners from blocking registration.
                            progressIterator = new ArrayList<DownloadListener>(UpdateManager.this.mObservers.values()).iterator();
                        }

                        while (progressIterator.hasNext()) {
                            DownloadListener observer = (DownloadListener) progressIterator.next();
                            observer.onProgress(msg.arg1, msg.arg2);
                        }
                        break;
                    case MSG_PROGRESS_FINISH:
                        Iterator finishIterator;
                        synchronized (UpdateManager.this.mObservers) {
                            finishIterator = new ArrayList<DownloadListener>(UpdateManager.this.mObservers.values()).iterator();
                        }

                        while (finishIterator.hasNext()) {
                            DownloadListener observer = (DownloadListener) finishIterator.next();
                            // For MSG_PROGRESS_FINISH, arg1 carries the finished result and arg2
                            // is always 0.
                            observer.onFinished(msg.arg1);
                        }
                }

            }
        };
    }

    public static void updateServiceDataTraffic(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_IGNORE_DATA_TRAFFIC);
        CommonUtil.startService(context, updateIntent);
    }

    public static void updateServiceIgnoreMobile(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_IGNORE_MOBILE_DOWNLOAD);
        CommonUtil.startService(context, updateIntent);
    }

    public static void updateServiceInstallNow(Context context) {
        // The install command is sent only when a stored DownloadInfo exists and its totalSize
        // equals the downloaded size from Util.getDownloadSize. Otherwise the call does nothing.
        if (Util.getDownloadInfo(context) != null && Util.getDownloadInfo(context).totalSize == Util.getDownloadSize(context)) {
            Logcat.i("DownManager" , "Util.getDownloadInfo(context).totalSize ==" + Util.getDownloadSize(context));
            Intent updateIntent = new Intent(context, UpdateSelfService.class);
            updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_INSTALL_NOW);
            CommonUtil.startService(context, updateIntent);
        }
    }


    public static void updateServiceManualQueryNew(Context context) {
        long curClickTime = System.currentTimeMillis();
        // This drops calls that arrive within 3000 ms of the last accepted one. For example, with
        // lastClickTime at 10000, a call at 12500 gives a gap of 2500, which is no more than 3000,
        // so it returns. A call at 13001 gives 3001 and goes ahead. Math.abs also catches a clock
        // that has moved backwards.
        if (Math.abs(curClickTime - lastClickTime) <= (long) MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = curClickTime;
        // While a download is running, a listener under the key "updateSelf" means the query is
        // skipped. Without that listener, the info is marked paused and the manual query still
        // goes out.
        if (Util.getDownloadInfo(context) != null && Util.getDownloadInfo(context).state == DownloadInfo.STATE_DOWNLOADING) {
            if (UpdateMonitor.getInstance(context).getUpdateManager().isRegistedObserver("updateSelf")) {
                Logcat.i("DownManager" , "Util.getDownloadInfo(context).state=" + Util.getDownloadInfo(context).state);
                return;
            }

            Util.getDownloadInfo(context).downloadPaused();
        }

        Intent updateServiceIntent = new Intent(context, UpdateSelfService.class);
        updateServiceIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_MANUAL_QUERY);
        CommonUtil.startService(context, updateServiceIntent);
        Logcat.v("DownManager" , "updateServiceQueryNew MSG_QUERY_UPDATE");
    }

    public static void updateServiceQueryNew(Context context) {
        // Unlike the manual variant, this applies no delay check and never pauses. It always
        // returns while the stored state is downloading.
        if (Util.getDownloadInfo(context) != null && Util.getDownloadInfo(context).state == DownloadInfo.STATE_DOWNLOADING) {
            Log.i("DownManager", "Util.getDownloadInfo(context).state=" + Util.getDownloadInfo(context).state);
            return;
        }

        Intent updateServiceIntent = new Intent(context, UpdateSelfService.class);
        updateServiceIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_QUERY_UPDATE);
        CommonUtil.startService(context, updateServiceIntent);
        Logcat.v("DownManager" , "updateServiceQueryNew MSG_QUERY_UPDATE");
    }


    public static void updateServiceResumeDown(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_RESUME_DOWNLOAD);
        CommonUtil.startService(context, updateIntent);
    }

    public static void updateServiceShowProgress(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_DOWNLOAD_RE_PROGRESS);
        CommonUtil.startService(context, updateIntent);
    }

    public static void updateServiceStartDown(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_START_DOWNLOAD);
        CommonUtil.startService(context, updateIntent);
    }

    public static void updateServiceStopNow(Context context) {
        Intent updateIntent = new Intent(context, UpdateSelfService.class);
        updateIntent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_STOP_SELF);
        CommonUtil.startService(context, updateIntent);
    }


    /**
     * This marks the stored info as downloading and persists it, then clears the timeout before
     * handing the download to HttpManager on the caller's thread. With no stored info, nothing
     * happens.
     */
    public void downloadUpdate() {
        DownloadInfo info = Util.getDownloadInfo(this.mApp);
        if (info != null) {
            info.state = DownloadInfo.STATE_DOWNLOADING;
            Util.saveDownloadInfo(this.mApp, info);
            Util.clearTimeout(this.mApp);
            if (info != null) {
                this.mHttpManager.downloadUpdate(info);
            }
        }
    }

    public boolean isRegistedObserver(String key) {
        synchronized (this.mObservers) {
            Logcat.d("DownManager" ,"get registedObserver" + key );
            // A key counts as registered only when it maps to a non-null listener.
            return this.mObservers.get(key) != null;
        }
    }

    public int queryUpdate() {
        return this.mHttpManager.queryUpdate();
    }

    /**
     * HashMap.put replaces any listener already held under the same key, so each key holds at most
     * one listener.
     */
    public void registerObserver(String key, DownloadListener listener) {
        synchronized (this.mObservers) {
            Logcat.d("DownManager" ,"registerObserver" + key );
            this.mObservers.put(key, listener);
        }
    }

    /**
     * Removing a key that is not present has no effect.
     */
    public void unregisterObserver(String key) {
        synchronized (this.mObservers) {
            Logcat.d("DownManager" ,"registerObserver" + key );
            this.mObservers.remove(key);
        }
    }

    /**
     * These are integer result codes for download outcomes. The values are distinct but not in a
     * meaningful order.
     */
    public static class DownloadRes {
        public static final int CONNECT_ERROR = 6;
        public static final int DOWNLOAD_COMPLETE = 1;
        public static final int DOWNLOAD_FAILED = 5;
        public static final int HTTP_ERROR = 0;
        public static final int HTTP_ERROR_TIMEOUT = 4;
        public static final int NO_ENOUGH_SPACE = 3;
        public static final int SDCARD_LOST = 2;
    }

    /**
     * These are integer result codes for update queries, with -1 meaning no query result has been
     * set yet.
     */
    public static class QueryRes {
        public static final int DO_QUERYING = 3;
        public static final int FOUND_NEW = 0;
        public static final int HTTP_ERROR = 2;
        public static final int NO_NEW = 1;
        public static final int UNINTIAL = -1;
    }

    /**
     * This runs the same steps as downloadUpdate on a background thread. It holds the Wi-Fi lock
     * from onPreExecute until onPostExecute, and the result is always null.
     */
    public class DownloadAsyncTask extends AsyncTask<Void, Void, Integer> {
        private DownloadAsyncTask() {
        }

        public void QueryAsyncTask() {
        }

        protected void onCancelled() {
            super.onCancelled();
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before doInBackground starts, so the lock is held for
            // the whole download.
            UpdateManager.this.mWifiLock.acquire();
        }

        protected Integer doInBackground(Void... params) {
            DownloadInfo info = Util.getDownloadInfo(UpdateManager.this.mApp);
            if (info == null) {
                return null;
            } else {
                info.state = DownloadInfo.STATE_DOWNLOADING;
                Util.saveDownloadInfo(UpdateManager.this.mApp, info);
                Util.clearTimeout(UpdateManager.this.mApp);
                if (info != null) {
                    UpdateManager.this.mHttpManager.downloadUpdate(info);
                }

                return null;
            }
        }

        protected void onPostExecute(Integer downRes) {
            super.onPostExecute(downRes);
            // Because the lock is not reference counted, this single release frees it fully.
            UpdateManager.this.mWifiLock.release();
        }
    }

    /**
     * The manager calls onProgress and onFinished on the main thread through mMainHandler.
     * onFinished receives the value that HttpManager passed to finished.
     */
    public interface DownloadListener {
        void onConnected();

        void onFinished(int result);

        void onProgress(int progress, int max);
    }
}
