/*
 * Holds typed references to the back arrow and the title of the themeclub_subject_toolbar layout,
 * plus the SubjectEventHandler bound to it, and offers static ways to create the binding. Every
 * inflate overload ends in the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and returns the concrete binding for that id. bind wraps a view
 * that already exists. The handler is stored only through the abstract setSubjectEvent, whose
 * implementation also marks the binding dirty so the back arrow's click listener follows the
 * handler.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;

/**
 * Typed holder for the views of R.layout.themeclub_subject_toolbar (data-binding pattern, written by hand).
 */
public abstract class ThemeclubSubjectToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSubjectThemeLeftBack;

  @NonNull
  public final TextView tvSubjectThemeName;

  /**
   * Null until setSubjectEvent runs. While it is null, the back arrow gets no click listener from
   * the binding.
   */
  @Bindable
  protected SubjectEventHandler mSubjectEvent;

  protected ThemeclubSubjectToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSubjectThemeLeftBack, TextView tvSubjectThemeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubjectThemeLeftBack = ivSubjectThemeLeftBack;
    this.tvSubjectThemeName = tvSubjectThemeName;
  }

  public abstract void setSubjectEvent(@Nullable SubjectEventHandler subjectEvent);

  @Nullable
  public SubjectEventHandler getSubjectEvent() {
    return mSubjectEvent;
  }

  @NonNull
  public static ThemeclubSubjectToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubSubjectToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubSubjectToolbarBinding>inflateInternal(inflater, R.layout.themeclub_subject_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubSubjectToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached. When the toolbar is an include, the
    // enclosing layout's binding builds it through mapBindings instead.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeclubSubjectToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubSubjectToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThemeclubSubjectToolbarBinding) bind(component, view, R.layout.themeclub_subject_toolbar);
  }
}
