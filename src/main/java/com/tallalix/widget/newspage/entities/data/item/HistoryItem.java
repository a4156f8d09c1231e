/*
 * Holds one search keyword as an observable data-binding model: getKeyword is the bindable
 * property, and setKeyword stores a new value and fires BR.keyword so bound views refresh.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HistoryItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String keyword;

    @Bindable
    public String getKeyword() {
        return this.keyword;
    }

    public void setKeyword(String keyword) {
        // When a loaded hot patch takes this call, the method returns early, so neither the
        // assignment nor the notification happens.
        if (PatchProxy.proxy(new Object[] { keyword }, this, changeQuickRedirect, false, 11576, new Class[] { String.class }, void.class).isSupported)
            return;
        this.keyword = keyword;
        notifyPropertyChanged(BR.keyword);
    }
}
