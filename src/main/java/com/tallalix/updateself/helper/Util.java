/*
 * Keeps the self-update's persistent state in one private SharedPreferences file and holds the
 * helpers its classes share. The server answer (HttpManager.NewUpdateInfo) and the current
 * DownloadInfo are stored as JSON strings and rebuilt on read. They come back as null when absent
 * or unreadable. The other keys are single flags, times and ids with fixed defaults. Most setters
 * use apply, which returns before the disk write, while the download record and the clearing
 * methods use commit, which writes before returning. backgroundInstallAPK hands a downloaded APK
 * to PackageInstaller, and InstallResultReceiver gets the outcome.
 */
package com.tallalix.updateself.helper;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

import com.tallalix.freemelite.common.util.FileMD5Util;
import com.tallalix.updateself.InstallResultReceiver;
import com.tallalix.updateself.download.DownloadInfo;
import com.tallalix.updateself.download.HttpManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * The stored state of the self-update (one preferences file) and the small helpers its classes
 * share.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * Every key below lives in this one file; renaming the file or a key loses what is already
     * stored on devices.
     */
    private static final String PREFS = "updateself_prefs";

    private static final String KEY_NEW_INFO = "new_info";
    private static final String KEY_DOWNLOAD_INFO = "download_info";
    private static final String KEY_DOWNLOAD_SIZE = "download_size";
    private static final String KEY_FIRST_ENTER = "first_enter";
    private static final String KEY_QUERY_TIME = "query_time";
    private static final String KEY_LAST_QUERY_TIME = "last_query_time";
    private static final String KEY_OLD_VERSION = "old_version";
    private static final String KEY_PROGRESS_PID = "progress_pid";
    private static final String KEY_AUTO_UPDATE = "auto_update";
    private static final String KEY_DIALOG_VISIBLE = "dialog_visible";
    private static final String KEY_ENTRY = "entry_info";
    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_APP_IS_SERVICE = "app_is_service";
    private static final String KEY_LAUNCHER_TYPE = "launcher_type";
    private static final String KEY_LAUNCHER_ACTIVITY = "launcher_activity";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_DEFAULT_ICON = "default_icon";

    /**
     * Goes through the application context each time, so any context passed in reaches the same
     * file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---- update info (the last answer of the server) ----

    public static HttpManager.NewUpdateInfo getNewInfo(Context context) {
        // A missing key and stored text that is not valid JSON both give null, so callers cannot
        // tell them apart.
        String json = prefs(context).getString(KEY_NEW_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            return HttpManager.NewUpdateInfo.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveNewInfo(Context context, HttpManager.NewUpdateInfo info) {
        prefs(context).edit().putString(KEY_NEW_INFO, info == null ? null : info.toJson().toString()).apply();
    }

    /** Never null: without a stored answer, the defaults (updateFrequency 24). */
    public static HttpManager.NewUpdateInfo loadUpdateInfo(Context context) {
        HttpManager.NewUpdateInfo info = getNewInfo(context);
        return info != null ? info : new HttpManager.NewUpdateInfo();
    }

    // ---- download ----

    public static DownloadInfo getDownloadInfo(Context context) {
        // Missing fields take the opt defaults: type 1 (foreground), state STATE_NEW, numbers 0
        // and strings empty.
        String json = prefs(context).getString(KEY_DOWNLOAD_INFO, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            DownloadInfo info = new DownloadInfo(o.optString("md5"), o.optString("fileUrl"), o.optInt("type", 1),
                    o.optInt("verCode"), o.optLong("totalSize"));
            info.state = o.optInt("state", DownloadInfo.STATE_NEW);
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public static void saveDownloadInfo(Context context, DownloadInfo info) {
        if (info == null) {
            clearDownloadInfo(context);
            return;
        }
        try {
            JSONObject o = new JSONObject();
            o.put("md5", info.md5);
            o.put("fileUrl", info.fileUrl);
            o.put("type", info.type);
            o.put("verCode", info.verCode);
            o.put("totalSize", info.totalSize);
            o.put("state", info.state);
            // commit writes before returning, so the record is on disk when this call ends, unlike
            // the setters here that use apply.
            prefs(context).edit().putString(KEY_DOWNLOAD_INFO, o.toString()).commit();
        } catch (JSONException e) {
            Logcat.e(TAG, "saveDownloadInfo err:" + e);
        }
    }

    public static void clearDownloadInfo(Context context) {
        // The saved size is removed with the record, so a new download does not see the byte count
        // of a cleared one.
        prefs(context).edit().remove(KEY_DOWNLOAD_INFO).remove(KEY_DOWNLOAD_SIZE).commit();
    }

    /** Forgets everything of the finished update: answer, download, sizes and flags. */
    public static void ClearAllSaveInfo(Context context) {
        // Settings and query times (auto_update, channel and customer ids, query times,
        // first_enter) stay. Only the data of the finished update is dropped.
        prefs(context).edit().remove(KEY_NEW_INFO).remove(KEY_DOWNLOAD_INFO).remove(KEY_DOWNLOAD_SIZE)
                .remove(KEY_OLD_VERSION).remove(KEY_TIMEOUT).commit();
    }

    public static int getDownloadSize(Context context) {
        // Last count written by HttpManager.download, about every 1% and at the end; 0 when none
        // is stored. The download itself resumes from the file length, not from this value.
        return prefs(context).getInt(KEY_DOWNLOAD_SIZE, 0);
    }

    public static void saveDownloadSize(Context context, int size) {
        prefs(context).edit().putInt(KEY_DOWNLOAD_SIZE, size).apply();
    }

    // ---- query times and flags ----

    public static boolean getFirstEnter(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_ENTER, false);
    }

    public static void saveFirstEnter(Context context, boolean value) {
        prefs(context).edit().putBoolean(KEY_FIRST_ENTER, value).apply();
    }

    public static long getQueryTime(Context context) {
        return prefs(context).getLong(KEY_QUERY_TIME, 0L);
    }

    public static void setQueryTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_QUERY_TIME, time).apply();
    }

    public static long getLastQueryTime(Context context) {
        return prefs(context).getLong(KEY_LAST_QUERY_TIME, 0L);
    }

    public static void markQueryTimeNow(Context context) {
        prefs(context).edit().putLong(KEY_LAST_QUERY_TIME, System.currentTimeMillis()).apply();
    }

    public static int getOldVersion(Context context) {
        // -1 means no old version was saved.
        return prefs(context).getInt(KEY_OLD_VERSION, -1);
    }

    public static void saveOldVersion(Context context, int version) {
        prefs(context).edit().putInt(KEY_OLD_VERSION, version).apply();
    }

    public static int getProgressPid(Context context) {
        // -1 means no pid was saved.
        return prefs(context).getInt(KEY_PROGRESS_PID, -1);
    }

    public static void saveProgressPid(Context context, int pid) {
        prefs(context).edit().putInt(KEY_PROGRESS_PID, pid).apply();
    }

    public static boolean isAutoUpdate(Context context) {
        // Auto update counts as on until a false value is stored.
        return prefs(context).getBoolean(KEY_AUTO_UPDATE, true);
    }

    public static void setAutoUpdate(Context context, boolean auto) {
        prefs(context).edit().putBoolean(KEY_AUTO_UPDATE, auto).apply();
    }

    public static boolean getDialogVisible(Context context) {
        return prefs(context).getBoolean(KEY_DIALOG_VISIBLE, false);
    }

    public static void saveDialogVisible(Context context, boolean visible) {
        prefs(context).edit().putBoolean(KEY_DIALOG_VISIBLE, visible).apply();
    }

    public static boolean getEnrtyInfo(Context context) {
        return prefs(context).getBoolean(KEY_ENTRY, false);
    }

    public static void saveEnrtyInfo(Context context, boolean entry) {
        prefs(context).edit().putBoolean(KEY_ENTRY, entry).apply();
    }

    public static boolean isTimeout(Context context) {
        return prefs(context).getBoolean(KEY_TIMEOUT, false);
    }

    public static void saveTimeout(Context context, boolean timeout) {
        prefs(context).edit().putBoolean(KEY_TIMEOUT, timeout).apply();
    }

    public static void clearTimeout(Context context) {
        prefs(context).edit().remove(KEY_TIMEOUT).apply();
    }

    public static boolean isAppIsServices(Context context) {
        return prefs(context).getBoolean(KEY_APP_IS_SERVICE, false);
    }

    public static void saveAppType(Context context, boolean isServices) {
        prefs(context).edit().putBoolean(KEY_APP_IS_SERVICE, isServices).apply();
    }

    public static boolean isLauncerType(Context context) {
        return prefs(context).getBoolean(KEY_LAUNCHER_TYPE, false);
    }

    public static void saveLauncherType(Context context, boolean launcher) {
        prefs(context).edit().putBoolean(KEY_LAUNCHER_TYPE, launcher).apply();
    }

    public static void saveLauncherActivity(Context context, String activity) {
        prefs(context).edit().putString(KEY_LAUNCHER_ACTIVITY, activity).apply();
    }

    public static String getChannelId(Context context) {
        return prefs(context).getString(KEY_CHANNEL_ID, "");
    }

    public static void saveChannelId(Context context, String channelId) {
        prefs(context).edit().putString(KEY_CHANNEL_ID, channelId).apply();
    }

    public static String getCustomerId(Context context) {
        return prefs(context).getString(KEY_CUSTOMER_ID, "");
    }

    public static void saveCustomerId(Context context, String customerId) {
        prefs(context).edit().putString(KEY_CUSTOMER_ID, customerId).apply();
    }

    public static int readDefaultIcon(Context context) {
        return prefs(context).getInt(KEY_DEFAULT_ICON, -1);
    }

    public static void saveDefaultIcon(Context context, int icon) {
        prefs(context).edit().putInt(KEY_DEFAULT_ICON, icon).apply();
    }

    /** The launcher's install rule from the server's answer: 1 asks with a dialog, 2 installs at night. */
    public static int getLauncherPolicyFlag(Context context) {
        // Read from the stored answer through loadUpdateInfo, so without an answer it is 0, which
        // is neither rule.
        return loadUpdateInfo(context).launcherPolicy;
    }

    /** True from 00:30 to 05:59. */
    public static boolean isNightTime() {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight in the device's time zone, night from 30 up to but not including
        // 360. For example 05:59 gives 359, which is night, and 06:00 gives 360, which is not.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return minutes >= 30 && minutes < 6 * 60;
    }

    /** A system property, or def when it is not set. */
    public static String getDefaultTheme(Context context, String prop, String def) {
        try {
            // SystemProperties is a hidden platform class. Catching Throwable also covers a
            // missing class or method, and def is returned then.
            return SystemProperties.get(prop, def);
        } catch (Throwable t) {
            return def;
        }
    }

    public static String getPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // null when no package of that name is installed.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Lowercase hex MD5 of a file, "" when it cannot be read. */
    public static String getFileMd5(String path) {
        String md5 = FileMD5Util.getFileMD5String(path);
        // Turning null into an empty string lets callers such as HttpManager.download call
        // equalsIgnoreCase on the result without a null check.
        return md5 == null ? "" : md5;
    }

    /**
     * Installs the APK through a PackageInstaller session, whose result goes to
     * InstallResultReceiver. Only a program allowed to install packages can do it in the
     * background; otherwise false, and the caller shows the system installer.
     */
    public static boolean backgroundInstallAPK(Context context, File apkFile) {
        // INSTALL_PACKAGES is granted only to system or privileged apps, so an ordinary app
        // returns false here before any session is created.
        if (context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES")
                != PackageManager.PERMISSION_GRANTED) {
            Logcat.d(TAG, "backgroundInstallAPK not permitted");
            return false;
        }
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params =
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            // One new session per call. Its id is also the request code of the PendingIntent
            // below, so each install gets its own PendingIntent and extras are not shared between
            // installs.
            int sessionId = installer.createSession(params);
            PackageInstaller.Session session = installer.openSession(sessionId);
            InputStream in = new FileInputStream(apkFile);
            OutputStream out = session.openWrite("update.apk", 0, apkFile.length());
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // fsync makes the written bytes reach storage before the session is committed.
            session.fsync(out);
            in.close();
            out.close();
            Intent intent = new Intent(context, InstallResultReceiver.class);
            intent.putExtra(InstallResultReceiver.KEY_APK_PATH, apkFile.getAbsolutePath());
            // FLAG_MUTABLE is needed because the installer adds its status extras to this intent
            // before delivering it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // commit returns at once and the result reaches InstallResultReceiver later, so true
            // means only that the session was committed, not that the install succeeded.
            session.commit(pendingIntent.getIntentSender());
            session.close();
            return true;
        } catch (Exception e) {
            Logcat.e(TAG, "backgroundInstallAPK err:" + e);
            return false;
        }
    }
}
