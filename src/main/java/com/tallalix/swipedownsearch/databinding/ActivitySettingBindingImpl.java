/*
 * Concrete binding for the settings screen. The static block builds the slot tables that
 * mapBindings uses to find views by id and to inflate three included settings rows under slot 1.
 * The constructor then casts those slots into the base class fields. Because no variables or
 * observables are bound, a rebind only clears dirtyFlags and passes execution down to the three
 * included bindings.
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
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;

/**
 * Binds no variables. Slot 0 is the root, slot 2 the recentApp, slot 3 the history, slot 4 the hotword, slot 5 the back, slot 6 the button, slot 7 the textTitle, slot 8 the textContent.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll stores the real value.
   */
  private long dirtyFlags = -1L;

  static {
    // 9 matches the slot count passed to mapBindings. Slot 1 is the container holding the three
    // search_settings_view includes at slots 2, 3 and 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    includedLayouts.setIncludes(1, new String[]{"search_settings_view","search_settings_view","search_settings_view"}, new int[]{2,3,4}, new int[]{R.layout.search_settings_view,R.layout.search_settings_view,R.layout.search_settings_view});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.back, 5);
    viewsWithIds.put(R.id.button, 6);
    viewsWithIds.put(R.id.text_title, 7);
    viewsWithIds.put(R.id.text_content, 8);
  }

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the local field count. The casts follow the slot table, so bindings[2] is passed as
    // recentApp even though history and hotword precede it in the argument list.
    super(bindingComponent, root, 3, (LinearLayout) bindings[5], (LinearLayout) bindings[6], (SearchSettingsViewBinding) bindings[3], (SearchSettingsViewBinding) bindings[4], (SearchSettingsViewBinding) bindings[2], (TextView) bindings[8], (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    // Tags the root with this binding so that later lookups on that view return this instance.
    // invalidateAll then schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 is bit 3, just above the bits 1, 2 and 4 of the three local fields. Any nonzero value
      // counts as pending.
      dirtyFlags = 8L;
    }
    // The included bindings are invalidated as well, so a full rebind reaches them. requestRebind
    // runs outside the lock.
    recentApp.invalidateAll();
    history.invalidateAll();
    hotword.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending if this binding or any included one has work. The checks stop at the first true.
    if (recentApp.hasPendingBindings()) {
      return true;
    }
    if (history.hasPendingBindings()) {
      return true;
    }
    if (hotword.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every id and stores nothing, since this layout declares no variables.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    recentApp.setLifecycleOwner(lifecycleOwner);
    history.setLifecycleOwner(lifecycleOwner);
    hotword.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before the children run, so an invalidate arriving during
      // execution sets them again instead of being lost.
      dirtyFlags = 0;
    }
    executeBindingsOn(recentApp);
    executeBindingsOn(history);
    executeBindingsOn(hotword);
  }
}
