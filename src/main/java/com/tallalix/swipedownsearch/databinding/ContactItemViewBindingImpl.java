/*
 * Concrete binding for contact_item_view that only locates views; it binds no variables and
 * observes no fields. The static block maps each view id to a slot of a six-entry array that
 * mapBindings fills, with slot 0 the root ConstraintLayout, and the private constructor hands
 * slots 1 to 5 to the base class. dirtyFlags is a lock-guarded value that invalidateAll sets to 1
 * and executeBindings clears to 0.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.swipedownsearch.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactItemViewBindingImpl extends ContactItemViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.icon,1);
    viewsWithIds.put(R.id.sms,2);
    viewsWithIds.put(R.id.phone,3);
    viewsWithIds.put(R.id.user,4);
    viewsWithIds.put(R.id.text,5);
  }

  public ContactItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }

  private ContactItemViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: phone is slot 3 and sms is slot 2, matching the static
    // block; the local field count is 0.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root is found by tag, not id, so its tag is cleared after mapping.
    this.mboundView0.setTag((Object) null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Only resets the flags; this layout has nothing to bind.
    synchronized (this) {
      long dirtyFlagsCopy = dirtyFlags;
      dirtyFlags=0;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8410, new Class[0], void.class).isSupported) {
      return;
    }
    synchronized (this) {
      dirtyFlags=1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always reports no change, since this layout has no observed fields.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return true;
  }
}
