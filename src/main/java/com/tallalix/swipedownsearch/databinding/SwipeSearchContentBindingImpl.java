/*
 * Builds the search screen's content binding from an inflated ContentView and keeps its two page
 * bindings in step with it. The constructor maps three slots, passes the two included pages and
 * the root ContentView to the superclass, and then invalidates. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on dirtyFlags and forward the same
 * call to contentFirst and then to contentSecond. dirtyFlags is always read and written under the
 * instance lock.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBinding;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBinding;
import com.tallalix.swipedownsearch.newview.ContentView;

/**
 * Binds no variables. Slot 0 is the root, slot 1 the contentFirst, slot 2 the contentSecond.
 */
public class SwipeSearchContentBindingImpl extends SwipeSearchContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    // Calling setIncludes on slot 0 puts both pages directly inside the root. They fill slots 1
    // and 2 in list order, so the name, slot and layout id arrays must stay aligned.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, new String[]{"swipe_new_search_content_view_first","swipe_new_search_content_view_second"}, new int[]{1,2}, new int[]{R.layout.swipe_new_search_content_view_first,R.layout.swipe_new_search_content_view_second});
    viewsWithIds = new SparseIntArray();
  }

  public SwipeSearchContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private SwipeSearchContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields, one per page, put the full-rebind bit at bit 2. Slot 0 is cast to
    // ContentView because the root itself is that view.
    super(bindingComponent, root, 2, (SwipeNewSearchContentViewFirstBinding) bindings[1], (SwipeNewSearchContentViewSecondBinding) bindings[2], (ContentView) bindings[0]);
    // Clears the root's layout tag through the field, since slot 0 and contentView are the same
    // view.
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is 1 << 2, the bit just past the two page bits, and marks a full rebind.
      dirtyFlags = 4L;
    }
    contentFirst.invalidateAll();
    contentSecond.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The pages are asked outside the lock, and only after this binding's own flags read zero.
    if (contentFirst.hasPendingBindings()) {
      return true;
    }
    if (contentSecond.hasPendingBindings()) {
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
    contentFirst.setLifecycleOwner(lifecycleOwner);
    contentSecond.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing first means an invalidation during the pass leaves new bits set for the next
      // pass.
      dirtyFlags = 0;
    }
    // contentFirst always runs before contentSecond.
    executeBindingsOn(contentFirst);
    executeBindingsOn(contentSecond);
  }
}
