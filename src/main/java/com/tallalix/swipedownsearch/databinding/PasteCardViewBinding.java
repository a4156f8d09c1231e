/*
 * Holds the paste card's one text view and builds instances two ways: inflate overloads create the
 * views from R.layout.paste_card_view, and bind overloads wrap views already inflated from it.
 * Every overload ends in the library's inflateInternal or bind with that layout id, using the
 * default component unless a component is passed.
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
 * Typed holder for the views of R.layout.paste_card_view.
 */
public abstract class PasteCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The superclass records the root and the local field count before the text view is kept.
   */
  protected PasteCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static PasteCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasteCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasteCardViewBinding>inflateInternal(inflater, R.layout.paste_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static PasteCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view tree itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PasteCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasteCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PasteCardViewBinding) bind(component, view, R.layout.paste_card_view);
  }
}
