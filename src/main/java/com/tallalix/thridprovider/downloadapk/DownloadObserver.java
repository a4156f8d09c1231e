/*
 * Tracks one DownloadManager download and reports its percent progress to a caller's Handler.
 * Content change notifications are debounced onto a private background thread. That thread queries
 * the download's row by id and posts a CHANGE_PROGRESS message carrying the percent and the
 * package name. On success or failure it stops its thread, unregisters the observer and removes it
 * from DownloadUtil.sObservers. onChange only fires once the observer is registered with a content
 * resolver; the constructor just builds the query and starts the worker thread.
 */
package com.tallalix.thridprovider.downloadapk;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下载任务监听
 */
public class DownloadObserver extends ContentObserver {
    /**
     * Checked through PatchProxy at the start of each method; when a redirect reports the call as
     * supported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    private DownloadManager mDownloadManager;

    /**
     * Built once with the download id, so every query reads only that download's row.
     */
    private DownloadManager.Query mQuery;

    public static final int HANDLE_DOWNLOAD = 1;
    public static final int CHANGE_PROGRESS = 2;

    /**
     * Runs on the "download" HandlerThread so cursor queries stay off the thread that delivers
     * onChange.
     */
    private Handler mWorkHandler;
    /**
     * Receives CHANGE_PROGRESS messages; it is also the handler passed to super, so onChange runs
     * on its thread.
     */
    public Handler mHandler;


    /**
     * Sent as the progress message's obj so the receiver can tell which package the percent
     * belongs to.
     */
    private String packageName;

    @SuppressLint("NewApi")
    public DownloadObserver(Handler handler, Context context, long downloadId, String packageName) {
        super(handler);
        mHandler = handler;
        mContext = context;
        this.packageName = packageName;
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mQuery = new DownloadManager.Query().setFilterById(downloadId);
        // One thread per observer; it lives until the download finishes or fails.
        HandlerThread handlerThread = new HandlerThread("download");
        handlerThread.start();
        mWorkHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 9179, new Class[]{Message.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (msg.what == HANDLE_DOWNLOAD) {
                    Cursor cursor = null;
                    long startTime = System.currentTimeMillis();
                    try {
                        cursor = mDownloadManager.query(mQuery);
                        // Any exception from the query or the column reads falls to the catch
                        // block, which logs it, and the finally block still closes the cursor.
                        cursor.moveToFirst();
                        int downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager
                                .COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // Float division keeps the fraction: 512 of 2048 bytes gives 0.25 × 100 =
                        // 25.
                        final int progress = (int) (((float) downloaded / total) * 100);


                        DebugUtil.debugRecommend("DownloadObserver", "mWorkHandler progress:" + progress + ", bytes_downloaded=" + downloaded + ", bytes_total=" + total+",mHandler="+mHandler);

                        if (mHandler != null) {
                            Message progressMsg = mHandler.obtainMessage(CHANGE_PROGRESS);
                            progressMsg.arg1 = progress;
                            progressMsg.obj = packageName;
                            mHandler.sendMessage(progressMsg);
                        }

                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            DebugUtil.debugRecommend("DownloadObserver", "mWorkHandler STATUS_SUCCESSFUL");
                        }
                        // Only these two terminal states end tracking; pending, running and paused
                        // downloads keep the observer alive.
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            // Quitting the worker looper drops any later HANDLE_DOWNLOAD messages,
                            // so no query runs after the download ends.
                            getLooper().quit();
                            // A finished download needs no more progress: the observer lets go.
                            mContext.getContentResolver().unregisterContentObserver(DownloadObserver.this);
                            // The shared map is guarded by its own lock; values().remove drops the
                            // first entry that maps to this observer.
                            synchronized (DownloadUtil.sObservers) {
                                DownloadUtil.sObservers.values().remove(DownloadObserver.this);
                            }
                        }
                    } catch (Exception er) {
                        DebugUtil.debugRecommendE("DownloadObserver", "mWorkHandler ERR:" + er.toString());
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    long endTime = System.currentTimeMillis();

                    DebugUtil.debugRecommend("DownloadObserver", "mWorkHandler time :" + (endTime - startTime));
                } else {
                    // Message codes other than HANDLE_DOWNLOAD go to Handler's default
                    // handleMessage, which does nothing.
                    super.handleMessage(msg);
                }
            }
        };
    }

    @Override
    @SuppressLint("NewApi")
    public void onChange(boolean selfChange) {
        if (PatchProxy.proxy(new Object[]{new Byte(selfChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9178, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onChange(selfChange);
        long startTime = System.currentTimeMillis();
        DebugUtil.debugRecommend("DownloadObserver", "onChange startTime :" + startTime);

        // Each change replaces the pending query with one due a second later: changes at 0, 300
        // and 600 ms yield a single query at about 1600 ms.
        if (mWorkHandler.hasMessages(HANDLE_DOWNLOAD)) {
            mWorkHandler.removeMessages(HANDLE_DOWNLOAD);
        }
        //当连续onChange超过2次以上，只处理最后一次，之前的都移除
        mWorkHandler.sendMessageDelayed(mWorkHandler.obtainMessage(HANDLE_DOWNLOAD), 1000L);
    }

}
