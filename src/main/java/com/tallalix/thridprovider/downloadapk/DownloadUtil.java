package com.tallalix.thridprovider.downloadapk;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.thridprovider.R;
import com.tallalix.thridprovider.downloadapk._new.IDataBean;
import com.tallalix.thridprovider.downloadapk._new.ItemBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * APK downloads through the system DownloadManager. download() stores the keys that ApkReceiver
 * reads when the download completes: "<id>" → file path, file path → package and
 * "Download_<id>_<package>_md5" → the server's MD5.
 */
public class DownloadUtil {
    private static final String TAG = "DownloadUtil";
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    /** Progress observers by download id, until the download ends or is deleted. */
    static final Map<Long, DownloadObserver> sObservers = new HashMap<>();

    /**
     * Runs next at once on Wi-Fi (or with no network, where the DownloadManager waits); on mobile
     * data it first asks whether to go on. cancel (may be null) runs when the user declines.
     */
    public static void showFlowTips(Context context, final Runnable next, final Runnable cancel) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            next.run();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.thridprovider_flow_tips_title)
                .setMessage(R.string.thridprovider_flow_tips_message)
                .setPositiveButton(R.string.thridprovider_flow_tips_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        next.run();
                    }
                })
                .setNegativeButton(R.string.thridprovider_flow_tips_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancel != null) {
                            cancel.run();
                        }
                    }
                })
                .show();
    }

    /**
     * Enqueues the APK into the app's external Download folder and returns the download id. With
     * a handler, a DownloadObserver posts the progress to it (CHANGE_PROGRESS, arg1 %, obj package).
     */
    public static long download(Context context, String url, String packageName, IDataBean bean,
                                Handler handler, String title) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File apk = new File(dir, packageName + "_" + System.currentTimeMillis() + ".apk");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(apk));
        request.setMimeType("application/vnd.android.package-archive");
        request.setTitle(title != null ? title : bean instanceof ItemBean ? ((ItemBean) bean).getTitle() : packageName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        long id = downloadManager.enqueue(request);
        String key = apk.getAbsolutePath();
        PreferencesUtil.putString(context, String.valueOf(id), key);
        PreferencesUtil.putString(context, key, packageName);
        if (bean instanceof ItemBean) {
            PreferencesUtil.putString(context, Environment.DIRECTORY_DOWNLOADS + "_" + id + "_" + packageName + "_md5",
                    ((ItemBean) bean).getApkMd5());
        }
        ConstantConfig.downLoadState.put(packageName, ConstantConfig.DownLoadState.LOADING);
        if (bean != null) {
            ConstantConfig.downLoadBeans.put(packageName, bean);
        }
        if (handler != null) {
            DownloadObserver observer = new DownloadObserver(handler, context, id, packageName);
            synchronized (sObservers) {
                sObservers.put(id, observer);
            }
            context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, observer);
        }
        DebugUtil.debugRecommend(TAG, "download id=" + id + ", package=" + packageName + ", url=" + url);
        return id;
    }

    /**
     * On a worker thread: removes the download (and its file), its stored keys, its state and its
     * progress observer. onDone (may be null) is posted to handler, or run on the worker thread.
     */
    public static void asynchronousDeleteDownloadApkInfo(final Context context, final long id, final Handler handler,
                                                         final Runnable onDone, final String packageName) {
        ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String key = PreferencesUtil.getString(context, String.valueOf(id));
                downloadManager.remove(id);
                if (key != null) {
                    new File(key).delete();
                    PreferencesUtil.putString(context, key, null);
                }
                PreferencesUtil.putString(context, String.valueOf(id), null);
                PreferencesUtil.putString(context, Environment.DIRECTORY_DOWNLOADS + "_" + id + "_" + packageName + "_md5", null);
                ConstantConfig.downLoadState.remove(packageName);
                ConstantConfig.downLoadBeans.remove(packageName);
                DownloadObserver observer;
                synchronized (sObservers) {
                    observer = sObservers.remove(id);
                }
                if (observer != null) {
                    context.getContentResolver().unregisterContentObserver(observer);
                }
                DebugUtil.debugRecommend(TAG, "deleted download id=" + id + ", package=" + packageName);
                if (onDone != null) {
                    if (handler != null) {
                        handler.post(onDone);
                    } else {
                        onDone.run();
                    }
                }
            }
        });
    }
}
