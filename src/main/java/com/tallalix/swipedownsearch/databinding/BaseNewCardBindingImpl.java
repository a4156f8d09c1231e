/*
 * Concrete card-shell binding. The static tables tell mapBindings to inflate base_card_top as an
 * include at slot 2 inside the view at slot 1, and to find content at slot 3. Since the card binds
 * no variables itself, the header binding is invalidated, checked and executed along with this
 * one.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseCardTopBinding;
import com.tallalix.swipedownsearch.newview.BaseCardView;

/**
 * Binds no variables. Slot 0 is the root, slot 2 the baseCardTop, slot 3 the content.
 */
public class BaseNewCardBindingImpl extends BaseNewCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    // 4 slots, matching the count passed to mapBindings below.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(1, new String[]{"base_card_top"}, new int[]{2}, new int[]{R.layout.base_card_top});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content, 3);
  }

  public BaseNewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private BaseNewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field. bindings[2] is already a BaseCardTopBinding, created when mapBindings
    // inflated the include.
    super(bindingComponent, root, 1, (BaseCardTopBinding) bindings[2], (LinearLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2 is bit 1, just above the single local-field bit, so dirtyFlags stays nonzero until
      // executeBindings.
      dirtyFlags = 2L;
    }
    // Invalidates the header as well, so a full rebind of the card also rebinds it.
    baseCardTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The card still reports pending work while only its header is dirty.
    if (baseCardTop.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    baseCardTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Runs the header's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(baseCardTop);
  }
}
