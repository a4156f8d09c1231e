/*
 * Extends the device fields collected by RequestBase with a search string, a page size and an
 * integer list context, which toJson includes once they are set.
 */
package com.tallalix.thridprovider.downloadapk._new;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SearchAppRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setContext is called, and then left out by Gson's default null handling, while
     * pageSize appears as 0 if never set.
     */
    private List<Integer> context;
    private int pageSize;
    private String search;

    public SearchAppRequest(Context context) {
        super(context);
    }

    public List<Integer> getContext() {
        return this.context;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getSearch() {
        return this.search;
    }

    public void setContext(List<Integer> context) {
        this.context = context;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
