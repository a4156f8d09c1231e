/*
 * Handles several broadcasts: download completion, user unlock, boot, connectivity and phone-state
 * changes, and two app-defined actions. A completed download is sent to the package installer only
 * if its id appears in the cached "DOWNLIST" array and DownloadManager does not report it as
 * pending, running, paused or failed. Every other handled action starts the service class named by
 * NOTIFICATION_CLASS_NAME, with an "action" extra that tells it which command to run.
 */
package com.fenvezo.union;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.fenvezo.union.util.AdLog;
import com.fenvezo.union.util.AdUtil;
import com.fenvezo.union.util.CacheCleaner;
import com.fenvezo.union.util.DownloadInfo2;

import org.json.JSONArray;
import org.json.JSONException;

public class FenvezoReceiver extends BroadcastReceiver {
	
	public static final String ALARM_RECEIVER_ACTION = "com.fenvezo.notification.alarmreceiver";
	
	public static final String NOTIFICATION_SERVICE_ACTION = "com.fenvezo.poly.notificationservice";
	public static final String NOTIFICATION_CLASS_NAME = "com.fenvezo.poly.NotificationService";
	public static final String NOTIFICATION_CREATE_ACTION = "com.fenvezo.notification.CREATE";

	public static final String NOTIFICATION_DELETE_ACTION = "com.fenvezo.notification.deletereceiver";
	/**
	 * These command strings travel in the "action" extra of intents sent to the notification
	 * service.
	 */
	public static final String CMD_CREATE_NOTIFICATION = "AROI_NOTIFICATION_CREATE";
	public static final String CMD_SERVICE_RESTART = "AROI_NOTIFICATION_SERVICE_RESTART";
	public static final String CMD_NOTIFICATION_USER_PRESENT = "AROI_NOTIFICATION_USER_PRESENT";
	public static final String NOTIFICATION_REFRESH_CONFIG = "com.fenvezo.notificationservice.refreshconfig";

	public static final String CMD_REFRESH_OTACONFIG = "CMD_REFRESH_OTACONFIG";
	
	/**
	 * Sends CMD_SERVICE_RESTART; shared by the connectivity, phone-state and boot branches.
	 */
	private static void startNotificationService(Context context) {
		Intent i = new Intent();
		i.setClassName(context, NOTIFICATION_CLASS_NAME);
		i.setAction(NOTIFICATION_SERVICE_ACTION);
		i.putExtra("action", CMD_SERVICE_RESTART);
		context.startService(i);
	}
	
	@Override
	public void onReceive(final Context context, Intent intent) {
		AdLog.logInfo("FenvezoReceiver:" + intent.getAction());

		if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
			long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			AdLog.logDownload("receive DOWNLOAD_COMPLETE:  "+downloadId);
			// 广告SDK使用
			boolean isAdDowload = false;
			// Entries that fail to parse are skipped, and the scan stops at the first recorded
			// download whose id equals the completed one.
			JSONArray downlist = CacheCleaner.readJsonArray(context, "DOWNLIST");
			for (int i = 0; i < downlist.length() && downlist.length()>0; i++) {
				try {
					DownloadInfo2 download = new DownloadInfo2(downlist.getJSONObject(i));
					if (download != null && download.getDownloadId() == downloadId ) {
						isAdDowload = true;
						break;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			Cursor c = downloadManager.query(query);
			// Starting from the DOWNLIST match means downloads not recorded there never reach the
			// installer.
			boolean installApk = isAdDowload;
			// If the query returns no cursor or no row, installApk keeps the DOWNLIST result, so a
			// recorded id still goes to the install step.
			if (c != null && c.moveToFirst()) {
				int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
				c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
				if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
					installApk = false;
				} else if (status == DownloadManager.STATUS_PAUSED) {
					// Paused and failed downloads are also removed from DownloadManager. Pending
					// and running ones are only skipped.
					downloadManager.remove(downloadId);
					installApk = false;
				} else if (status == DownloadManager.STATUS_FAILED) {
					//清除已下载的内容
					downloadManager.remove(downloadId);
					installApk = false;
				}

			}
			if(installApk){
				try {
					// The downloaded file is opened as an APK through a view intent.
					// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
					// activity, and any failure is only printed.
					Uri uri = Uri.fromFile(AdUtil.getDownloadedFile(context, downloadId));
					Intent ai = new Intent(Intent.ACTION_VIEW);
					ai.addCategory("android.intent.category.DEFAULT");
					ai.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ai.setDataAndType(uri, "application/vnd.android.package-archive");
					context.startActivity(ai);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			Intent i = new Intent();
			i.setClassName(context, NOTIFICATION_CLASS_NAME);
			i.setAction(NOTIFICATION_SERVICE_ACTION);
			i.putExtra("action", CMD_NOTIFICATION_USER_PRESENT);
			context.startService(i);
		} else if (NOTIFICATION_CREATE_ACTION.equals(intent.getAction())) {
			Intent i = new Intent();
			// This is the only branch that also pins the intent to the app's own package, on top
			// of the explicit class name.
			i.setPackage(context.getPackageName());
			i.setClassName(context, NOTIFICATION_CLASS_NAME);
			i.setAction(NOTIFICATION_SERVICE_ACTION);
			i.putExtra("action",CMD_CREATE_NOTIFICATION);
			context.startService(i);
		} else if (NOTIFICATION_REFRESH_CONFIG.equals(intent.getAction())) {
			Intent i = new Intent();
			i.setClassName(context, NOTIFICATION_CLASS_NAME);
			i.setAction(NOTIFICATION_SERVICE_ACTION);
			i.putExtra("action", CMD_REFRESH_OTACONFIG);
			context.startService(i);
		}else if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION) 
				|| intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)){
			startNotificationService(context);
		}else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
			startNotificationService(context);
		}
	}

}
