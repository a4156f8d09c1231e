/*
 * Gathers everything the update query sends in the constructor: the three flags, channel, brand
 * and custom from UpdateMonitor, the device model and SDK level, and each installed system package
 * with its version. toJsonStr then serializes the object's fields by their declared names,
 * including the nested AppVersion list.
 */
package com.tallalix.freemelite.checkupdate.http.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.Gson;
import com.tallalix.freemelite.checkupdate.UpdateMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The request of the system-app update query: the device, the build's channel/brand/customer
 * (UpdateMonitor.Build) and the versions of the installed system apps.
 */
public class DroiRequest {
    private boolean test;
    private boolean forceEmmc;
    private boolean reCheck;
    private String channel;
    private String brand;
    private String custom;
    private String model;
    private int sdkVersion;
    /**
     * Filled only in the constructor. The getter returns this same list, so a caller's changes to
     * it show up in the JSON.
     */
    private List<AppVersion> systemApplications = new ArrayList<>();

    public DroiRequest(Context context, boolean test, boolean forceEmmc, boolean reCheck) {
        this.test = test;
        this.forceEmmc = forceEmmc;
        this.reCheck = reCheck;
        UpdateMonitor monitor = UpdateMonitor.getInstance(context);
        // When getInstance returns null, channel, brand and custom stay null, and Gson leaves null
        // fields out of its output by default.
        if (monitor != null) {
            channel = monitor.getChannel();
            brand = monitor.getBrand();
            custom = monitor.getCustom();
        }
        model = Build.MODEL;
        sdkVersion = Build.VERSION.SDK_INT;
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // Only packages with FLAG_SYSTEM set are sent. A package whose applicationInfo is null
            // is skipped rather than risking a null dereference.
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApplications.add(new AppVersion(info.packageName, info.versionCode, info.versionName));
            }
        }
    }

    public List<AppVersion> getSystemApplications() {
        return systemApplications;
    }

    /**
     * Builds a new Gson on each call. It reads the private fields by reflection, so renaming a
     * field changes the JSON key.
     */
    public String toJsonStr() {
        return new Gson().toJson(this);
    }

    public static class AppVersion {
        private String packageName;
        private int versionCode;
        private String versionName;

        public AppVersion(String packageName, int versionCode, String versionName) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = versionName;
        }
    }
}
