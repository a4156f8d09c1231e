/*
 * Concrete binding for activity_mine_system_theme_detail whose only real work is the included
 * toolbar. Invalidation, pending-binding checks, the lifecycle owner and execution are all passed
 * on to systemThemeDetailTopToolbar. The outer binding has no variables of its own, and its
 * dirtyFlags only record that a pass is owed.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tallalix.freemelite.themeclub.R;

/**
 * Slot 0 is the root, slot 2 rvSystemThemePreview, slot 3 sysytemThemeDetailAply, slot 1 the included systemThemeDetailTopToolbar.
 */
public class ActivityMineSystemThemeDetailBindingImpl extends ActivityMineSystemThemeDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    // The capacity 4 matches the bindings array. setIncludes(0, …) says the root at slot 0
    // includes themeclub_theme_detail_toolbar, whose binding mapBindings puts in slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[]{"themeclub_theme_detail_toolbar"}, new int[]{1}, new int[]{R.layout.themeclub_theme_detail_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.rv_system_theme_preview, 2);
    viewsWithIds.put(R.id.sysytem_theme_detail_aply, 3);
  }

  public ActivityMineSystemThemeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root, the included toolbar binding, the RecyclerView and the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private ActivityMineSystemThemeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ThemeclubThemeDetailToolbarBinding) bindings[1], (TextView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // The toolbar is invalidated too, so a full rebind refreshes it. This also runs from the
    // constructor, after super has set the field, so the field is not null here.
    systemThemeDetailTopToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The outer binding still counts as pending while the toolbar is, even when its own flags are
    // clear.
    if (systemThemeDetailTopToolbar.hasPendingBindings()) {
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
    // The owner is passed on so that LiveData bound inside the toolbar observes the same lifecycle
    // as the screen.
    systemThemeDetailTopToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings after this binding's own, which are empty, have been
    // cleared.
    executeBindingsOn(systemThemeDetailTopToolbar);
  }
}
