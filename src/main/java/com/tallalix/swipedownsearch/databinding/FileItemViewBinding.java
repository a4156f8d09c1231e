/*
 * Gives typed access to the icon and text views of R.layout.file_item_view, either by inflating
 * that layout or by binding a view that is already inflated. Every inflate overload funnels into
 * the four-argument one, which hands the layout id to inflateInternal. Both bind overloads end in
 * ViewDataBinding.bind with the same layout id.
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
 * Typed holder for the views of R.layout.file_item_view.
 */
public abstract class FileItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  protected FileItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileItemViewBinding>inflateInternal(inflater, R.layout.file_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static FileItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FileItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.file_item_view, since the
    // lookup is keyed on that layout id.
    return (FileItemViewBinding) bind(component, view, R.layout.file_item_view);
  }
}
