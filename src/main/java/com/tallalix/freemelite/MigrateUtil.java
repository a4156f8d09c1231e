/*
 * Copies a launcher's stored data from another installed package into this one: shared
 * preferences, a fixed set of database files, and gesture actions that point at the source
 * package. migrateDate is the entry point. It goes ahead only when this package is not
 * com.tallalix.freemelite.odm, that package is installed, and a per-source flag in system settings
 * is unset; it then calls migrateSp, migrateDb and migrateGestures in that order. The first two
 * finish on the caller's thread. migrateGestures resets the theme name at once and queues its
 * database and provider work on a disk I/O executor, which may finish after migrateDate returns.
 */
package com.tallalix.freemelite;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.provider.AppUsagesProvider;
import com.tallalix.freemelite.common.util.CommonUtilities;
import com.tallalix.freemelite.common.util.PackageUtil;
import com.tallalix.freemelite.themeclub.db.ThemeClubDatabase;
import com.tallalix.launcher.config.Settings;
import com.tallalix.widget.newspage.v2.website.util.AppExecutors;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.qq.e.comm.util.Md5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 迁移数据Util
 */
public class MigrateUtil {
    /**
     * Name of the directory that holds an app's SQLite files; migrateDb appends it after the
     * package name.
     */
    public static final String DATABASE = "databases";
    public static final String SEPARATOR = "/";
    /**
     * Root of the data partition from Environment.getDataDirectory(), normally "/data". migrateDb
     * joins it twice, giving paths such as "/data/data/<package>/databases/".
     */
    public static final String DATA = Environment.getDataDirectory().getPath();
    /**
     * Mode migrateSp uses on both the source and the target side when it opens preference files by
     * name.
     */
    public static final int PREFERENCE_MODE = Context.MODE_MULTI_PROCESS;

