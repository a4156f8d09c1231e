/*
 * Holds typed references to the four views of the themeclub_theme_detail_toolbar layout (the back
 * arrow, the share icon, the uninstall area and the theme name) plus the ThemeDetailEventHandler
 * bound to it. Every inflate overload ends in the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and returns the concrete binding for that id. bind wraps a view
 * that already exists. The handler is stored only through the abstract setThemeDetailEvent, which
 * the concrete binding backs with a dirty bit and a rebind so the back arrow's listener follows
 * the handler.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;

/**
 * Typed holder for the views of R.layout.themeclub_theme_detail_toolbar (data-binding pattern, written by hand).
 */
public abstract class ThemeclubThemeDetailToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThemeDetailLeftBack;

  @NonNull
  public final ImageView ivThemeDetailShare;

  /**
   * A RelativeLayout rather than a single view. Unlike the back arrow, it gets no click listener
   * from the binding pass.
   */
  @NonNull
  public final RelativeLayout rlThemeDetailUninstall;

  @NonNull
  public final TextView tvThemeDetailThemeName;

  /**
   * Null until setThemeDetailEvent runs. getThemeDetailEvent returns whatever was set last, null
   * included.
   */
  @Bindable
  protected ThemeDetailEventHandler mThemeDetailEvent;

  protected ThemeclubThemeDetailToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivThemeDetailLeftBack, ImageView ivThemeDetailShare, RelativeLayout rlThemeDetailUninstall, TextView tvThemeDetailThemeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThemeDetailLeftBack = ivThemeDetailLeftBack;
    this.ivThemeDetailShare = ivThemeDetailShare;
    this.rlThemeDetailUninstall = rlThemeDetailUninstall;
    this.tvThemeDetailThemeName = tvThemeDetailThemeName;
  }

  public abstract void setThemeDetailEvent(@Nullable ThemeDetailEventHandler themeDetailEvent);

  @Nullable
  public ThemeDetailEventHandler getThemeDetailEvent() {
    return mThemeDetailEvent;
  }

  @NonNull
  public static ThemeclubThemeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubThemeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubThemeDetailToolbarBinding>inflateInternal(inflater, R.layout.themeclub_theme_detail_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubThemeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached. The caller adds binding.getRoot() to
    // its own view tree.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeclubThemeDetailToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubThemeDetailToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThemeclubThemeDetailToolbarBinding) bind(component, view, R.layout.themeclub_theme_detail_toolbar);
  }
}
