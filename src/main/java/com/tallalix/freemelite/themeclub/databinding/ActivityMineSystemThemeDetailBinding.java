/*
 * Abstract binding for the system theme detail screen. It exposes a RecyclerView, a TextView, and
 * an included toolbar layout that comes with its own ThemeclubThemeDetailToolbarBinding.
 * ActivityMineSystemThemeDetailBindingImpl supplies the views. inflate and bind go through the
 * data-binding runtime with R.layout.activity_mine_system_theme_detail, and the root tag must be
 * "layout/activity_mine_system_theme_detail_0".
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed holder for the views of R.layout.activity_mine_system_theme_detail (data-binding pattern, written by hand).
 */
public abstract class ActivityMineSystemThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSystemThemePreview;

  @NonNull
  public final ThemeclubThemeDetailToolbarBinding systemThemeDetailTopToolbar;

  @NonNull
  public final TextView sysytemThemeDetailAply;

  protected ActivityMineSystemThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSystemThemePreview, ThemeclubThemeDetailToolbarBinding systemThemeDetailTopToolbar, TextView sysytemThemeDetailAply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSystemThemePreview = rvSystemThemePreview;
    this.systemThemeDetailTopToolbar = systemThemeDetailTopToolbar;
    // setContainedBinding makes this binding the parent of the toolbar binding. It reads the
    // field, so it has to come after the assignment above.
    setContainedBinding(this.systemThemeDetailTopToolbar);
    this.sysytemThemeDetailAply = sysytemThemeDetailAply;
  }

  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null and attachToRoot false the tree comes back detached, as the single-argument
    // inflate below relies on.
    return ViewDataBinding.<ActivityMineSystemThemeDetailBinding>inflateInternal(inflater, R.layout.activity_mine_system_theme_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSystemThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated views are not attached to any parent; the caller adds the root where it is
    // needed.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMineSystemThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineSystemThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns an
    // ActivityMineSystemThemeDetailBindingImpl for this layout id and throws when the tag does not
    // match.
    return (ActivityMineSystemThemeDetailBinding) bind(component, view, R.layout.activity_mine_system_theme_detail);
  }
}
