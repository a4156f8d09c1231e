package com.tallalix.widget.newspage.tabnews.cities.database;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Observer to watch for changes to an adapter data.
 */
public class DataObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each callback does nothing by default, so a subclass overrides only the events it cares
     * about.
     */
    public void onChanged() {

    }

    public void onInited() {

    }

    public void onSetListener(int position) {

    }
}
