/*
 * Binds the website page layout: a static table maps three view ids to slots 1 to 3 of a four-slot
 * array filled by mapBindings, with slot 0 being the root FrameLayout, and the constructor passes
 * those views to the superclass. No variables are bound, so the dirty flags only record whether a
 * rebind is pending. The constructor marks the binding dirty and requests a rebind, and
 * executeBindings clears the flags.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AutoCompleteView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewpagerWebsiteFragmentLayoutBindingImpl extends ViewpagerWebsiteFragmentLayoutBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; it is read and written only while synchronized on
     * this.
     */
    private long dirtyFlags;

    public void executeBindings() {
        synchronized (this) {
            // The layout binds no expressions, so clearing the flag under the lock is the whole
            // effect, and hasPendingBindings reports false afterwards.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // When PatchProxy reports a supported redirect through changeQuickRedirect, the redirect
        // runs instead, and both the flag write and the rebind request are skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8502, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    /**
     * Accepts every variable id and stores nothing, since this layout declares no variables.
     */
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        viewIdToIndex.put(R.id.auto_view, 1);
        viewIdToIndex.put(R.id.webview_card, 2);
        viewIdToIndex.put(R.id.webview, 3);
    }

    public ViewpagerWebsiteFragmentLayoutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 4 is the size of the view array; each id in viewIdToIndex is placed at its listed
        // slot, and the root view fills slot 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdToIndex));
    }

    private ViewpagerWebsiteFragmentLayoutBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AutoCompleteView) objArr[1], (FrameLayout) objArr[0], (WebView) objArr[3], (BaseCardView) objArr[2]);
        // A value of -1 sets every bit, so a rebind is pending even before invalidateAll narrows
        // the flags to 1.
        this.dirtyFlags = -1;
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
