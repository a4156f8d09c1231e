/*
 * Static readers with no state. Each returns a value that callers can put into a report without
 * null checks, falling back to "" or 0 when the platform gives nothing.
 */
package com.tallalix.widget.newspage.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tallalix.widget.newspage.BuildConfig;

/**
 * Device and build facts the news page reports: IMEI, Android id, version, channel, brand and
 * customer. A value the device refuses (no permission, no telephony) is "".
 */
public class AppUtils {
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission, and the
            // catch turns that into "". A device without telephony gives a null manager, which
            // also becomes "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // Returns the same value as getImei, under a second name.
        return getImei(context);
    }

    public static String getAndroidIdForPhone(Context context) {
        // A null answer is turned into "", as in the other getters.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for no extra data. NameNotFoundException and any other failure become
            // null, which both callers handle.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getChannel() {
        // Fixed at build time rather than read from the device.
        return BuildConfig.CP;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCustomer() {
        return BuildConfig.TD;
    }
}