    public static void migrateDate(String fromPkgName, Context context) {
        // When PatchProxy reports that a patch in changeQuickRedirect supports this call, the
        // method returns at once and its body is skipped; the same guard opens every method here
        // and the lambda in migrateGestures.
        if (PatchProxy.proxy(new Object[]{fromPkgName, context}, null, changeQuickRedirect, true, 976, new Class[]{String.class, Context.class}, Void.TYPE).isSupported)
            return;

        String tagPkgName = "com.tallalix.freemelite.odm";

        // Nothing is migrated when this app is itself that package.
        if (tagPkgName.equals(context.getPackageName()))
            return;

        // Migration runs only when that package is installed on the device.
        if (!PackageUtil.isAppInstalled(context, tagPkgName))
            return;

        try {
            // The flag key is "migrate_" plus the source package, e.g. fromPkgName "a.b" gives
            // "migrate_a.b". The default of 0 means a missing key counts as not yet migrated.
            boolean hasMigrate = android.provider.Settings.System.getInt(context.getContentResolver(),
                    "migrate_" + fromPkgName, 0) == 1;
            DebugUtil.debugLaunchE("MigrateUtil", "migrateDate migrated :" + hasMigrate);

            if (!hasMigrate) {
                try {
                    // The flag is written before any copying starts, so once it is set, a later
                    // call skips migration even if the steps below throw. If writing it fails, the
                    // failure is only logged and migration still goes ahead.
                    android.provider.Settings.System.putInt(context.getContentResolver(), "migrate_" + fromPkgName, 1);
                } catch (Exception e) {
                    DebugUtil.debugLaunchE("MigrateUtil", "migrateDate putInt err: :" + e);
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Preferences come first, then databases, then gestures. migrateSp catches its own
                // errors, so a failure there does not stop the database copy.
                migrateSp(fromPkgName, context);
                migrateDb(fromPkgName, context);
                migrateGestures(context, fromPkgName);

                DebugUtil.debugLaunchE("MigrateUtil", "migrateDate user time :" + (System.currentTimeMillis() - currentTimeMillis));
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE("MigrateUtil", "migrateDate err=" + e);
        }
    }

    /**
     * Copies each listed database file byte for byte from the source package's databases directory
     * into this package's, replacing any file of the same name. A copy is kept only when the MD5
     * hashes of source and copy match; otherwise the copy is deleted.
     */
    public static void migrateDb(String fromPkgName, Context context) {
        if (PatchProxy.proxy(new Object[]{fromPkgName, context}, null, changeQuickRedirect, true, 978, new Class[]{String.class, Context.class}, Void.TYPE).isSupported)
            return;

        long currentTimeMillis = System.currentTimeMillis();

        // The trailing separator lets each file name be appended directly, e.g.
        // "/data/data/<fromPkgName>/databases/freemeweather.db".
        String fromDbPath = DATA + DATA + SEPARATOR + fromPkgName + SEPARATOR + DATABASE + SEPARATOR;
        String tagDbPath = DATA + DATA + SEPARATOR + context.getPackageName() + SEPARATOR + DATABASE + SEPARATOR;

        // Each database is listed together with its -shm and -wal companions, so a database in
        // write-ahead-log mode is copied along with the pages still held in its -wal file.
        ArrayList<String> dbList = new ArrayList<String>() {{
            add("freemeweather.db");
            add("freemeweather.db-shm");
            add("freemeweather.db-wal");
            add("news_page_database");
            add("news_page_database-shm");
            add("news_page_database-wal");
            add("swipedownsearch");
            add("swipedownsearch-shm");
            add("swipedownsearch-wal");
            add("themeclubv2.db");
            add("themeclubv2.db-shm");
            add("themeclubv2.db-wal");
            add("launcher_app_usages.db");
            add("launcher_app_usages.db-shm");
            add("launcher_app_usages.db-wal");
        }};

        for (String name : dbList) {
            String inPath = fromDbPath + name;
            String outPath = tagDbPath + name;
            File inFile = new File(inPath);
            // A missing source file is logged and skipped; the other files are still processed.
            if (!inFile.exists()) {
                DebugUtil.debugLaunchE("MigrateUtil", "migrateDb " + inPath + " is not exist");
                continue;
            }
            // The source is hashed before copying so the copy can be checked against it
            // afterwards.
            String inFileMd5 = Md5Util.encode(inFile);
            File outFile = new File(outPath);
            File tagDbDir = new File(tagDbPath);
            // mkdir creates only the last directory level; it does not create missing parent
            // directories.
            if (!tagDbDir.exists()) {
                tagDbDir.mkdir();
            }
            DebugUtil.debugLaunchD("MigrateUtil", "migrateDb outFileName:" + outPath);

            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(inPath);
                // FileOutputStream truncates an existing target, so any earlier file under that
                // name is replaced.
                fos = new FileOutputStream(outPath);
                byte[] bytes = new byte[2048];
                int len;
                // read returns -1 at end of file, and each write covers only the bytes actually
                // read into the 2048-byte buffer; e.g. a 5000-byte file is written in chunks of
                // 2048, 2048 and 904.
                while ((len = fis.read(bytes)) > 0) {
                    fos.write(bytes, 0, len);
                }
            } catch (Exception e) {
                DebugUtil.debugLaunchE("MigrateUtil", "migrateDb e:" + e);

                // A failed copy removes its partial output, so no truncated database is left under
                // the target name.
                if (outFile.exists()) {
                    outFile.delete();
                }
                e.printStackTrace();
            } finally {
                // Both streams are closed even after an error, and failures while closing are
                // ignored.
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }

            String outFileMd5 = Md5Util.encode(outFile);
            // The copy is kept only when the source hash is non-empty and equals the copy's hash.
            // A mismatch, or an empty source hash, deletes the copy.
            if (!TextUtils.isEmpty(inFileMd5) && inFileMd5.equals(outFileMd5)) {
                continue;
            } else {
                DebugUtil.debugLaunchE("MigrateUtil", "migrateDb inMd5=" + inFileMd5 + " outMd5=" + outFileMd5);
                if (outFile.exists()) {
                    outFile.delete();
                }
            }
        }

        DebugUtil.debugLaunchE("MigrateUtil", "migrateDb user time :" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Copies every entry of each listed preference file from the source package into the file of
     * the same name here, reading through a package context created for fromPkgName. Keys that
     * exist only here are left as they are; keys present in both take the source value.
     */
    public static void migrateSp(String fromPkgName, Context context) {
        if (PatchProxy.proxy(new Object[]{fromPkgName, context}, null, changeQuickRedirect, true, 977, new Class[]{String.class, Context.class}, Void.TYPE).isSupported)
            return;

        long currentTimeMillis = System.currentTimeMillis();
        try {
            ArrayList<String> spList = new ArrayList<String>() {{
                add("launcher_settings");
                add("NewsPrivatePage");
                add("settingprovider");
                add("tallalix_version_updates");
                add("com.tallalix.freemelite.common");
                add("com.tallalix.launcher.prefs");
                add("themeclub_2");
                add("freemeweather");
            }};

            // If fromPkgName cannot be resolved this throws, and the catch below ends the whole
            // method, so no preference file is copied.
            Context pkContext = context.createPackageContext(fromPkgName, Context.CONTEXT_IGNORE_SECURITY);
            for (String name : spList) {
                DebugUtil.debugLaunchD("MigrateUtil", "migrateSp spName:" + name);

                SharedPreferences fromPref = pkContext.getSharedPreferences(name, PREFERENCE_MODE);
                SharedPreferences.Editor editor = context.getSharedPreferences(name, PREFERENCE_MODE).edit();

                Map<String, ?> all = fromPref.getAll();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Only Boolean, Float, Integer, Long and String values are copied; entries of
                    // any other type, such as string sets, are dropped.
                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (boolean) value);
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (Float) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (Integer) value);
                    } else if (value instanceof Long) {
                        editor.putLong(key, (Long) value);
                    } else if (value instanceof String) {
                        editor.putString(key, (String) value);
                    }
                }

                // commit writes synchronously, so each file is on disk before the next one is
                // read. Files committed before a later exception stay migrated.
                editor.commit();
            }
        } catch (Exception e) {
            DebugUtil.debugLaunchE("MigrateUtil", "migrateSp e:" + e);
            e.printStackTrace();
        }

