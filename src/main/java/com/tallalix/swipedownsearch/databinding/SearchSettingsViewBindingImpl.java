/*
 * Finds the title, content and switch views of a settings row by id and hands them to the base
 * class. No variables or observed fields exist, so the binding keeps only one dirty bit.
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without changing any
 * view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;

/**
 * Binds no variables. Slot 0 is the root, slot 1 the textTitle, slot 2 the textContent, slot 3 the switchButtonLock.
 */
public class SearchSettingsViewBindingImpl extends SearchSettingsViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    // The slots after the root are: title 1, content 2, switch 3.
    viewsWithIds.put(R.id.text_title, 1);
    viewsWithIds.put(R.id.text_content, 2);
    viewsWithIds.put(R.id.switch_button_lock, 3);
  }

  public SearchSettingsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: the root plus the three ids above, with no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  private SearchSettingsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the switch, content and title, so the slots are passed as 3, 2, 1; the two
    // TextViews would swap silently if slots 1 and 2 were exchanged.
    super(bindingComponent, root, 0, (SettingCustomSwitch) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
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
      if (dirtyFlags != 0) {
        return true;
      }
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
  }
}
