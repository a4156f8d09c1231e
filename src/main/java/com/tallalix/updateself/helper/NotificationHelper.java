/*
 * Builds and posts the update flow's status notifications: download progress, a new-version
 * prompt, a paused-download prompt, download and install success, and two failure messages.
 * Builders use the "update_id" channel from API 26 on. Texts are resource strings looked up by
 * name through CPResourceUtil. Every notification is posted under the one NOTIFY_ID, so each new
 * post replaces whatever was shown before. Methods that need version details read them from
 * Util.getNewInfo and return without posting when it gives null. mUseMobile records whether the
 * visible notification is the mobile-data pause prompt, and cancel clears it.
 */
package com.tallalix.updateself.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tallalix.updateself.UpdateSelfIntent;
import com.tallalix.updateself.app.UpdateSelfService;
import com.tallalix.updateself.download.HttpManager;
import com.tallalix.updateself.util.CPResourceUtil;
import com.tallalix.updateself.util.Utils;
import com.tallalix.updateself.widget.NotificationEndButton;

public class NotificationHelper {

    /**
     * Extra key on the continue-download broadcast from notifyUpdatePaused; it carries that call's
     * isMobile argument.
     */
    public static final String NOTIFY_IGNORE_MOBILE = "ignore_mobile";
    public static final String NOTIFY_EXTRA = "notify_extra";

    /**
     * Flags accepted by notifyAction; any other value makes it throw IllegalArgumentException.
     */
    public static final int FLAG_UPDATE_FAILED_NO_SPACE = 11;
    public static final int FLAG_UPDATE_FAILED_FILE_MISSING = 12;
    /**
     * Shared by every notify and cancel call here, so at most one of these notifications is
     * visible at a time.
     */
    public static final int NOTIFY_ID = 88766;

    private static final String TAG = "NotifyHelper";

    /**
     * Static, so each constructor call recomputes it and the result applies to all instances.
     */
    private static int NOTIFY_SMALL_ICON;

    private Context mContext;
    private NotificationManager mNotificationManager;
    /**
     * Passed to every builder on API 26 and above; it must match the channel created in the
     * constructor.
     */
    private final String UPGRADE_CHANNEL_ID = "update_id";
    private final String UPGRADE_CHANNEL_TEXT = "更新提醒";
    /**
     * True only while the posted notification is the paused-on-mobile prompt; set last in
     * notifyUpdatePaused and reset by cancel.
     */
    private boolean mUseMobile = false;

    public NotificationHelper(Context context) {
        // The application context is kept so the helper never holds on to a shorter-lived activity
        // or service context.
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26; creating a channel whose ID already exists does not add
        // a second one, so constructing several helpers is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(UPGRADE_CHANNEL_ID, UPGRADE_CHANNEL_TEXT, NotificationManager.IMPORTANCE_LOW);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // A result of -1 selects the bundled drawable named updateself_ic_notify_small; any other
        // result is used directly as the icon resource.
        NOTIFY_SMALL_ICON = (Util.readDefaultIcon(mContext) == -1 ?
                CPResourceUtil.getDrawableId(mContext, "updateself_ic_notify_small") :
                Util.readDefaultIcon(mContext));
    }

    /**
     * Removes the current notification and resets mUseMobile; most notify methods call it just
     * before posting, so the flag does not outlive the notification it described.
     */
    public void cancel() {
        mUseMobile = false;
        mNotificationManager.cancel(NOTIFY_ID);
    }

    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = mContext.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    public boolean isNotifyShowingMobile() {
        return mUseMobile;
    }

    /**
     * Posts one of the two failure messages; the flag only chooses the text resource, and both
     * variants auto-cancel on tap and have no content intent.
     */
    public void notifyAction(int flag) {
        String applicationName = getApplicationName();
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(mContext);
        }
        mBuilder.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(applicationName);
        final Notification notification;

        switch (flag) {
            case FLAG_UPDATE_FAILED_NO_SPACE:
                mBuilder.setContentText(mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_no_enough_space_notice")));
                // build() is used from API 17 on and getNotification() below that; the other
                // methods repeat this split.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    notification = mBuilder.build();
                } else {
                    notification = mBuilder.getNotification();
                }
                // FLAG_AUTO_CANCEL removes the notification when the user taps it.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            case FLAG_UPDATE_FAILED_FILE_MISSING:
                mBuilder.setContentText(mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_downloaded_file_error")));
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    notification = mBuilder.build();
                } else {
                    notification = mBuilder.getNotification();
                }
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                break;
            default:
                throw new IllegalArgumentException("Unknown flag " + flag);
        }

