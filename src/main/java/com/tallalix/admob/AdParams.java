/*
 * Supplies the device and build strings that the ad module shows, and AD_POSITION as the intent
 * extra key for a strategy id. Each getter except getProjectName first offers the call to
 * PatchProxy and returns the patch's result when the call is reported as handled. Otherwise,
 * product and brand choose between fixed names, and channel, customer and IMSI come straight from
 * DeviceInfoUtil. IMEI is fixed while ad test mode is on. The Context argument is only passed on
 * to PatchProxy or DeviceInfoUtil, and getProjectName ignores it.
 */
package com.tallalix.admob;

import android.content.Context;

import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AdParams {
    public static final String AD_POSITION = "ad_position";
    public static ChangeQuickRedirect changeQuickRedirect;

    static String getProductName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 195, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            // When a patch handles the call, its result is cast and returned as the value.
            return (String) result.result;
        } else if (BuildUtil.isHWBuild()) {
            return "TallalixLiteGlobal";
        } else {
            return "TallalixLite";
        }
    }

    /**
     * There is no PatchProxy hook here, so this value always comes from the method body.
     */
    static String getProjectName(Context context) {
        return "TallalixLite";
    }

    static String getBrandName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 196, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (DeviceInfoUtil.isTallalixOs()) {
            return DeviceInfoUtil.getBrand();
        } else {
            return "Nimbra";
        }
    }

    static String getChannelName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 197, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DeviceInfoUtil.getChannel(context);
    }

    static String getCustomerName(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 198, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DeviceInfoUtil.getCustomer(context);
    }

    static String getImsiForAd(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 199, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return DeviceInfoUtil.getImsi(context);
    }

    /**
     * Test mode is read on every call, so toggling it changes the very next result, with nothing
     * cached.
     */
    static String getImeiForAd(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 200, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TallalixAdController.isAdTestMode()) {
            // Fixed IMEI reported while ad test mode is on
            return "867977010200906";
        } else {
            return DeviceInfoUtil.getImei(context);
        }
    }
}
