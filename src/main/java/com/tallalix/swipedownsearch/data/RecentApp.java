/*
 * Describes a recently used app, keyed by package and user id, with Gson @Expose marks choosing
 * which fields are serialized.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RecentApp {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    private String className;// 该Application里面的Activity类名
    @Expose(deserialize = false, serialize = false)
    private Drawable icon;
    @Expose
    private String name;// 应用名字
    @Expose
    private String packageName;// 包名
    @Expose
    private int userId;

    public String getClassName() {
        return className;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * If the patch proxy reports support, its result is returned instead. Otherwise the id joins
     * package and user: package pkg with userId 0 gives pkg_0, and a null package gives null_0.
     */
    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8352, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return packageName + "_" + userId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * The parameter is an activity name, and it is stored as className.
     */
    public void setClassName(String activityName) {
        this.className = activityName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
