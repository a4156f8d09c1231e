/*
 * Concrete binding for app_search_item that locates the root LinearLayout and five views with ids
 * in a six-slot array and hands them to the superclass. With no observed fields and no binding
 * work, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty
 * bit.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppSearchItemBindingImpl extends AppSearchItemBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slots 1 to 5 for views found by id, slot 0 being the root; there are no include tags, hence
     * the null includedLayouts.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts = null;
        viewIds.put(R.id.icon, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.intro, 3);
        viewIds.put(R.id.action, 4);
        viewIds.put(R.id.empty_view, 5);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public AppSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    private AppSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order 4, 5, 1, 3, 2 maps action, empty_view, icon, intro and title onto the
        // superclass fields in constructor order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (View) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules one pass, which clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long j = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        return true;
    }
}
