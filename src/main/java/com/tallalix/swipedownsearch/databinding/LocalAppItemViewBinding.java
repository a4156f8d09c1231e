/*
 * Gives typed access to the icon, location and text views of R.layout.local_app_item_view. All
 * inflate overloads end in inflateInternal with that layout id. The shorter ones supply
 * DataBindingUtil.getDefaultComponent(), and the one-argument form also passes no parent. The bind
 * overloads attach to an already inflated view with the same id.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.local_app_item_view.
 */
public abstract class LocalAppItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView text;

  /**
   * Parameters run icon, location, text, while the slots of the subclass run icon, text, location,
   * so it passes slot 3 before slot 2.
   */
  protected LocalAppItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView location, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.location = location;
    this.text = text;
  }

  @NonNull
  public static LocalAppItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalAppItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalAppItemViewBinding>inflateInternal(inflater, R.layout.local_app_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LocalAppItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LocalAppItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalAppItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bind result to this type, which holds only for a view from local_app_item_view.
    return (LocalAppItemViewBinding) bind(component, view, R.layout.local_app_item_view);
  }
}
