/*
 * Fans out package-downloaded events to registered DownloadCallback listeners, in registration
 * order. All instances share one static list, so a callback registered through any instance is
 * invoked by handlePackageDownloaded on any other. Each method first hands the call to PatchProxy
 * when it reports support, skipping the body.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DownloadSubject {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Plain ArrayList with no locking and no de-duplication: a callback registered twice is called
     * twice per event, and unRegister removes one copy per call. Registering or unregistering from
     * inside a callback during dispatch makes the for-each iterator throw
     * ConcurrentModificationException.
     */
    private static final List<DownloadCallback> sCallbacks = new ArrayList<>();

    public void register(DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 9193, new Class[]{DownloadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 9193, new Class[]{DownloadCallback.class}, Void.TYPE);
            return;
        }
        if (callback != null) sCallbacks.add(callback);
    }

    public void unRegister(DownloadCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 9194, new Class[]{DownloadCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 9194, new Class[]{DownloadCallback.class}, Void.TYPE);
            return;
        }
        if (sCallbacks.contains(callback)) sCallbacks.remove(callback);
    }

    public void handlePackageDownloaded(String pkgName, Context context, String fileFullPath, long appId) {
        if (PatchProxy.isSupport(new Object[]{pkgName, context, fileFullPath, appId}, this, changeQuickRedirect, false, 9195,
                new Class[]{String.class, Context.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pkgName, context, fileFullPath, appId}, this, changeQuickRedirect, false, 9195,
                    new Class[]{String.class, Context.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        for(DownloadCallback callback : sCallbacks) {
            if (callback != null) callback.onPackageDownloaded(pkgName, context, fileFullPath, appId);
        }
    }
}
