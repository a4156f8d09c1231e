/*
 * Holds a typed reference to the ViewPager of the activity_theme_preview layout and offers static
 * ways to build the binding. The inflate overloads all end in the four-argument form, which
 * inflates through ViewDataBinding.inflateInternal and returns the concrete binding for that
 * layout id. The bind overloads wrap a view tree that is already inflated, such as one set with
 * setContentView. No binding variables are declared, so the binding only gives access to the view.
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
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed holder for the views of R.layout.activity_theme_preview (data-binding pattern, written by hand).
 */
public abstract class ActivityThemePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vpThemePreview;

  protected ActivityThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager vpThemePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpThemePreview = vpThemePreview;
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemePreviewBinding>inflateInternal(inflater, R.layout.activity_theme_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached. The caller puts binding.getRoot() on
    // screen itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityThemePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemePreviewBinding) bind(component, view, R.layout.activity_theme_preview);
  }
}
