/*
 * Abstract binding for the theme club's main screen that exposes its TabLayout and ViewPager as
 * final fields, which ActivityMainThemeClubBindingImpl fills. The inflate overloads inflate
 * R.layout.activity_main_theme_club through ViewDataBinding.inflateInternal, while bind wraps a
 * view that is already inflated. Both use the default DataBindingComponent unless one is passed,
 * and both reach DataBinderMapperImpl, which checks the root view's tag before building the Impl.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed holder for the views of R.layout.activity_main_theme_club (data-binding pattern, written by hand).
 */
public abstract class ActivityMainThemeClubBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mainTablayout;

  @NonNull
  public final ViewPager mainViewpapger;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl passes 0.
   */
  protected ActivityMainThemeClubBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout mainTablayout, ViewPager mainViewpapger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTablayout = mainTablayout;
    this.mainViewpapger = mainViewpapger;
  }

  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null and attachToRoot false the tree comes back detached, as the single-argument
    // inflate below relies on.
    return ViewDataBinding.<ActivityMainThemeClubBinding>inflateInternal(inflater, R.layout.activity_main_theme_club, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainThemeClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, tagged "layout/activity_main_theme_club_0"; any
   * other tag throws in DataBinderMapperImpl.
   */
  public static ActivityMainThemeClubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainThemeClubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds an ActivityMainThemeClubBindingImpl for this layout
    // id.
    return (ActivityMainThemeClubBinding) bind(component, view, R.layout.activity_main_theme_club);
  }
}
