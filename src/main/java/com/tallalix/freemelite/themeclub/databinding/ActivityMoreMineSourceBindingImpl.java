/*
 * Concrete binding for activity_more_mine_source. The static tables tell mapBindings where the
 * included toolbar and the RecyclerView sit, and the constructor casts the mapped slots into the
 * parent's fields. The rebind methods keep one dirty word and also drive the toolbar. This layout
 * binds no values of its own, so a pass here only runs the included toolbar's pass. Invalidation,
 * pending checks and the lifecycle owner are all passed down to the toolbar, which holds the only
 * click wiring.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tallalix.freemelite.themeclub.R;

/**
 * Slot 0 is the root, slot 2 moreMineThemeRecyclerview, slot 1 the included moreMineThemeTopToolbar.
 */
public class ActivityMoreMineSourceBindingImpl extends ActivityMoreMineSourceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 1, so a new binding
   * always reports pending work.
   */
  private long dirtyFlags = -1L;

  static {
    // Sized to the three slots. setIncludes says the view in slot 0 holds one include of layout
    // themeclub_subject_toolbar, whose binding is placed in the slot given.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[]{"themeclub_subject_toolbar"}, new int[]{1}, new int[]{R.layout.themeclub_subject_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.more_mine_theme_recyclerview, 2);
  }

  public ActivityMoreMineSourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ActivityMoreMineSourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (ThemeclubSubjectToolbarBinding) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    moreMineThemeTopToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (moreMineThemeTopToolbar.hasPendingBindings()) {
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
    moreMineThemeTopToolbar.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(moreMineThemeTopToolbar);
  }
}
