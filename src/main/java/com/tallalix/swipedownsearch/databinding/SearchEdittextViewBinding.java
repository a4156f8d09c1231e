/*
 * Gives typed access to the search bar layout: the AnimHintEditText and three image views.
 * Instances come from static inflate overloads, which build R.layout.search_edittext_view, or from
 * static bind overloads, which wrap a view already inflated from it. Each overload ends in one
 * library call with that layout id, and with the default component unless one is given.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.AnimHintEditText;

/**
 * Typed holder for the views of R.layout.search_edittext_view.
 */
public abstract class SearchEdittextViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scan;

  @NonNull
  public final AnimHintEditText searchEdit;

  @NonNull
  public final ImageView searchEditIv;

  @NonNull
  public final ImageView setting;

  /**
   * The parameters follow field name order, not position in the layout, so the subclass has to map
   * its slots to them.
   */
  protected SearchEdittextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView scan, AnimHintEditText searchEdit, ImageView searchEditIv, ImageView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scan = scan;
    this.searchEdit = searchEdit;
    this.searchEditIv = searchEditIv;
    this.setting = setting;
  }

  @NonNull
  public static SearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchEdittextViewBinding>inflateInternal(inflater, R.layout.search_edittext_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller is responsible for placing the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchEdittextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchEdittextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed through to the library's bind as it is.
    return (SearchEdittextViewBinding) bind(component, view, R.layout.search_edittext_view);
  }
}
