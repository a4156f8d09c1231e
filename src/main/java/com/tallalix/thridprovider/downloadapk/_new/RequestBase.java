/*
 * Gathers device and app identifiers once, when an instance is constructed, and serializes them to
 * JSON with Gson. The constructor reads values from the Context, the Android build info and
 * utility classes, storing each through its setter. Subclasses add request-specific fields and get
 * this collection by calling super(context). toJson uses the runtime class, so a subclass's own
 * fields appear in the output alongside these.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.BuildUtil;
import com.tallalix.freemelite.common.util.MacDevice;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class RequestBase implements Serializable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String androidId;
    private String clientPackage;
    private String imei;
    /**
     * Never filled by the constructor; it remains null unless setImsi is called.
     */
    private String imsi;
    private String mac;
    private String manufacture;
    private String model;
    private String sdkVersionCode;
    private int versionCode;
    private String versionName;

    /**
     * Performs the device lookups on every construction, so each new request re-reads these values
     * rather than reusing earlier ones.
     */
    public RequestBase(Context context) {
        // Without the permission, setImei is never called and imei stays null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String imei = "";
            // If getIMEI throws, the error is logged and setImei still runs with the initial
            // value, so imei is not left null once the permission is granted.
            try {
                imei = PhoneUtils.getIMEI();
            } catch (Exception e) {
                DebugUtil.debugRecommendE("RequestBase", "createReportRequest imei err:" + e);
            }
            setImei(imei);
        }
        setManufacture(DeviceUtils.getManufacturer());
        setAndroidId(DeviceUtils.getAndroidID());
        setMac(MacDevice.getMacAddress(context));
        setModel(DeviceUtils.getModel());
        setClientPackage(context.getPackageName());
        setVersionName(BuildUtil.getTallalixVersionName(context));
        setVersionCode(BuildUtil.getTallalixVersionCode(context));
        // Stores Build.VERSION.RELEASE, the release string such as "13", not the integer API
        // level.
        setSdkVersionCode(Build.VERSION.RELEASE);
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public String getClientPackage() {
        return this.clientPackage;
    }

    public String getImei() {
        return this.imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public String getMac() {
        return this.mac;
    }

    public String getManufacture() {
        return this.manufacture;
    }

    public String getModel() {
        return this.model;
    }

    public String getSdkVersionCode() {
        return this.sdkVersionCode;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setClientPackage(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdkVersionCode(String sdkVersionCode) {
        this.sdkVersionCode = sdkVersionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String toJson() {
        // Patch check as in the other beans; a patch that claims toJson supplies the JSON string.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9238, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Gson skips static fields such as changeQuickRedirect and by default leaves out null
        // fields, so imei is absent from the JSON when the permission was not granted.
        return new Gson().toJson(this);
    }
}
