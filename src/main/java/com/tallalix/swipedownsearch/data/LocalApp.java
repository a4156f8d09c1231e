/*
 * Holds one installed app row for local search: a label, a package name and an icon. Each is null
 * until its setter runs, and there is no constructor and no checking.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public class LocalApp {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Icon and name are set independently; nothing ties them to packageName.
     */
    private Drawable icon;
    private String apkName;
    private String packageName;


    public String getApkName() {
        return apkName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
