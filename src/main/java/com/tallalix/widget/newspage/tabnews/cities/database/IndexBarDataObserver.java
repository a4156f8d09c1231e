package com.tallalix.widget.newspage.tabnews.cities.database;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Observer to watch for changes to an adapter data.
 */
public class IndexBarDataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onChanged() {

    }

}
