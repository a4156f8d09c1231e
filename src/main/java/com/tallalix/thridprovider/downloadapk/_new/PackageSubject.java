/*
 * Broadcasts package added and removed events to registered PackageCallback listeners, in
 * registration order. Its static list is shared by every PackageSubject instance and is separate
 * from DownloadSubject's list. handlePackageAdded passes the ItemBean through unchanged, while
 * handlePackageRemoved forwards only the package name. Each method first hands the call to
 * PatchProxy when it reports support, skipping the body.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PackageSubject {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unsynchronized ArrayList that allows duplicates; a callback registered twice gets each event
     * twice, and unRegister drops one copy per call.
     */
    private static final List<PackageCallback> sCallbacks = new ArrayList<>();

    public void register(PackageCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 9224, new Class[]{PackageCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 9224, new Class[]{PackageCallback.class}, Void.TYPE);
            return;
        }
        if (callback != null) sCallbacks.add(callback);
    }

    public void unRegister(PackageCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 9225, new Class[]{PackageCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 9225, new Class[]{PackageCallback.class}, Void.TYPE);
            return;
        }
        if (sCallbacks.contains(callback)) sCallbacks.remove(callback);
    }

    public void handlePackageAdded(ItemBean dataBean){
        if (PatchProxy.isSupport(new Object[]{dataBean}, this, changeQuickRedirect, false, 9226, new Class[]{ItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBean}, this, changeQuickRedirect, false, 9226, new Class[]{ItemBean.class}, Void.TYPE);
            return;
        }
        // Listeners must not register or unregister during this loop, or the for-each iterator
        // throws ConcurrentModificationException; the same holds for handlePackageRemoved.
        for(PackageCallback callback : sCallbacks) {
            if(callback != null) callback.onPackageAdded(dataBean);
        }
    }

    public void handlePackageRemoved(String pkgName){
        if (PatchProxy.isSupport(new Object[]{pkgName}, this, changeQuickRedirect, false, 9227, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pkgName}, this, changeQuickRedirect, false, 9227, new Class[]{String.class}, Void.TYPE);
            return;
        }
        for(PackageCallback callback : sCallbacks) {
            if(callback != null) callback.onPackageRemoved(pkgName);
        }
    }

}
