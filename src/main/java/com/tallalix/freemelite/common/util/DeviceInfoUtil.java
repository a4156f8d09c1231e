/*
 * Gathers device and build facts for server requests: OS version, model, brand, telephony ids,
 * cell location, and the customer and channel strings. Customer and channel come first from system
 * properties, read by reflection on the hidden SystemProperties class. They fall back to manifest
 * meta-data when the property is empty. Every lookup catches its own failure and returns "" or
 * zeros, so callers never see a security or reflection exception.
 */
package com.tallalix.freemelite.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Facts about the device and the build, for requests to servers. Values the device does not
 * give (no permission, no SIM) are "".
 */
public final class DeviceInfoUtil {
    private DeviceInfoUtil() {
    }

    private static String prop(String name) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. Throwable is
            // caught because a missing class or method can surface as an error as well as an
            // exception, and any failure reads as "", the same as an unset property.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, name, "");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** True on the maker's own OS build, which names itself in "ro.tallalix.version". */
    public static boolean isTallalixOs() {
        // An unset property and a failed lookup both give "", so either one counts as not this OS.
        return !prop("ro.tallalix.version").isEmpty();
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            // getSubscriberId needs the phone-state permission, and recent API levels refuse it to
            // ordinary apps with a SecurityException, which the catch turns into "".
            String s = telephony(context).getSubscriberId();
            return s == null ? "" : s;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // getDeviceId is limited the same way; a null result, such as on a device with no
            // modem, and a refusal both give "".
            String s = telephony(context).getDeviceId();
            return s == null ? "" : s;
        } catch (Exception e) {
            return "";
        }
    }

    private static String metaData(Context context, String key) {
        try {
            // GET_META_DATA is needed, or info.metaData stays null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object v = meta == null ? null : meta.get(key);
            // String.valueOf keeps non-string meta-data usable: a numeric CHANNEL in the manifest
            // arrives as an Integer and comes back as its digits.
            return v == null ? "" : String.valueOf(v);
        } catch (Exception e) {
            return "";
        }
    }

    /** The customer of the build: the "ro.tallalix.customer" property, else the manifest meta-data "CUSTOMER". */
    public static String getCustomer(Context context) {
        String s = prop("ro.tallalix.customer");
        // Example: with the property unset, prop gives "" and the manifest value is used; a
        // non-empty property always wins.
        return s.isEmpty() ? metaData(context, "CUSTOMER") : s;
    }

    /** The sales channel: the "ro.tallalix.channel" property, else the manifest meta-data "CHANNEL". */
    public static String getChannel(Context context) {
        String s = prop("ro.tallalix.channel");
        return s.isEmpty() ? metaData(context, "CHANNEL") : s;
    }

    /** {location area code, cell id} of the first registered cell, or {0, 0}. */
    @SuppressLint("MissingPermission")
    public static int[] getCellInfo(Context context) {
        // Starts at {0, 0} and stays so when the permission is missing, the list is null, or no
        // registered LTE or GSM cell is found.
        int[] result = {0, 0};
        try {
            List<CellInfo> cells = telephony(context).getAllCellInfo();
            if (cells != null) {
                for (CellInfo cell : cells) {
                    // Neighbour cells are listed too; only the cell the phone is registered on is
                    // used.
                    if (!cell.isRegistered()) {
                        continue;
                    }
                    // LTE puts its tracking area code in slot 0 and GSM its location area code.
                    // The loop stops at the first registered cell of either kind, and other kinds
                    // such as WCDMA are passed over.
                    if (cell instanceof CellInfoLte) {
                        CellIdentityLte id = ((CellInfoLte) cell).getCellIdentity();
                        result[0] = id.getTac();
                        result[1] = id.getCi();
                        break;
                    } else if (cell instanceof CellInfoGsm) {
                        CellIdentityGsm id = ((CellInfoGsm) cell).getCellIdentity();
                        result[0] = id.getLac();
                        result[1] = id.getCid();
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
