/*
 * Connects the first content page's layout to six included card bindings and keeps their rebinding
 * in step with its own. The constructor maps the inflated view tree into an eight-slot array,
 * hands the six card bindings to the superclass and then calls invalidateAll. After that,
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and pass the same call to every card, so one rebind pass on the parent refreshes all
 * six. The only state of its own is dirtyFlags, which is read and written under the instance lock.
 */
package com.tallalix.swipedownsearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.HistoryCardViewBinding;
import com.tallalix.swipedownsearch.databinding.HotwordCardViewBinding;
import com.tallalix.swipedownsearch.databinding.PasteCardViewBinding;

/**
 * Binds no variables. Slot 0 is the root, slot 2 the recentappCard, slot 3 the recentcontactCard, slot 4 the pasteCard, slot 5 the historyCard, slot 6 the likeappCard, slot 7 the hotwordCard.
 */
public class SwipeNewSearchContentViewFirstBindingImpl extends SwipeNewSearchContentViewFirstBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it at once.
   */
  private long dirtyFlags = -1L;

  static {
    // The eight slots are the root, the container in slot 1 and six cards. setIncludes places all
    // six includes inside slot 1 and fills slots 2 to 7 in list order. The name, slot and layout
    // id arrays must therefore stay aligned index by index; for example, the third entry puts
    // paste_card_view in slot 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includedLayouts.setIncludes(1, new String[]{"base_new_card","base_new_card","paste_card_view","history_card_view","base_new_card","hotword_card_view"}, new int[]{2,3,4,5,6,7}, new int[]{R.layout.base_new_card,R.layout.base_new_card,R.layout.paste_card_view,R.layout.history_card_view,R.layout.base_new_card,R.layout.hotword_card_view});
    viewsWithIds = new SparseIntArray();
  }

  public SwipeNewSearchContentViewFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }

  private SwipeNewSearchContentViewFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six is the count of card bindings tracked as fields, and it decides which dirty bit
    // invalidateAll uses. Each cast relies on the slot numbering set in the static block.
    super(bindingComponent, root, 6, (HistoryCardViewBinding) bindings[5], (HotwordCardViewBinding) bindings[7], (BaseNewCardBinding) bindings[6], (PasteCardViewBinding) bindings[4], (BaseNewCardBinding) bindings[2], (BaseNewCardBinding) bindings[3]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[1]).setTag(null);
    // Records this binding on the root view after the layout tags above were cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 64 is 1 << 6, the first bit past the six field bits, so it marks a full rebind without
      // flagging any single card.
      dirtyFlags = 64L;
    }
    recentappCard.invalidateAll();
    recentcontactCard.invalidateAll();
    pasteCard.invalidateAll();
    historyCard.invalidateAll();
    likeappCard.invalidateAll();
    hotwordCard.invalidateAll();
    // Schedules the pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The cards are asked outside the lock and only after the own flags read zero; the first card
    // that reports pending work ends the search.
    if (recentappCard.hasPendingBindings()) {
      return true;
    }
    if (recentcontactCard.hasPendingBindings()) {
      return true;
    }
    if (pasteCard.hasPendingBindings()) {
      return true;
    }
    if (historyCard.hasPendingBindings()) {
      return true;
    }
    if (likeappCard.hasPendingBindings()) {
      return true;
    }
    if (hotwordCard.hasPendingBindings()) {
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
    recentappCard.setLifecycleOwner(lifecycleOwner);
    recentcontactCard.setLifecycleOwner(lifecycleOwner);
    pasteCard.setLifecycleOwner(lifecycleOwner);
    historyCard.setLifecycleOwner(lifecycleOwner);
    likeappCard.setLifecycleOwner(lifecycleOwner);
    hotwordCard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the cards run, so an invalidation that arrives during the pass
      // sets fresh bits and is not lost.
      dirtyFlags = 0;
    }
    // Visits the cards in the same order as the other methods.
    executeBindingsOn(recentappCard);
    executeBindingsOn(recentcontactCard);
    executeBindingsOn(pasteCard);
    executeBindingsOn(historyCard);
    executeBindingsOn(likeappCard);
    executeBindingsOn(hotwordCard);
  }
}
