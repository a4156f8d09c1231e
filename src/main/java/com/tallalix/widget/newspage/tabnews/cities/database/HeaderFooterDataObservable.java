/*
 * Broadcasts add, remove and change events to every HeaderFooterDataObserver registered through
 * android.database.Observable. Each notify method first offers the call to PatchProxy and returns
 * at once if it is reported supported; otherwise it walks the observer list under that list's
 * lock.
 */
package com.tallalix.widget.newspage.tabnews.cities.database;

import android.database.Observable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderFooterDataObservable extends Observable<HeaderFooterDataObserver> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The raw observer type makes onAdd take Objects, so value and param pass through unchanged.
     */
    public void notifyAdd(boolean header, Object value, Object param) {
        if (PatchProxy.proxy(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), value, param}, this, changeQuickRedirect, false,
                12107, new Class[]{boolean.class, Object.class, Object.class}, void.class).isSupported) {
            return;
        }
        synchronized (mObservers) {
            // Walking from the end means an observer that unregisters itself in its callback only
            // shifts entries already visited, so none is skipped; the lock is reentrant, so that
            // removal does not block.
            for (int i = mObservers.size() - 1; i >= 0; --i) {
                mObservers.get(i).onAdd(header, value, param);
            }
        }

    }

    public void notifyRemove(boolean header, Object value) {
        if (PatchProxy.proxy(new Object[]{new Byte(header ? (byte) 1 : (byte) 0), value}, this, changeQuickRedirect, false,
                12108, new Class[]{boolean.class, Object.class}, void.class).isSupported) {
            return;
        }
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; --i) {
                mObservers.get(i).onRemove(header, value);
            }
        }

    }

    public void notifyChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12106, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; --i) {
                mObservers.get(i).onChanged();
            }
        }

    }
}
