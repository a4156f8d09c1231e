/*
 * Callback base whose onChanged, onRemove and onAdd do nothing, so subclasses override only the
 * events they handle.
 */
package com.tallalix.widget.newspage.tabnews.cities.database;

import com.meituan.robust.ChangeQuickRedirect;

public class HeaderFooterDataObserver<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onChanged() {
    }

    public void onRemove(boolean header, T position) {
    }

    public void onAdd(boolean header, T holder, T insert) {
    }
}
