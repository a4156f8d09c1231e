/*
 * Holds typed references to the icon and the label of one themeclub_bottom_tab_item view and
 * offers static ways to create the binding. Each inflate overload ends in the four-argument form,
 * which inflates through ViewDataBinding.inflateInternal and returns the concrete binding for that
 * layout id. bind wraps an item view that already exists. The binding has no variables, so the
 * caller sets the icon and the name through the two fields directly.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed holder for the views of R.layout.themeclub_bottom_tab_item (data-binding pattern, written by hand).
 */
public abstract class ThemeclubBottomTabItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMainTabIcon;

  @NonNull
  public final TextView tvMainTabName;

  protected ThemeclubBottomTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMainTabIcon, TextView tvMainTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainTabIcon = ivMainTabIcon;
    this.tvMainTabName = tvMainTabName;
  }

  @NonNull
  public static ThemeclubBottomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the item is added to root at once. With false, root only supplies
    // layout params and the caller adds binding.getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeclubBottomTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeclubBottomTabItemBinding>inflateInternal(inflater, R.layout.themeclub_bottom_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeclubBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeclubBottomTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeclubBottomTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThemeclubBottomTabItemBinding) bind(component, view, R.layout.themeclub_bottom_tab_item);
  }
}
