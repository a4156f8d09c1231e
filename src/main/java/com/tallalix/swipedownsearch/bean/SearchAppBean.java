/*
 * Wraps a search result item for the swipe-down search list. The constructor copies six display
 * fields out of the item and also keeps the item itself for later retrieval. Getters read the
 * copies, and setters overwrite only the copies.
 */
package com.tallalix.swipedownsearch.bean;

import com.tallalix.thridprovider.downloadapk._new.SearchAppItemBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SearchAppBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Original item; set once in the constructor and has no setter.
     */
    private SearchAppItemBean searchAppItemBean;
    private String appName;
    private String iconUrl;
    private String packageName;
    private String shortDesc;
    private String fileSize;
    private int appDownCount;
    public SearchAppBean(SearchAppItemBean bean) {
        // A null bean is still stored here, and then the next line throws NullPointerException.
        this.searchAppItemBean=bean;
        appName = bean.getAppName();
        iconUrl = bean.getIconUrl();
        packageName = bean.getPackageName();
        shortDesc = bean.getShortDesc();
        fileSize  = bean.getFileSize();
        appDownCount = bean.getAppDownCount();
    }

    public int getAppDownCount() {
        return appDownCount;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public SearchAppItemBean getSearchAppItemBean() {
        return searchAppItemBean;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    /**
     * Setters change only this object's copy; the wrapped item keeps its own value, so
     * getSearchAppItemBean() may then disagree with these getters.
     */
    public void setAppDownCount(int appDownCount) {
        this.appDownCount = appDownCount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
}
