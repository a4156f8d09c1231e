/*
 * Writes to logcat under one tag and drops any message below a minimum level. Until init runs the
 * level is unset, which lets only warn and error through. init then chooses 2 in debug builds or 4
 * otherwise, unless a JSON config file on external storage supplies log_level. Each public method
 * checks isLoggable first, and the Throwable-only overloads forward with an empty message.
 */
package com.fenvezo.polyunion.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

import com.fenvezo.polyunion.util.GlobalConfig;

/**
 * Logcat wrapper under the tag FENVEZO_POLY. Levels are 2 debug, 3 info, 4 warn and 5 error. A call
 * returns -1 when its level is filtered out.
 */
public final class PolyLog {

    /**
     * Null means not yet loaded. It is public, so other code can also set it directly.
     */
    public static Integer logLevel;
    /**
     * True while init is loading the level, so an overlapping init call returns early.
     */
    private static boolean initializing;

    /**
     * Checks the level before joining, so a filtered call never builds the string. A call with a
     * single String argument binds to debug(String) instead.
     */
    public static int debug(Object... msg) {
        if (!isLoggable(2)) {
            return -1;
        }
        return debug(joinArgs(msg));
    }

    public static int debug(String msg) {
        if (!isLoggable(2)) {
            return -1;
        }
        return Log.d("FENVEZO_POLY", msg);
    }

    public static int error(String msg) {
        if (!isLoggable(5)) {
            return -1;
        }
        return Log.e("FENVEZO_POLY", msg);
    }

    public static int debug(String msg, Throwable tr) {
        if (!isLoggable(2)) {
            return -1;
        }
        return Log.d("FENVEZO_POLY", msg, tr);
    }

    public static int info(Throwable tr) {

        return info("", tr);
    }

    public static int debug(Throwable tr) {

        return debug("", tr);
    }


    public static int info(String msg) {
        if (!isLoggable(3)) {
            return -1;
        }
        return Log.i("FENVEZO_POLY", msg);
    }

    public static int info(String msg, Throwable tr) {
        if (!isLoggable(3)) {
            return -1;
        }
        return Log.i("FENVEZO_POLY", msg, tr);
    }


    public static int warn(Throwable tr) {
        return warn("", tr);
    }
    public static int warn(String msg) {
        if (!isLoggable(4)) {
            return -1;
        }
        return Log.w("FENVEZO_POLY", msg);
    }


    public static int warn(String msg, Throwable tr) {
        if (!isLoggable(4)) {
            return -1;
        }
        return Log.w("FENVEZO_POLY", msg, tr);
    }


    public static int error(Throwable tr) {
        return error("", tr);
    }

    public static int error(String msg, Throwable tr) {
        if (!isLoggable(5)) {
            return -1;
        }
        return Log.e("FENVEZO_POLY", msg, tr);
    }


    /**
     * With no level loaded, only 4 and 5 pass. Otherwise a call logs when its level is at least
     * logLevel, so a logLevel of 3 lets info, warn and error through but not debug.
     */
    public static boolean isLoggable(int level) {
        return logLevel == null ? level >= 4 : level >= logLevel;
    }

    /**
     * Synchronized and guarded, so the level is loaded at most once; after it is set, later calls
     * do nothing.
     */
    public static synchronized void init(Context context) {
        if (initializing || logLevel != null) {
            return;
        }
        initializing = true;
        loadLogLevel(context);
    }

    private static void loadLogLevel(final Context context) {
        final int defaultLevel = GlobalConfig.debug ? 2 : 4;
        JSONObject configJson = readConfigFile(context);
        if (configJson != null) {
            // optInt falls back to the default when the key is missing or can't be read as an int,
            // so an empty object gives 2 or 4.
            logLevel = configJson.optInt("log_level", defaultLevel );
        } else {
            logLevel = defaultLevel;
        }
        initializing = false;
    }

    /**
     * Returns null on any failure, such as missing permission, unmounted storage, a missing file
     * or bad JSON, and loadLogLevel then uses the default.
     */
    private static JSONObject readConfigFile(Context context) {
        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            if (!canReadConfig(context)) {
                return null;
            }
            // The level can be overridden by JSON in fenvezo.sdk/fenvezo.config on external storage;
            // for example {"log_level":3} turns on info.
            String filepath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/fenvezo.sdk" + File.separator + "fenvezo.config";
            File file = new File(filepath);
            if (!file.exists() || !file.isFile()) {
                return null;
            }
            byte[] buf = new byte[4096];
            int readBytes = -1;
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1 at end of file; toString decodes the
            // whole buffer with the platform charset.
            while ((readBytes = fis.read(buf, 0, buf.length)) > 0) {
                bos.write(buf, 0, readBytes);
            }
            return new JSONObject(bos.toString());

        } catch (Throwable tr) {
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
            }
        }
    }

    private static boolean canReadConfig(Context context) {
        // Below Android 6.0 storage permission is granted at install, so only newer releases need
        // the runtime check.
        boolean hasPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED;

        boolean mediaOk = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        return hasPermission && mediaOk;
    }

    /**
     * Each argument is followed by a space, so ("size", 3) becomes "size 3 " with a trailing
     * space; a null element appears as "null".
     */
    private static String joinArgs(Object[] msg) {
        StringBuilder sb = new StringBuilder();
        for (Object ss : msg) {
            sb.append(ss);
            sb.append(' ');
        }
        return sb.toString();
    }
}