        // Resets mUseMobile before this notification takes over the shared ID.
        cancel();
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Reports a finished download; tapping starts UpdateSelfService with MSG_INSTALL_NOW as its
     * start flag.
     */
    public void notifyDownloadSuccess() {
        final HttpManager.NewUpdateInfo updateInfo = Util.getNewInfo(mContext);
        if (updateInfo == null) {
            return;
        }

        final String applicationName = getApplicationName();
        final String contentTitle = mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_download_sucessed"),
                applicationName);
        // Joins the formatted version-code string and the size string (through Utils.formatSize)
        // with a single space.
        final String contentText = mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_version_code"), updateInfo.verCode) +
                " " + mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_version_size"),
                Utils.formatSize(updateInfo.totelsize));
        Intent intent = new Intent(mContext, UpdateSelfService.class);
        intent.putExtra(UpdateSelfService.START_FLAG, UpdateSelfService.MSG_INSTALL_NOW);
        // Request code 0 with FLAG_UPDATE_CURRENT means a later identical service intent reuses
        // this PendingIntent and replaces its extras.
        PendingIntent pIntent = PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID);
        } else {
            mBuilder = new Notification.Builder(mContext);
        }
        mBuilder.setSmallIcon(NOTIFY_SMALL_ICON).setContentTitle(
                contentTitle).setContentText(contentText).setContentIntent(pIntent);
        Notification notification;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build();
        } else {
            notification = mBuilder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancel();
        mNotificationManager.notify(NOTIFY_ID, notification);

    }

    /**
     * Shown after installation; the title is a fixed resource and the app name is substituted into
     * the body text.
     */
    public void notifyInstallSuccess() {
        final String applicationName = getApplicationName();
        final String text = mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_notify_success_arg"), applicationName);

        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID)
                    .setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_notify_success_congrate")))
                    .setContentText(text);
        } else {
            mBuilder = new Notification.Builder(mContext).setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_notify_success_congrate")))
                    .setContentText(text);
        }
        // The broadcast is limited to the package from Util.getPackageName, so only that package's
        // receivers get the tap.
        Intent intent = new Intent(UpdateSelfIntent.ACTION_INSTALL_OK_NOTIFICATION);
        intent.setPackage(Util.getPackageName(mContext.getApplicationContext()));
        PendingIntent pintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pintent);
        Notification notification;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build();
        } else {
            notification = mBuilder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancel();
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    public void notifyTest() {
        Intent intent = new Intent(UpdateSelfIntent.ACTION_APK_INSTALL_RIGHTNOW);
        intent.setPackage(Util.getPackageName(mContext));
        PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new Notification.Builder(mContext, UPGRADE_CHANNEL_ID).setOngoing(true).setSmallIcon(NOTIFY_SMALL_ICON).
                    setContentTitle("test").setContentText("test").setContentIntent(pIntent);
        } else {
            new Notification.Builder(mContext).setOngoing(true).setSmallIcon(NOTIFY_SMALL_ICON).
                    setContentTitle("test").setContentText("test").setContentIntent(pIntent);
        }
    }

    /**
     * Progress update: current and total go straight to setProgress, and their float ratio is
     * shown as a percentage; 512 of 2048 gives a quarter-filled bar and 25%.
     */
    public void notifyUpdate(int current, int total) {
        final HttpManager.NewUpdateInfo updateInfo = Util.getNewInfo(mContext);
        if (updateInfo == null) {
            return;
        }
        final String applicationName = getApplicationName();
        Notification.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Ongoing, so the user cannot swipe it away while the download runs.
            mBuilder = new Notification.Builder(mContext, UPGRADE_CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(NOTIFY_SMALL_ICON)
                    .setProgress(total, current, false)
                    .setContentTitle(applicationName)
                    .setContentText(TextHelper.formatProgress((float) current / total));
        } else {
            mBuilder = new Notification.Builder(mContext.getApplicationContext()).setOngoing(true).setSmallIcon(NOTIFY_SMALL_ICON)
                    .setProgress(total, current, false).setContentTitle(applicationName)
                    .setContentText(TextHelper.formatProgress((float) current / total));
        }

        Notification notification;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            // PRIORITY_MIN is applied only on the API 17+ branch; older builds keep the default
            // priority.
            notification = mBuilder.setPriority(Notification.PRIORITY_MIN).build();
        } else {
            notification = mBuilder.getNotification();
        }

        // No cancel() first, so repeated progress posts update the same notification in place and
        // leave mUseMobile unchanged.
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    /**
     * Announces an available version with a button that sends ACTION_APK_INSTALL_RIGHTNOW as a
     * package-scoped broadcast.
     */
    public void notifyUpdateNewVersion() {
        final HttpManager.NewUpdateInfo updateInfo = Util.getNewInfo(mContext);
        if (null == updateInfo) {
            return;
        }
        final String applicationName = getApplicationName();
        final String contentText = mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_version_code"), updateInfo.verCode) +
                " " + mContext.getString(CPResourceUtil.getStringId(mContext, "updateself_version_size"), Utils.formatSize(updateInfo.totelsize));
        Intent intent = new Intent(UpdateSelfIntent.ACTION_APK_INSTALL_RIGHTNOW);
        intent.setPackage(Util.getPackageName(mContext.getApplicationContext()));
        // Same action, package and request code as in notifyUpdatePaused, so both share one
        // PendingIntent, and FLAG_UPDATE_CURRENT lets the latest call's extras replace earlier
        // ones.
        PendingIntent pintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationEndButton.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationEndButton.Builder is used so the prompt carries a button with its own
            // text and PendingIntent.
            mBuilder = new NotificationEndButton.Builder(mContext, UPGRADE_CHANNEL_ID)
                    .setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(applicationName)
                    .setContentText(contentText)
                    .setButtonText(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_update_right_now")))
                    .setButtonIntent(pintent);
        } else {
            mBuilder = new NotificationEndButton.Builder(mContext).setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(applicationName)
                    .setContentText(contentText)
                    .setButtonText(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_update_right_now")))
                    .setButtonIntent(pintent);
        }
        Notification notification;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build();
        } else {
            notification = mBuilder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancel();
        mNotificationManager.notify(NOTIFY_ID, notification);
    }

    public void notifyUpdatePaused(boolean isMobile) {
        final HttpManager.NewUpdateInfo updateInfo = Util.getNewInfo(mContext);
        if (updateInfo == null) {
            return;
        }
        final String applicationName = getApplicationName();
        CharSequence contentText = null;
        // isMobile picks the continue-on-mobile text; otherwise the network-error text is shown.
        if (isMobile) {
            contentText = mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_download_continue_mobile"));
        } else {
            contentText = mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_network_error"));
        }

        Logcat.d(TAG, "notifyUpdatePaused isMobile " + isMobile);
        Intent intent = new Intent(UpdateSelfIntent.ACTION_APK_INSTALL_RIGHTNOW);
        intent.setPackage(Util.getPackageName(mContext.getApplicationContext()));
        intent.putExtra(NOTIFY_IGNORE_MOBILE, isMobile);
        PendingIntent pintent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationEndButton.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationEndButton.Builder(mContext, UPGRADE_CHANNEL_ID)
                    .setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(applicationName)
                    .setContentText(contentText)
                    .setButtonText(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_download_continue")))
                    .setButtonIntent(pintent);
        } else {
            mBuilder = new NotificationEndButton.Builder(mContext).setSmallIcon(NOTIFY_SMALL_ICON)
                    .setContentTitle(applicationName)
                    .setContentText(contentText)
                    .setButtonText(mContext.getText(CPResourceUtil.getStringId(mContext, "updateself_download_continue")))
                    .setButtonIntent(pintent);
        }

        Notification notification;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            notification = mBuilder.build();
        } else {
            notification = mBuilder.getNotification();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        cancel();
        mNotificationManager.notify(NOTIFY_ID, notification);
        // Set after cancel(), which would otherwise reset it; isNotifyShowingMobile then reports
        // whether this mobile prompt is the one showing.
        mUseMobile = isMobile;
    }
}
