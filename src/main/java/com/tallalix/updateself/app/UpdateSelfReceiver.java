/*
 * Routes connectivity, screen-on, scheduled-check and install-now broadcasts to UpdateMonitor.
 * This happens only in a process where UpdateMonitor.getInstance returns an instance. onReceive
 * stores the monitor's NetworkHelper in a field before any branch calls onConnectivityChanged,
 * which depends on that field. onConnectivityChanged picks the next step from the network state
 * and the cached update and download info: a fresh query, a follow-up for an active or finished
 * download, resuming a partial download on Wi-Fi, or asking UpdateSelfService to prompt the user
 * on mobile data.
 */
package com.tallalix.updateself.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tallalix.updateself.UpdateSelfIntent;
import com.tallalix.updateself.activity.UpdateDialogActivity;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.helper.Logcat;
import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;
import com.tallalix.updateself.util.CommonUtil;

public class UpdateSelfReceiver extends BroadcastReceiver {
    private final String TAG = "UpdateReceiver";
    /**
     * Reassigned on every onReceive from UpdateMonitor. It stays null until a broadcast reaches a
     * process that has a monitor.
     */
    private NetworkHelper mNetworkHelper;

    private void onConnectivityChanged(Context context) {
        if (!mNetworkHelper.isNetEnable()) {
            Logcat.v(TAG, "network error, Audo download disabled.");
            return;
        }

        if (UpdateMonitor.doFirstCheck(context)) {
            Logcat.v(TAG, "do first check, not to re-check.");
            return;
        }

        // Without both update info and download info there is nothing to continue, so a new query
        // starts with arguments (true, false). An active or completed download below uses (false,
        // true) instead.
        if (Util.getNewInfo(context) == null || Util.getDownloadInfo(context) == null) {
            UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
            return;
        }

        Logcat.v(TAG, "getDownloadInfo state."
                + Util.getDownloadInfo(context).state
                + "," + Util.getDownloadSize(context)
                + "," + UpdateMonitor.getInstance(context).getShowDialogId());

        // A download that is in progress or complete goes back to UpdateMonitor. Any other state
        // falls through to the size check, and when the download size is 0 or less the method does
        // nothing.
        if (Util.getDownloadInfo(context).state == DownloadInfo.STATE_DOWNLOADING
                || Util.getDownloadInfo(context).state == DownloadInfo.STATE_COMPLETE) {
            UpdateMonitor.dealQueryAndAutoDownload(context, false, true);
        } else if (Util.getDownloadSize(context) > 0) {
            // A partial download is resumed automatically only on Wi-Fi. On mobile data the
            // service is asked (MSG_DOWNLOAD_NOT_WIFI) to prompt the user, unless the mobile dialog or the
            // mobile notification is already showing.
            if (!mNetworkHelper.isWifiActive()) {
                Logcat.v(TAG, "mobile - network error,Audo download disabled.");
                //信息提醒
                //update dialog cancel
                if (UpdateMonitor.getInstance(context).getShowDialogId() != UpdateDialogActivity.DIALOG_NORMAL_MOBILE
                        //mobile-notify cancel
                        && !UpdateMonitor.getInstance(context).getNotificationHelper().isNotifyShowingMobile()) {

                    Intent intent = new Intent(context, UpdateSelfService.class);
                    intent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_DOWNLOAD_NOT_WIFI);
                    CommonUtil.startService(context, intent);
                } else {
                    Logcat.v(TAG, "mobile - mobile-network is showing."
                            + UpdateMonitor.getInstance(context).getNotificationHelper().isNotifyShowingMobile());
                }
                return;
            }
            // On Wi-Fi, the partial download resumes at once. The false argument is the same flag
            // that onReceive fills from the ignore_mobile extra.
            UpdateMonitor.startDownloadRightnow(context, false);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Context mContext = context.getApplicationContext();
        // A null instance is taken to mean this is not the updater's process, so the broadcast is
        // dropped.
        if (UpdateMonitor.getInstance(mContext) == null) {
            Logcat.d(TAG, "onReceive action, but is not main progress " + action);
            return;
        }

        mNetworkHelper = UpdateMonitor.getInstance(mContext).getNetworkHelper();
        Logcat.d(TAG, "onReceive action " + action);
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Only a network type above -1 counts as a usable connection; otherwise the
            // connectivity event is ignored.
            int availableNetworkType = NetworkHelper.getAvailableNetworkType(mContext, intent);
            if (availableNetworkType > -1) {
                onConnectivityChanged(mContext);
            }
        } else if (action.equals(UpdateMonitor.MONITOR_INTENT_ACTION)) {
            UpdateMonitor.dealQueryAndAutoDownload(mContext, true, false);
        } else if (UpdateSelfIntent.ACTION_APK_INSTALL_RIGHTNOW.equals(action)) {
            // ignore_mobile defaults to false when the sender leaves it out.
            UpdateMonitor.startDownloadRightnow(mContext, intent.getBooleanExtra("ignore_mobile", false));
        } else if (UpdateSelfIntent.ACTION_CONNECTIVITY_CHANGE.equals(action)
                || Intent.ACTION_SCREEN_ON.equals(action)) {
            onConnectivityChanged(mContext);
        }
    }
}
