/*
 * Groups static helpers: opening URLs and starting activities without crashing when no handler
 * exists, formatting byte counts, reading the app's own version, and reading device and network
 * identifiers. Identifier readers share public static fields. The IMEI and Wi-Fi MAC readers treat
 * a field still holding its default as unread and query the system again. getImsi and getLAC query
 * on every call and keep the prior value when a read is refused or fails. Failures are swallowed
 * and turned into defaults rather than thrown.
 */
package com.tallalix.updateself.util;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.tallalix.updateself.helper.Logcat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.Enumeration;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();

    // default value
    public static final String DEFAULT_IMEI = "012345678912345";
    public static final String DEFAULT_IMSI = "";
    public static final int DEFAULT_LAC = -1;
    public static final String DEFAULT_WIFI_MAC = "TYDTECHDEFAULTWIFIMAC";

    /**
     * Shared with getImsi, which overwrites it on each allowed read and returns it unchanged when
     * the permission check fails.
     */
    public static String sImsi = DEFAULT_IMSI;

    /**
     * Stays at DEFAULT_IMEI until a read yields a non-empty value. getImei uses inequality with
     * the default as its cache test.
     */
    public static String sImei = DEFAULT_IMEI;
    /**
     * Holds the last location area code read by getLAC, or DEFAULT_LAC if no read has succeeded.
     */
    public static int sLac = DEFAULT_LAC;
    public static String sWifiMac = DEFAULT_WIFI_MAC;

    public static final String URL_HTTPS_HEAD = "https://";
    public static final String URL_HTTP_HEAD = "http://";

    public static final String DEFAULT_UA_ID = "h3";

    // size formatter
    public static final String SIZE_FORMAT_STR = "###0.00";
    /**
     * The pattern keeps exactly two decimals, so 1.5 formats as "1.50" and 2 as "2.00".
     */
    public static final DecimalFormat SIZE_FORMAT = new DecimalFormat(SIZE_FORMAT_STR);

    public static final float ONE_KB = 1024;
    /**
     * These are float constants, so the comparisons in formatSize promote the long size to float.
     */
    public static final float ONE_MB = 1024 * ONE_KB;
    public static final float ONE_GB = 1024 * ONE_MB;


    /**
     * Hands the URL to whatever activity views it, in a new task so a non-Activity context can
     * start it. If no such activity is installed, the call does nothing.
     */
    public final static void downloadApp(final Context context, final String url) {
        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(url));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } catch (ActivityNotFoundException ex) {
            // ignore
        }
    }

    public static String formatSize(long nSize) {
        String result = null;
        // Picks the largest unit the size reaches. For example, 1536 is under ONE_MB, so it
        // becomes 1536/1024 = 1.5 and prints "1.50KB", while 500 prints "500B".
        if (nSize < ONE_KB) {
            result = String.valueOf(nSize) + "B";
        } else if (nSize < ONE_MB) {
            result = SIZE_FORMAT.format(nSize / (double) ONE_KB)
                    + "KB";
        } else if (nSize < ONE_GB) {
            result = SIZE_FORMAT.format(nSize / (double) ONE_MB) + "MB";
        }
        else if (nSize < 20 * ONE_GB){
            result = SIZE_FORMAT.format(nSize / (double) ONE_GB) + "GB";
        }else {
            // Sizes of 20 GB and above are not scaled and all print this fixed label.
            result = "20GB+";
        }

        return result;
    }

    public static int getAndroidOSVersion() {
        int osVersion = 0;
        try {
            // Parses the older string form of the SDK level; a non-numeric value leaves the result
            // at 0.
            osVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return osVersion;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        // Returns 0 when the package lookup fails; the failure is logged, not thrown.
        try {
            PackageInfo pinfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = pinfo.versionCode;
        } catch (Exception e) {
            Logcat.e(TAG, "Exception", e);
        }

        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        // Uses the same lookup as getAppVersionCode but falls back to an empty name on failure.
        try {
            PackageInfo pinfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            Logcat.e(TAG, "Exception", e);
        }

        return versionName;
    }

    /**
     * Returns the device IMEI, cached after the first successful read.
     */
    public static String getImei(Context context) {
        // use cache first
        if (!sImei.equals(DEFAULT_IMEI)) {
            return sImei;
        }
        try {
            // From API 23 the IMEI is read only when either phone-state permission is granted.
            // Otherwise sImei stays at its default and the next call tries again.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        ==PackageManager.PERMISSION_GRANTED || context.checkSelfPermission
                        ("android.permission.READ_PRIVILEGED_PHONE_STATE") ==
                        PackageManager.PERMISSION_GRANTED) {
                    sImei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                                    .getDeviceId();
                }
            }else {
                sImei = ((TelephonyManager) context.getSystemService(Context
                        .TELEPHONY_SERVICE)).getDeviceId();
            }
        } catch (Exception e) {
        }
        // A null or empty result resets to DEFAULT_IMEI, so the cache test keeps failing and later
        // calls retry.
        if (TextUtils.isEmpty(sImei)) {
            sImei = DEFAULT_IMEI;
        }

        return sImei;
    }

    public static String getImsi(Context context) {
        // Unlike getImei there is no cache check: each call queries again, and a refused
        // permission returns whatever an earlier call stored.
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED || context.checkSelfPermission
                        ("android.permission.READ_PRIVILEGED_PHONE_STATE") ==
                        PackageManager.PERMISSION_GRANTED) {
                    sImsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                            .getSubscriberId();
                }
            }else {
                sImsi = ((TelephonyManager) context.getSystemService(Context
                        .TELEPHONY_SERVICE)).getSubscriberId();
            }
        } catch (Exception e) {
        }
        // Only null is replaced here; an empty result is kept as it is.
        if(sImsi == null) {
            sImsi = DEFAULT_IMSI;
        }

        return sImsi;
    }

    public static int getLAC(Context context) {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Needs both location permissions, whereas the IMEI and IMSI readers accept either
                // of two phone-state permissions.
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED && context
                        .checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    // The cast throws if the cell location is not GSM, and a null location throws
                    // on getLac. Both are caught, and sLac keeps its previous value.
                    GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
                    sLac = loc.getLac();
                }
            }else{
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                GsmCellLocation loc = (GsmCellLocation) telephonyManager.getCellLocation();
                sLac = loc.getLac();
            }
        } catch (Exception ex) {

        }
        return sLac;
    }

    public static boolean getHotAppsEnabled(Context context) {
        // Ignores the context and always returns true.
        return true;
    }

    public static String getLocalIp() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order;
                    // IPv6 addresses are skipped.
                    if (!ip.isLoopbackAddress()
                            && ip instanceof Inet4Address) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }

        // Reached when no such address exists or the enumeration throws.
        return "127.0.0.1";
    }

    public static String getWifiMacAddr(Context context) {
        // use cache first
        if (!sWifiMac.equals(DEFAULT_WIFI_MAC)) {
            return sWifiMac;
        }

        try {
            WifiManager wifiMgr = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiMgr.getConnectionInfo();
            String macAddr = info.getMacAddress();
            // A null MAC leaves the default in place, and an empty one is reset below, so either
            // case makes the next call query again.
            if (macAddr != null) {
                sWifiMac = macAddr;
            }
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(sWifiMac)) {
            sWifiMac = DEFAULT_WIFI_MAC;
        }
        return sWifiMac;
    }

    public static boolean startActivitySafely(Context context, Intent intent, Object tag) {
        // Same as the four-argument form, with no fallback callback.
        return startActivitySafely(context,intent,tag,null);
    }

    public static void startTrueBrowser(Context context,String url) {
        // Null or empty URLs are ignored. The URL is also passed as the tag that appears in
        // failure logs.
        if(TextUtils.isEmpty(url)) {
            return;
        }
        startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), url);
    }

    public static boolean startActivitySafely(Context context, Intent intent, Object tag, Runnable callBack) {
        // Adds NEW_TASK to the caller's own intent object, so the flag stays on it after the call;
        // the flag lets a non-Activity context launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // true means only that startActivity returned. Both caught failures log the tag and
            // intent and return false, while other exceptions propagate.
            return true;
        } catch (SecurityException e) {
            Logcat.e(TAG, "Launcher does not have the permission to launch " + intent +
                    ". Make sure to create a MAIN intent-filter for the corresponding activity " +
                    "or use the exported attribute for this activity. "
                    + "tag="+ tag + " intent=" + intent, e);
        } catch (ActivityNotFoundException e) {
            // The callback runs only when no activity matches the intent, and it runs before the
            // error is logged.
            if(callBack != null) {
                callBack.run();
            }
            Logcat.e(TAG, "Unable to launch. tag=" + tag + " intent=" + intent, e);
        }
        return false;
    }
}
