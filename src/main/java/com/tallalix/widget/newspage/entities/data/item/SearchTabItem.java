/*
 * Holds one search tab's id, title, name, url and integer type, sort and show values as an
 * observable data-binding model. Only title is marked @Bindable, and only setTitle raises a
 * property-change event. Views bound to title refresh when it changes, while updates through the
 * other setters reach a view only when it rebinds. toString is routed through PatchProxy so that a
 * hot patch can replace it.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SearchTabItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private long id;
    private String name;
    private int show;
    private int sort;
    private String title;
    private int type;
    private String url;

    public SearchTabItem() {
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getShow() {
        return this.show;
    }

    public int getSort() {
        return this.sort;
    }

    @Bindable
    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        // When a hot patch handles the call, the field stays unchanged and no change event fires.
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 11606, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = title;
        // Without this call, a view bound to title keeps showing the old text until it rebinds.
        notifyPropertyChanged(BR.title);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11607, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "SearchTabItem{id=" + this.id + ", title='" + this.title + "', name='" + this.name + "', url='" + this.url + "', type=" + this.type + ", sort=" + this.sort + ", show=" + this.show + '}';
    }

    /**
     * id is not a parameter and stays 0 until setId is called.
     */
    public SearchTabItem(String title, String name, String url, int type, int sort, int show) {
        this.title = title;
        this.name = name;
        this.url = url;
        this.type = type;
        this.sort = sort;
        this.show = show;
    }
}
