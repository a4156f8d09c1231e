/*
 * Generic result callback in which onFailure must be implemented and onResponse does nothing
 * unless overridden.
 */
package com.tallalix.thridprovider.downloadapk._new;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class SimpleCallback<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void onFailure();

    public void onResponse(T t) {
    }
}
