/*
 * Concrete binding for activity_main_theme_club with no bound variables. The constructor collects
 * the views through mapBindings; dirtyFlags only records that a binding pass is owed.
 * executeBindings only clears that flag, and setVariable and onFieldChange hold no state.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.tallalix.freemelite.themeclub.R;

/**
 * Slot 0 is the root, slot 2 mainTablayout, slot 1 mainViewpapger.
 */
public class ActivityMainThemeClubBindingImpl extends ActivityMainThemeClubBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    // Maps each view id to its slot in the bindings array, where mapBindings stores the view it
    // finds.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.main_tablayout, 2);
    viewsWithIds.put(R.id.main_viewpapger, 1);
  }

  public ActivityMainThemeClubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root at slot 0 plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ActivityMainThemeClubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TabLayout) bindings[2], (ViewPager) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero flag means a binding pass is still owed.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    synchronized (this) {
      // The flags are read and cleared under the lock, so an invalidateAll running at the same
      // time is not lost; no views are then updated.
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
  }
}
