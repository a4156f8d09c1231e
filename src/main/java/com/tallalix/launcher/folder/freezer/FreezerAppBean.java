/*
 * Identifies an app by its package name together with a user handle. equals and hashCode are both
 * built from that pair, so instances can serve as keys in hash-based sets and maps.
 */
package com.tallalix.launcher.folder.freezer;

import androidx.annotation.NonNull;

import com.tallalix.launcher.compat.UserHandleCompat;

import java.util.Objects;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FreezerAppBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String packageName;
    private UserHandleCompat user;

    public FreezerAppBean(@NonNull String packageName, @NonNull UserHandleCompat user) {
        this.packageName = packageName;
        this.user = user;
    }

    /**
     * Leaves both fields null; equals dereferences them, so set both before comparing this bean
     * with another.
     */
    public FreezerAppBean() {
    }

    public String getPackageName() {
        return packageName;
    }

    public UserHandleCompat getUser() {
        return user;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public void setUser(@NonNull UserHandleCompat user) {
        this.user = user;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7163, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals a FreezerAppBean.
        if (obj == null || FreezerAppBean.class != obj.getClass()) {
            return false;
        }
        FreezerAppBean freezerAppBean = (FreezerAppBean) obj;
        // The same package under a different user is a different entry.
        return packageName.equals(freezerAppBean.packageName) && user.equals(freezerAppBean.user);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and uses the same two fields as equals, so equal beans
        // get equal hash codes.
        return Objects.hash(packageName, user);
    }

    @NonNull
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7164, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The user text comes from UserHandleCompat.toString, giving output such as
        // FreezerAppBean{packageName='app', user=...}.
        return "FreezerAppBean{" +
                "packageName='" + packageName + '\'' +
                ", user=" + user +
                '}';
    }
}