        DebugUtil.debugLaunchE("MigrateUtil", "migrateSp user time :" + (System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Resets the theme package, removes the old theme record and points gesture
     * intents of the source package at this package.
     */
    private static void migrateGestures(Context context, String fromPkgName) {
        if (PatchProxy.proxy(new Object[]{context, fromPkgName}, null, changeQuickRedirect, true, 979, new Class[]{Context.class, String.class}, Void.TYPE).isSupported)
            return;

        String prePkgName = Settings.getThemePackageName(context);
        DebugUtil.debugTheme("MigrateUtil", "Theme prePkgName : " + prePkgName);
        // This runs on the caller's thread, before the background work is queued. Any other stored
        // theme package is left unchanged.
        if ("com.tallalix.freemelite.odm".equals(prePkgName)) {
            Settings.saveThemePackageName(context, "com.tallalix.launcher");
        }

        // The rest of the work runs later on the disk I/O executor, so migrateDate can return
        // before the gestures are rewritten.
        AppExecutors.getInstance().diskIO().execute(() -> {
            if (PatchProxy.proxy(new Object[]{context, fromPkgName}, null, changeQuickRedirect, true, 980, new Class[]{Context.class, String.class}, Void.TYPE).isSupported)
                return;

            try {
                // If deleting the theme row fails, the error is logged and the gesture rewrite
                // still runs.
                int delRes = ThemeClubDatabase.getInstance(context).themeDao().deleteTheme("com.tallalix.freemelite.odm");
                DebugUtil.debugThemeE("MigrateUtil", "Theme delete result = " + delRes);
            } catch (Exception e) {
                DebugUtil.debugThemeE("MigrateUtil", "Theme err = " + e);
            }

            ContentResolver resolver = context.getContentResolver();
            // A null cursor skips the gesture rewrite completely.
            Cursor cursor = resolver.query(AppUsagesProvider.Gesture.CONTENT_URI, null, null, null, null);
            DebugUtil.debugLaunchD("MigrateUtil", "gesture cursor = " + cursor + ", uri=" + AppUsagesProvider.Gesture.CONTENT_URI);
            HashMap<Integer, String> gestureMap = new HashMap<>();
            if (cursor != null) {
                DebugUtil.debugLaunchD("MigrateUtil", "gesture count = " + cursor.getCount());

                Intent actionIntent;
                String actionUri;

                int intentPos = cursor.getColumnIndex(AppUsagesProvider.Gesture.ACTION_INTENT);
                int eventPos = cursor.getColumnIndex(AppUsagesProvider.Gesture.EVENT);

                try {
                    // Each row's stored URI is parsed back into an Intent. Only intents whose
                    // explicit component belongs to fromPkgName are rewritten: a component
                    // fromPkgName/X becomes <this package>/X and is serialized again with
                    // toUri(0).
                    while (cursor.moveToNext()) {
                        actionUri = cursor.getString(intentPos);
                        actionIntent = CommonUtilities.parseUri(actionUri);

                        int type = cursor.getInt(eventPos);
                        if (actionIntent != null) {
                            ComponentName componentName = actionIntent.getComponent();
                            if (componentName != null && fromPkgName.equals(componentName.getPackageName())) {
                                actionIntent.setComponent(new ComponentName(context.getPackageName(),
                                        componentName.getClassName()));
                                actionUri = actionIntent.toUri(0);
                                // The map is keyed by event type, so if two matching rows share an
                                // event, the URI from the later row wins.
                                gestureMap.put(type, actionUri);
                            }
                        }
                        DebugUtil.debugLaunchD("MigrateUtil", "gesture actionIntent = " + actionIntent + ", actionUri=" + actionUri);
                    }
                } catch (Exception e) {
                    // An error stops reading further rows, but the URIs already collected are
                    // still written below.
                    DebugUtil.debugLaunchE("MigrateUtil", "gesture err = " + e);
                } finally {
                    if (cursor != null) cursor.close();
                }

                try {
                    if (gestureMap.size() > 0) {
                        // Each collected URI is written back to every row whose event column
                        // matches the key, passed as a string argument.
                        for (int key : gestureMap.keySet()) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(AppUsagesProvider.Gesture.ACTION_INTENT, gestureMap.get(key));

                            DebugUtil.debugLaunchD("MigrateUtil", "gesture event = " + key + ", uri=" + gestureMap.get(key));

                            int resUpdate = resolver.update(
                                    AppUsagesProvider.Gesture.CONTENT_URI,
                                    contentValues,
                                    "event = ? ",
                                    new String[]{String.valueOf(key)});
                            DebugUtil.debugLaunchD("MigrateUtil", "gesture update result = " + resUpdate);
                        }
                    }
                } catch (Exception e) {
                    DebugUtil.debugLaunchD("MigrateUtil", "gesture update err = " + e);
                }
            }
        });
    }

    /**
     * Patch lookup shared by every PatchProxy guard in this class; it is static, so one value
     * applies to all calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
