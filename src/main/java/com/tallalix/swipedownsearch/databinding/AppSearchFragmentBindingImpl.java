/*
 * Concrete binding for app_search_fragment. The constructor maps the inflated tree into seven
 * slots, slot 0 being the root ConstraintLayout and slots 1 to 6 the views with ids, and passes
 * them to the superclass. It observes no fields and writes nothing to the views, so its binding
 * cycle only sets and clears a single dirty bit.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchRecycleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AppSearchFragmentBindingImpl extends AppSearchFragmentBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slot numbers for views found by id; includedLayouts is null because the layout has no
     * include tags.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includedLayouts = null;
        viewIds.put(R.id.topview, 1);
        viewIds.put(R.id.recycleview, 2);
        viewIds.put(R.id.bottom_view, 3);
        viewIds.put(R.id.button_cardview, 4);
        viewIds.put(R.id.button, 5);
        viewIds.put(R.id.imageView3, 6);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AppSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIds));
    }

    private AppSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Slots go in the argument order 3, 5, 4, 6, 2, 1, so for example
        // bottom_view in slot 3 becomes bottomView and topview in slot 1 becomes topview.
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[5], (BaseCardView) bindings[4], (ImageView) bindings[6], (AppSearchRecycleView) bindings[2], (BaseCardView) bindings[1]);
        // All-dirty until invalidateAll sets the single bit 1.
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8374, new Class[0], Void.TYPE).isSupported) {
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
        // Only clears the pending bit; no view is updated, so hasPendingBindings turns false after
        // the first pass.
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
