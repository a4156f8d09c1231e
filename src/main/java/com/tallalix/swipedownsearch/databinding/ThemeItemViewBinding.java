/*
 * Gives typed access to the five views of a theme list item: its frame, image, name, size and
 * action texts. All inflate overloads end in the four-argument one, which inflates
 * R.layout.theme_item_view. Both bind overloads end in the two-argument one. Overloads without a
 * component pass the library's default component.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.theme_item_view.
 */
public abstract class ThemeItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  protected ThemeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView action, FrameLayout cardView, ImageView image, TextView name, TextView size) {
    // The superclass keeps the root and field count; the five views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.cardView = cardView;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @NonNull
  public static ThemeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThemeItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThemeItemViewBinding>inflateInternal(inflater, R.layout.theme_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ThemeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller adds the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ThemeItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThemeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding, then casts the result to
    // this type.
    return (ThemeItemViewBinding) bind(component, view, R.layout.theme_item_view);
  }
}
