/*
 * Concrete binding for the same layout. At construction it finds the root ConstraintLayout and the
 * four child views by id in one pass, and it keeps a dirty-flag word guarded by this object's
 * lock. Because the layout has no variables or observed fields, executeBindings only clears the
 * flags.
 */
package com.tallalix.launcher.databinding;

import com.tallalix.launcher.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotappDissagreeBottomviewBindingImpl extends HotappDissagreeBottomviewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 holds the root, so
     * slots 1 to 4 hold title, content, cancel and ok.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIdIndexes.put(R.id.title, 1);
        viewIdIndexes.put(R.id.content, 2);
        viewIdIndexes.put(R.id.cancel, 3);
        viewIdIndexes.put(R.id.ok, 4);
    }

    public HotappDissagreeBottomviewBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings gets 5 slots: the root plus the four ids registered above.
        this(component, root, mapBindings(component, root, 5, includedLayouts, viewIdIndexes));
    }

    private HotappDissagreeBottomviewBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Slots are paired with fields by the map: 3 is cancel, 2 content, 4 ok, 1 title; changing
        // an index in the map means changing the cast here too.
        super(component, root, 0, (CardView) objects[3], (TextView) objects[2], (CardView) objects[4], (TextView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        // Clears the layout's own tag and then tags the root with this binding so it can be found
        // from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6555, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Any non-zero value marks a pending rebind; requestRebind then schedules
                // executeBindings.
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing under the same lock keeps a concurrent invalidateAll from being
            // lost; with no variables, nothing else follows.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
