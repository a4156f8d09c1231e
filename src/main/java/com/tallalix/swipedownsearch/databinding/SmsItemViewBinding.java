/*
 * Gives typed access to the user, date and text views of an SMS item layout. Static inflate
 * overloads build R.layout.sms_item_view, and static bind overloads wrap a view already inflated
 * from it. Each reaches the library with that layout id, and with the default component when none
 * is passed.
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
 * Typed holder for the views of R.layout.sms_item_view.
 */
public abstract class SmsItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView user;

  /**
   * Takes the date, text and user views in that order; the subclass must hand over its slots to
   * match.
   */
  protected SmsItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView text, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.text = text;
    this.user = user;
  }

  @NonNull
  public static SmsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmsItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmsItemViewBinding>inflateInternal(inflater, R.layout.sms_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static SmsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, as no parent is given.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SmsItemViewBinding bind(@NonNull View view) {
    // The same as the deprecated bind called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmsItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmsItemViewBinding) bind(component, view, R.layout.sms_item_view);
  }
}
