/*
 * Provides the delete image and text label of R.layout.history_item_view as typed fields.
 * Instances come from the inflate overloads, which all end in inflateInternal with that layout id,
 * or from bind on a view already inflated from it. The three-argument and one-argument forms
 * supply DataBindingUtil.getDefaultComponent() for the deprecated component parameter.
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
 * Typed holder for the views of R.layout.history_item_view.
 */
public abstract class HistoryItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView text;

  /**
   * Assigns fields in the order delete, text, which is the reverse of the slot order the subclass
   * reads them in.
   */
  protected HistoryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView delete, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.text = text;
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemViewBinding>inflateInternal(inflater, R.layout.history_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from history_item_view, since the lookup is keyed
    // on that id.
    return (HistoryItemViewBinding) bind(component, view, R.layout.history_item_view);
  }
}
