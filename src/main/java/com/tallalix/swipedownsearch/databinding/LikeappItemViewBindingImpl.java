/*
 * Builds a LikeappItemViewBinding from one likeapp_item_view tree, using the layout root both as
 * the binding root and as the typed root field. mapBindings fills five slots, the root at 0 and
 * the four registered ids at 1 to 4. The private constructor casts them into the superclass fields
 * before queuing the first rebind. No variables exist, so rebinding only clears dirtyFlags.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;
import com.tallalix.swipedownsearch.R;

/**
 * Binds no variables. Slot 0 is the root, slot 1 the icon, slot 2 the text, slot 3 the button, slot 4 the buttonText.
 */
public class LikeappItemViewBindingImpl extends LikeappItemViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.icon, 1);
    viewsWithIds.put(R.id.text, 2);
    viewsWithIds.put(R.id.button, 3);
    viewsWithIds.put(R.id.button_text, 4);
  }

  public LikeappItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private LikeappItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is cast to NativeSelfRenderAdContainer, so a layout whose top-level view is any
    // other class fails here with ClassCastException.
    super(bindingComponent, root, 0, (FrameLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[1], (NativeSelfRenderAdContainer) bindings[0], (TextView) bindings[2]);
    // this.root is the superclass field just assigned from slot 0, not the View parameter of the
    // constructor. Both name the same view, and its tag is cleared before setRootTag sets the tag
    // of this binding on it.
    this.root.setTag(null);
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
