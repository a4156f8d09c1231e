/*
 * Builds a HistoryCardViewBinding from one history_card_view tree. mapBindings collects the root
 * and eight views with ids into a nine-slot array, and the private constructor casts those slots
 * into the superclass fields. One dirtyFlags word is set by invalidateAll and cleared by
 * executeBindings. There are no variables or observable fields, so a rebind does nothing else.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.HistoryFlexboxLayout;

/**
 * Binds no variables. Slot 0 is the root, slot 1 the leftText, slot 2 the rightImage, slot 3 the foldIcon, slot 4 the deleteIcon, slot 5 the rightLayout, slot 6 the deleteAll, slot 7 the complete, slot 8 the flexLay.
 */
public class HistoryCardViewBindingImpl extends HistoryCardViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  private long dirtyFlags = -1L;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.left_text, 1);
    viewsWithIds.put(R.id.right_image, 2);
    viewsWithIds.put(R.id.fold_icon, 3);
    viewsWithIds.put(R.id.delete_icon, 4);
    viewsWithIds.put(R.id.right_layout, 5);
    viewsWithIds.put(R.id.delete_all, 6);
    viewsWithIds.put(R.id.complete, 7);
    viewsWithIds.put(R.id.flex_lay, 8);
  }

  public HistoryCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: index 0 holds the root and indexes 1 to 8 hold the ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  private HistoryCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered from slot order into the alphabetical parameter order of the
    // superclass. For example, complete is registered as slot 7 and goes first as bindings[7];
    // leftText is slot 1 and goes sixth as bindings[1].
    super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[6], (ImageView) bindings[4], (HistoryFlexboxLayout) bindings[8], (ImageView) bindings[3], (TextView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[5]);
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
