/*
 * Concrete binding for themeclub_theme_detail_toolbar. It maps five view slots, keeps the
 * ThemeDetailEventHandler and, during a binding pass, turns it into the back arrow's click
 * listener. setThemeDetailEvent sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the word under the lock, then wires the listener if either bit is set. The
 * share, uninstall and name views are only mapped; no bound value touches them. One
 * OnClickListenerImpl is kept and refilled on each pass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;

/**
 * Slot 0 is the root, slot 1 ivThemeDetailLeftBack, slot 3 ivThemeDetailShare, slot 4 rlThemeDetailUninstall, slot 2 tvThemeDetailThemeName. The variable themeDetailEvent (BR.themeDetailEvent) gives the click of ivThemeDetailLeftBack.
 */
public class ThemeclubThemeDetailToolbarBindingImpl extends ThemeclubThemeDetailToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  @Nullable
  private OnClickListenerImpl mOnClickListener;

  private long dirtyFlags = -1L;

  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The back arrow is absent from this table. mapBindings places it in slot 1 by its binding
    // tag, which the constructor clears.
    viewsWithIds.put(R.id.iv_theme_detail_share, 3);
    viewsWithIds.put(R.id.rl_theme_detail_uninstall, 4);
    viewsWithIds.put(R.id.tv_theme_detail_theme_name, 2);
  }

  public ThemeclubThemeDetailToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }

  private ThemeclubThemeDetailToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.ivThemeDetailLeftBack.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a handler bit set before this call is dropped. The pass still
      // rewires the listener, because the 0x3 mask includes bit 0x2.
      dirtyFlags = 2L;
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
    if (BR.themeDetailEvent == variableId) {
      setThemeDetailEvent((ThemeDetailEventHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setThemeDetailEvent(@Nullable ThemeDetailEventHandler themeDetailEvent) {
    this.mThemeDetailEvent = themeDetailEvent;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.themeDetailEvent);
    super.requestRebind();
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
    ThemeDetailEventHandler themeDetailEvent = mThemeDetailEvent;
    View.OnClickListener clickListener = null;
    // Example: construction leaves 2, setThemeDetailEvent(h) makes it 3, and the pass gives the
    // back arrow a listener that calls h.onBackClick. A later null handler sets 1, and the pass
    // clears the listener.
    if ((flags & 0x3L) != 0) {
      if (themeDetailEvent != null) {
        clickListener = (mOnClickListener == null ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(themeDetailEvent);
      }
      this.ivThemeDetailLeftBack.setOnClickListener(clickListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ThemeDetailEventHandler value;

    public OnClickListenerImpl setValue(ThemeDetailEventHandler value) {
      this.value = value;
      // Returning null for a null handler means executeBindings installs no listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onBackClick(arg0);
    }
  }
}
