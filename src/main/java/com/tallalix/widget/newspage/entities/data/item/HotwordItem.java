/*
 * Holds one trending search word with its source number and link, parsed from JSON by Gson and
 * bound to views through data binding. Only setKeyword notifies observers, through BR.keyword;
 * source and url change without any notification.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotwordItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills this from the JSON key "title", not "keyword".
     */
    @SerializedName("title")
    @Bindable
    private String keyword;

    private int source;

    private String url;

    public String getKeyword() {
        return this.keyword;
    }

    public int getSource() {
        return this.source;
    }

    public String getUrl() {
        return this.url;
    }

    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[] { keyword }, this, changeQuickRedirect, false, 11588, new Class[] { String.class }, void.class).isSupported)
            return;
        this.keyword = keyword;
        notifyPropertyChanged(BR.keyword);
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
