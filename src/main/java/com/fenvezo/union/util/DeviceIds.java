/*
 * Returns a device identifier for a SIM slot as a string, or "" when nothing can be read. Slot 0
 * goes through the standard TelephonyManager after a permission check. Any other slot tries a
 * chain of reflective fallbacks in order, moving on only while the result is still null. Every
 * failure is swallowed.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceIds {

    public static String getDeviceId2(Context mContext, int subscription) {
        String imei = null;
        if (subscription == 0) {
            try {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                // -1 is the value of PackageManager.PERMISSION_DENIED, so the read runs only when
                // the permission is granted.
                if (mContext.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != -1) {
                    imei = tm.getDeviceId();
                }
            } catch (Exception e) {
            }
        } else {
            try {
                Constructor con = TelephonyManager.class.getDeclaredConstructor(Context.class, int.class);
                // This first fallback always passes 1, whatever the value of subscription.
                TelephonyManager tm = (TelephonyManager) con.newInstance(mContext, 1);
                imei = tm.getDeviceId();
            } catch (Exception e) {
            }
            if (imei == null) {
                try {
                    Constructor con = TelephonyManager.class.getDeclaredConstructor(Context.class);
                    TelephonyManager tm = (TelephonyManager) con.newInstance(mContext);
                    com.android.internal.telephony.IPhoneSubInfo subscriberInfo = (com.android.internal.telephony.IPhoneSubInfo) invokeMethod("getSubscriberInfo", new Class[]{int.class}, new Object[]{Integer.valueOf(1)}, TelephonyManager.class, tm);
                    imei = subscriberInfo.getDeviceId(mContext.getPackageName());
                } catch (Exception e) {
                }
            }
            if (imei == null) {
                try {
                    Class<?> clazz = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
                    Constructor<?> constructor = clazz.getConstructor(Context.class);
                    Object telephonyManagerEx = constructor.newInstance(mContext);
                    Method methodGetDeviceId = clazz.getMethod("getDeviceId", int.class);
                    // Both indices are queried, and index 0 wins whenever it is non-null,
                    // regardless of the slot asked for.
                    String deviceId1 = (String) methodGetDeviceId.invoke(telephonyManagerEx, 0);
                    String deviceId2 = (String) methodGetDeviceId.invoke(telephonyManagerEx, 1);
                    if (deviceId1 != null) {
                        imei = deviceId1;
                    } else if (deviceId2 != null) {
                        imei = deviceId2;
                    }
                } catch (Exception e) {
                }
            }

            if (imei == null) {
                try {
                    Class<?> phoneMsg = Class.forName("android.telephony.MSimTelephonyManager");
                    Object phoneMsgObj = phoneMsg.getConstructor(new Class[0]).newInstance(new Object[0]);
                    Object context = mContext.getSystemService("phone_msim");
                    // Only this last fallback passes the caller's subscription value through.
                    imei = (String) invokeMethod("getDeviceId", new Class[]{Object.class, int.class}, new Object[]{context, Integer.valueOf(subscription)}, phoneMsg, phoneMsgObj);
                } catch (Exception e) {
                }
            }
        }
        return imei == null ? "" : imei;
    }

    /**
     * Looks up methodName among the methods declared directly on clazz (inherited ones are not
     * found), forces access, and invokes it. A null object makes it a static call. It returns null
     * only when both clazz and object are null.
     */
    private static Object invokeMethod(String methodName, Class<?>[] parameterTypes, Object[] args, Class<?> clazz, Object object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (clazz == null && object == null) {
            return null;
        } else {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return object == null ? method.invoke(clazz, args) : method.invoke(object, args);
        }
    }
}
