/*
 * Abstract binding for the autocomplete list layout. It holds a single RecyclerView reference plus
 * static factories that either inflate R.layout.autocomplete_view or bind an existing view, all
 * routed into ViewDataBinding.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.autocomplete_view.
 */
public abstract class AutocompleteViewBinding extends ViewDataBinding {
  /**
   * The list view, named after the id R.id.recycleview.
   */
  @NonNull
  public final RecyclerView recycleview;

  protected AutocompleteViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
  }

  @NonNull
  public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. false returns it detached, with root only supplying
    // layout params.
    return ViewDataBinding.<AutocompleteViewBinding>inflateInternal(inflater, R.layout.autocomplete_view, root, attachToRoot, component);
  }

  @NonNull
  public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must add the returned root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AutocompleteViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutocompleteViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from R.layout.autocomplete_view.
    return (AutocompleteViewBinding) bind(component, view, R.layout.autocomplete_view);
  }
}
