/*
 * Gathers device, app and network facts for ad requests, mostly read on demand from system
 * services with nothing cached, so each call queries the system again. Most getters catch their
 * own failures and give "" or a partly filled JSON object, so a missing permission or service
 * blanks only that field. The OAID comes from the provider stored by init, and the client and
 * channel ids come from their setters. getUUIDAndType and getStdDeviceInfo combine the single
 * getters: the first picks the OAID over the IMEI, the second gathers everything into one JSON
 * object.
 */
package com.fenvezo.union.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import com.fenvezo.union.OaidProvider;

import org.json.JSONObject;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

/** Device, app and network facts that the ad requests carry. */
public final class DeviceUtil {
    /**
     * Set only by init; while it is null getOAID returns "".
     */
    private static OaidProvider oaidProvider;
    /**
     * Never null, because the setter turns null into "", so callers can send it without a check.
     */
    private static String clientId = "";
    private static String channelId = "";

    private DeviceUtil() {
    }

    /**
     * The context is not kept; only the provider is stored, and a later call replaces it.
     */
    public static void init(Context context, OaidProvider provider) {
        oaidProvider = provider;
    }

    public static void setClientId(String id) {
        clientId = id == null ? "" : id;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setChannelId(String id) {
        channelId = id == null ? "" : id;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getOAID() {
        try {
            // An exception thrown by the provider falls to the catch and gives "", the same as
            // having no provider.
            Object oaid = oaidProvider == null ? null : oaidProvider.getOaid();
            // String.valueOf accepts whatever object the provider returns and turns it into text.
            return oaid == null ? "" : String.valueOf(oaid);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Throwable is caught so that a SecurityException without the phone permission, or a null
        // TelephonyManager failing on the next call, both give "".
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Not caught: a failure here reaches the caller, and in getStdDeviceInfo it drops every
        // field chained after this one.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getLocalMacAddress(Context context) {
        try {
            // Takes the first interface named wlan0 that has a hardware address; any other
            // interface is skipped, and a failure while listing falls to the catch and gives "".
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || nif.getHardwareAddress() == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : nif.getHardwareAddress()) {
                    // Each byte becomes two upper-case hex digits and a colon, with negative bytes
                    // shown unsigned; for example, bytes 0x0A and 0x1B give "0A:1B:".
                    sb.append(String.format("%02X:", b));
                }
                // Drops the trailing colon, so "0A:1B:" becomes "0A:1B".
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    public static String getChipId(Context context) {
        return OTAUtils.getChipId();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialno() {
        try {
            // Build.getSerial from Android O on, the static Build.SERIAL before that; a
            // SecurityException without permission is caught and gives "".
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Total internal storage in bytes. */
    public static long getPhoneRom() {
        // Measures the partition that holds Environment.getDataDirectory, which is where app data
        // lives.
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return fs.getTotalBytes();
    }

    /** Total memory in bytes. */
    public static long getPhoneRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // totalMem is filled by getMemoryInfo and counts bytes.
        return info.totalMem;
    }

    /** SHA1 of the app's signing certificate, as upper-case hex. */
    public static String getSha1(Context context) {
        try {
            // Only the first signature is hashed, and no signatures at all gives "".
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // A SHA1 digest is 20 bytes, so the result is 40 hex characters.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The hex digits are written with no separator, unlike the MAC address.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** A version text or "" when it is null. */
    public static String getVersion(String version) {
        return version == null ? "" : version;
    }

    /**
     * Gives versionName and versionCode, or ("", 0) when the package lookup fails; versionName
     * itself may be null.
     */
    public static Pair<String, Integer> getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Pair<String, Integer>(info.versionName, info.versionCode);
        } catch (Exception e) {
            return new Pair<String, Integer>("", 0);
        }
    }

    /** Density and the real screen size in pixels {width, height}. */
    public static Pair<Float, Integer[]> getScreenParam(Context context) {
        DisplayMetrics dm = getRealMetrics(context);
        // Uses getRealMetrics, so the size is the full display, including the areas under system
        // bars.
        return new Pair<Float, Integer[]>(dm.density, new Integer[]{dm.widthPixels, dm.heightPixels});
    }

    /** The id type and id of the device: 2 and the OAID when there is one, else 1 and the IMEI. */
    public static Pair<Integer, String> getUUIDAndType(Context context) {
        String oaid = getOAID();
        // The OAID wins whenever it is not empty; when both ids are missing the result is type 1
        // with "".
        if (AdUtil.isNotEmpty(oaid)) {
            return new Pair<Integer, String>(2, oaid);
        }
        return new Pair<Integer, String>(1, getImei(context));
    }

    public static DisplayMetrics getMetrics(Context context) {
        // Gives the metrics held by the context's resources, without querying the window manager.
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getMetricsNow(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getMetrics reports the area given to apps, without system decorations, so it can be
        // smaller than getRealMetrics.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics reports the whole physical display size.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    /** {"type": 1 wifi, 2 mobile, 0 unknown; "operator": the SIM operator}. */
    public static JSONObject getNetObject(Context context) {
        JSONObject net = new JSONObject();
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            int type = 0;
            // No active network, or one that is not connected, keeps type 0; any connected type
            // other than wifi counts as 2, for example ethernet.
            if (info != null && info.isConnected()) {
                type = info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
            }
            net.put("type", type);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager gives "". An exception earlier in the block leaves the
            // object without the fields that come after it.
            net.put("operator", tm == null ? "" : tm.getSimOperator());
        } catch (Exception ignore) {
        }
        return net;
    }

    public static JSONObject getGeoObj(Context context) {
        JSONObject geo = new JSONObject();
        try {
            // When there is no known location the object stays empty, as {}.
            Location location = LocationHelper.getInstance(context).fetchLastLocation();
            if (location != null) {
                geo.put("lat", location.getLatitude()).put("lon", location.getLongitude());
            }
        } catch (Exception ignore) {
        }
        return geo;
    }

    public static JSONObject getStdDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            DisplayMetrics dm = getRealMetrics(context);
            // One chained put: if any getter throws, the fields after it are missing and the
            // object keeps only those put before. Width and height are the real display size.
            info.put("brand", Build.BRAND).put("model", Build.MODEL).put("os_version", getOsVersion())
                    .put("android_id", getAndroidId(context)).put("imei", getImei(context)).put("oaid", getOAID())
                    .put("mac", getLocalMacAddress(context)).put("width", dm.widthPixels).put("height", dm.heightPixels)
                    .put("density", dm.density).put("network", getNetObject(context));
        } catch (Exception ignore) {
        }
        return info;
    }
}
