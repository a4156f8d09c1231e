/*
 * Describes one installed app found by the local search, with a display name, package name and
 * icon. The constructor tags it with the class type AppItem.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

/** An installed app that matched the local search. */
public class AppItem extends BaseItem {
    private String apkName;
    /**
     * Set separately from apkName; nothing here keeps the two consistent.
     */
    private String packageName;
    private Drawable icon;

    public AppItem() {
        setClassType("AppItem");
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
