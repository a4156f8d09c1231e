/*
 * Turns a layout with a column of four included card layouts and an empty-state text view into one
 * binding that drives all five. The public constructor runs mapBindings with the static tables.
 * The private one hands the found views to the superclass, clears their mapping tags and marks
 * everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding first and then repeat the step for the four card bindings, so the cards
 * follow this binding's refreshes and lifecycle.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.tallalix.swipedownsearch.R;

/**
 * Binds no variables. Keeps the four included cards refreshed and tied to the same lifecycle
 * owner. Slot 0 is the root, 1 the card column, 2 to 5 the app, file, settings and theme cards,
 * 6 the empty view.
 */
public class LocalSearchFragmentBindingImpl extends LocalSearchFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 16, and each
   * executeBindings pass sets it to 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView1;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    // The four includes sit inside slot 1 and reuse one card layout, so the cards differ only by
    // their slots, 2 to 5.
    includedLayouts.setIncludes(1, new String[]{"base_new_card", "base_new_card", "base_new_card", "base_new_card"},
        new int[]{2, 3, 4, 5},
        new int[]{R.layout.base_new_card, R.layout.base_new_card, R.layout.base_new_card, R.layout.base_new_card});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content_empty, 6);
  }

  public LocalSearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }

  private LocalSearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 4; the superclass gets the empty view from slot 6 and the cards
    // from slots 2 to 5.
    super(bindingComponent, root, 4, (TextView) bindings[6], (BaseNewCardBinding) bindings[2], (BaseNewCardBinding) bindings[3], (BaseNewCardBinding) bindings[4], (BaseNewCardBinding) bindings[5]);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 16 is bit 4, the bit just above the four local field slots 0 to 3.
      dirtyFlags = 16L;
    }
    localAppCard.invalidateAll();
    localFileCard.invalidateAll();
    settingsCard.invalidateAll();
    themeCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Any card with pending work makes this binding report pending work too.
    return localAppCard.hasPendingBindings() || localFileCard.hasPendingBindings()
        || settingsCard.hasPendingBindings() || themeCard.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    localAppCard.setLifecycleOwner(lifecycleOwner);
    localFileCard.setLifecycleOwner(lifecycleOwner);
    settingsCard.setLifecycleOwner(lifecycleOwner);
    themeCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared under the lock before the cards run, so an invalidate that arrives
      // mid-pass sets them again and is not lost.
      dirtyFlags = 0;
    }
    executeBindingsOn(localAppCard);
    executeBindingsOn(localFileCard);
    executeBindingsOn(settingsCard);
    executeBindingsOn(themeCard);
  }
}
