/*
 * Binds activity_kd by collecting its views once through mapBindings and passing them to
 * ActivityKdBinding. The dirty flag is the only state. invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it, all while holding the
 * object's lock.
 */
package com.tallalix.widget.newspage.databinding;

import com.tallalix.widget.newspage.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The layout has no variables, so this binding only finds its views; executeBindings has nothing
 * to apply.
 */
public class ActivityKdBindingImpl extends ActivityKdBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.ks_dy, 1);
        viewIdIndexes.put(R.id.only_ks, 2);
        viewIdIndexes.put(R.id.only_dy, 3);
    }

    public ActivityKdBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, includedLayouts, viewIdIndexes));
    }

    private ActivityKdBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // The slots must match viewIdIndexes and follow the parent constructor's argument order: 1
        // is ks_dy, 3 is only_dy and 2 is only_ks.
        super(component, root, 0, (LinearLayout) objects[1], (FrameLayout) objects[3], (FrameLayout) objects[2]);
        this.rootLayout = (FrameLayout) objects[0];
        // Clears the root's own tag, which held the layout tag, and then stores this binding as
        // the root tag so that DataBindingUtil can find the binding from the view.
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
