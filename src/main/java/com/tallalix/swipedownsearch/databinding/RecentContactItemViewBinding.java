/*
 * Gives typed access to the icon and text views of the recent contact item layout. Static inflate
 * overloads build the views from R.layout.recent_contact_item_view, and static bind overloads wrap
 * a view already inflated from it. Both paths reach the library with the default component when
 * none is supplied.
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
 * Typed holder for the views of R.layout.recent_contact_item_view.
 */
public abstract class RecentContactItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The views arrive already found by the subclass; this constructor only stores them after the
   * superclass setup.
   */
  protected RecentContactItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static RecentContactItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentContactItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentContactItemViewBinding>inflateInternal(inflater, R.layout.recent_contact_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static RecentContactItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RecentContactItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentContactItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecentContactItemViewBinding) bind(component, view, R.layout.recent_contact_item_view);
  }
}
