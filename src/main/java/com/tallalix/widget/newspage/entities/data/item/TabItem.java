/*
 * Observable tab model for data binding. The three getters are @Bindable, and each setter stores
 * its value and then calls notifyPropertyChanged with the matching BR id so that bound views
 * refresh. Each setter first asks PatchProxy whether a replacement handles the call; if it does,
 * the setter returns without storing or notifying.
 */
package com.tallalix.widget.newspage.entities.data.item;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.tallalix.widget.newspage.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TabItem extends BaseObservable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private int pos;
    private boolean visible;

    @Bindable
    public int getPos() {
        return pos;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Named getVisible rather than isVisible, and the binding property is generated from this name
     * as BR.visible.
     */
    @Bindable
    public boolean getVisible() {
        return visible;
    }

    public void setPos(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 11633, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.pos = pos;
        notifyPropertyChanged(BR.pos);
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 11634, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setVisible(boolean visible) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0, while the declared parameter
        // type stays boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11635, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.visible = visible;
        notifyPropertyChanged(BR.visible);
    }
}
