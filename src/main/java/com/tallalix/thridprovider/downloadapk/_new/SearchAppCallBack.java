/*
 * Base for search-result listeners: onResponse receives the app list, and one object can be held
 * weakly so it can be garbage-collected while the callback is still alive.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class SearchAppCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty reference, so get() returns null until bindWeakReference runs or after
     * the bound object is collected.
     */
    public WeakReference<Object> weakReference = new WeakReference<>(null);

    public void bindWeakReference(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 9239, new Class[]{Object.class}, Void.TYPE).isSupported) {
            this.weakReference = new WeakReference<>(obj);
        }
    }

    public abstract void onResponse(List<SearchAppItemBean> list);
}
