/*
 * Binds a settings screen whose root LinearLayout holds seven included search_settings_view
 * layouts and a back view, and drives those seven child bindings as one unit. The constructor maps
 * the inflated tree into a nine-slot array, gives the slots to the superclass and calls
 * invalidateAll. invalidateAll marks this binding dirty, invalidates every child and requests a
 * rebind. executeBindings then clears the bits and runs each child's pending bindings in place,
 * while onFieldChange sets one bit per child when that child reports a whole-object change. All
 * public methods but setVariable first offer the call to PatchProxy and return its result instead
 * when it reports support.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallalix.swipedownsearch.BR;
import com.tallalix.swipedownsearch.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ActivitySwitchSettingsBindingImpl extends ActivitySwitchSettingsBinding {

    /**
     * Shared by all instances and read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Describes the seven include tags inside slot 0, the root. mapBindings uses it to place each
     * included layout in slots 1 to 7 as its own SearchSettingsViewBinding.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that have no tag to slots; only back is listed, in slot 8, after the seven
     * includes, which gives the nine slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view", "search_settings_view"}, new int[]{1, 2, 3, 4, 5, 6, 7}, new int[]{R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view,
                R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view, R.layout.search_settings_view});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.back, 8);
    }

    /**
     * Bit set of pending work under this object's lock: 1, 2, 4, 8, 16, 32 and 64 stand for the
     * seven children in field-id order, and 128 for a full invalidation; zero means nothing is
     * pending.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySwitchSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    private ActivitySwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, ids 0 to 6, which onFieldChange handles. Slots
        // go in the order 1, 8, 6, 4, 2, 3, 5, 7, so the argument position, not the slot number,
        // decides which superclass field receives each view.
        super(bindingComponent, root, 7, (SearchSettingsViewBinding) bindings[1], (LinearLayout) bindings[8], (SearchSettingsViewBinding) bindings[6], (SearchSettingsViewBinding) bindings[4], (SearchSettingsViewBinding) bindings[2], (SearchSettingsViewBinding) bindings[3], (SearchSettingsViewBinding) bindings[5], (SearchSettingsViewBinding) bindings[7]);
        // All-dirty until invalidateAll below overwrites it with 128.
        dirtyFlags = -1;
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then stores this binding
        // on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, its handling stands in for the whole
        // method.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Plain assignment: any per-child bits are replaced by the single full-invalidation
            // bit, and each child is invalidated on its own just below.
            dirtyFlags = 128;
        }
        all.invalidateAll();
        localApp.invalidateAll();
        localSetting.invalidateAll();
        fileManager.invalidateAll();
        sms.invalidateAll();
        contact.invalidateAll();
        theme.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8367, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Checks this binding's own bits first, then each child in the same order executeBindings
        // uses, returning at the first with pending work; false only when all eight are idle.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (all.hasPendingBindings()) {
            return true;
        }
        if (localApp.hasPendingBindings()) {
            return true;
        }
        if (localSetting.hasPendingBindings()) {
            return true;
        }
        if (fileManager.hasPendingBindings()) {
            return true;
        }
        if (sms.hasPendingBindings()) {
            return true;
        }
        if (contact.hasPendingBindings()) {
            return true;
        }
        if (theme.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Reading and clearing under the lock means a change reported while the children run
            // below sets new bits instead of being lost.
            long j = dirtyFlags;
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in field-id order, rather than waiting for the
        // child's own scheduled pass.
        ViewDataBinding.executeBindingsOn(all);
        ViewDataBinding.executeBindingsOn(localApp);
        ViewDataBinding.executeBindingsOn(localSetting);
        ViewDataBinding.executeBindingsOn(fileManager);
        ViewDataBinding.executeBindingsOn(sms);
        ViewDataBinding.executeBindingsOn(contact);
        ViewDataBinding.executeBindingsOn(theme);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        Object[] objArr = {Integer.valueOf(i), obj, Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 8369, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // i is the local field id, one per child, and i2 the property id. For example, the sms
        // child reporting BR._all arrives as field 4 and sets bit 16. Any other id returns false,
        // so no rebind is requested.
        switch (i) {
            case 0:
                return onAllChanged((SearchSettingsViewBinding) obj, i2);
            case 1:
                return onLocalAppChanged((SearchSettingsViewBinding) obj, i2);
            case 2:
                return onLocalSettingChanged((SearchSettingsViewBinding) obj, i2);
            case 3:
                return onFileManagerChanged((SearchSettingsViewBinding) obj, i2);
            case 4:
                return onSmsChanged((SearchSettingsViewBinding) obj, i2);
            case 5:
                return onContactChanged((SearchSettingsViewBinding) obj, i2);
            case 6:
                return onThemeChanged((SearchSettingsViewBinding) obj, i2);
            default:
                return false;
        }
    }

        private boolean onAllChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        // Only a whole-object change (BR._all) counts; any other property id returns false and
        // leaves the flags alone. The six handlers below repeat this with bits 2 through 64.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

        private boolean onLocalAppChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

        private boolean onLocalSettingChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

        private boolean onFileManagerChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

        private boolean onSmsChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

        private boolean onContactChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

        private boolean onThemeChanged(SearchSettingsViewBinding searchSettingsViewBinding, int i) {
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 8368, new Class[]{LifecycleOwner.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the owner to this binding, then to each child, so observers inside the children
        // follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        all.setLifecycleOwner(lifecycleOwner);
        localApp.setLifecycleOwner(lifecycleOwner);
        localSetting.setLifecycleOwner(lifecycleOwner);
        fileManager.setLifecycleOwner(lifecycleOwner);
        sms.setLifecycleOwner(lifecycleOwner);
        contact.setLifecycleOwner(lifecycleOwner);
        theme.setLifecycleOwner(lifecycleOwner);
    }
}
