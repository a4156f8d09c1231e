/*
 * Gives typed access to the single text view of a settings item layout. Views come from static
 * inflate overloads that build R.layout.settings_item_view, or from static bind overloads that
 * wrap a view already inflated from it. Every path ends in one library call carrying that layout
 * id.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.settings_item_view.
 */
public abstract class SettingsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Keeps the text view found by the subclass, after the superclass has stored the root and the
   * field count.
   */
  protected SettingsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemViewBinding>inflateInternal(inflater, R.layout.settings_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attach and the default component.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SettingsItemViewBinding bind(@NonNull View view) {
    // The short form of the deprecated bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemViewBinding) bind(component, view, R.layout.settings_item_view);
  }
}
