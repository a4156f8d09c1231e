/*
 * Concrete binding for themeclub_subject_toolbar. It maps the views, keeps the SubjectEventHandler
 * and turns it into the back arrow's click listener during a binding pass. setSubjectEvent, or
 * setVariable, stores the handler and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the word under the lock before it wires the listener. One
 * OnClickListenerImpl is kept and refilled on each pass, so a new handler does not allocate a new
 * listener.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;

/**
 * Slot 0 is the root, slot 1 ivSubjectThemeLeftBack, slot 2 tvSubjectThemeName. The variable subjectEvent (BR.subjectEvent) gives the click of ivSubjectThemeLeftBack.
 */
public class ThemeclubSubjectToolbarBindingImpl extends ThemeclubSubjectToolbarBinding {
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
    // ivSubjectThemeLeftBack has no entry here. mapBindings finds it by its binding tag, which the
    // constructor clears after mapping.
    viewsWithIds.put(R.id.tv_subject_theme_name, 2);
  }

  public ThemeclubSubjectToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  private ThemeclubSubjectToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    this.ivSubjectThemeLeftBack.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns false for any other id, so a caller setting a variable this layout lacks can tell
    // that it was not taken.
    if (BR.subjectEvent == variableId) {
      setSubjectEvent((SubjectEventHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setSubjectEvent(@Nullable SubjectEventHandler subjectEvent) {
    this.mSubjectEvent = subjectEvent;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks first, then schedules a pass instead of binding now.
    // executePendingBindings forces the pass to run at once.
    notifyPropertyChanged(BR.subjectEvent);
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
    SubjectEventHandler subjectEvent = mSubjectEvent;
    View.OnClickListener clickListener = null;
    // The 0x3 mask covers both a new handler and a full invalidation. Example: after construction
    // the word is 2, setSubjectEvent makes it 3, and the pass installs the listener. Setting null
    // later gives word 1, and the pass removes the listener.
    if ((flags & 0x3L) != 0) {
      if (subjectEvent != null) {
        clickListener = (mOnClickListener == null ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(subjectEvent);
      }
      this.ivSubjectThemeLeftBack.setOnClickListener(clickListener);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private SubjectEventHandler value;

    public OnClickListenerImpl setValue(SubjectEventHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onBackClick(arg0);
    }
  }
}
