/*
 * Holds a package name and an integer user id, and builds a composite id string from them joined
 * by an underscore. The setters recompute the stored id field whenever pkg or userId changes.
 * getId rebuilds the string on each call instead of reading that field. Each method guarded by
 * PatchProxy returns a hot patch's result when one is installed and skips its own body.
 */
package com.tallalix.widget.newspage.entities.data.item;

import com.tallalix.swipedownsearch.http.response.TN_CommonBeanForO;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RecentEntry {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String id;
    private String pkg;
    /**
     * Defaults to 0 when no user id is supplied, as in the no-argument and String-only
     * constructors.
     */
    private int userId = 0;

    public RecentEntry() {
        this.id = this.pkg + "_" + this.userId;
    }

    public String getId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11602, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Built from the current fields: pkg "a" with userId 10 gives "a_10", and a null pkg gives
        // "null_10" through string concatenation.
        return this.pkg + "_" + this.userId;
    }

    public String getPkg() {
        return this.pkg;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setPkg(String pkg) {
        if (PatchProxy.proxy(new Object[]{pkg}, this, changeQuickRedirect, false, 11603, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.pkg = pkg;
        // Recomputed so that toString, which prints the stored id rather than calling getId,
        // reflects the new pkg.
        this.id = this.pkg + "_" + this.userId;
    }

    public void setUserId(int userId) {
        if (PatchProxy.proxy(new Object[]{new Integer(userId)}, this, changeQuickRedirect, false, 11604, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.userId = userId;
        // Same recomputation as in setPkg: pkg "a" with userId 3 stores "a_3".
        this.id = this.pkg + "_" + this.userId;
    }

    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11605, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "RecentEntry{id='" + this.id + "'pkg='" + this.pkg + "', userId=" + this.userId + '}';
    }

    /**
     * Copies pkg and userId from the bean, so a null bean throws NullPointerException.
     */
    public RecentEntry(TN_CommonBeanForO bean) {
        this.id = this.pkg + "_" + this.userId;
        this.pkg = bean.getPkg();
        this.userId = bean.getUserId();
    }

    public RecentEntry(String pkg) {
        this.id = this.pkg + "_" + this.userId;
        this.pkg = pkg;
    }
}
