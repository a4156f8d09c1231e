/*
 * Gives typed access to the search screen's background image, bar view, container and
 * SearchEditText, and builds instances through the data binding library. Each inflate overload
 * ends in the four-argument one, which inflates R.layout.swipe_search_new_layout. Each bind
 * overload ends in the two-argument one. The shorter forms supply the library's default component.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.SearchEditText;

/**
 * Typed holder for the views of R.layout.swipe_search_new_layout.
 */
public abstract class SwipeSearchNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  /**
   * Declared only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View bottomBarView;

  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final SearchEditText searchEdit;

  protected SwipeSearchNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, View bottomBarView, LinearLayout rootview, SearchEditText searchEdit) {
    // The superclass keeps the root view and field count; the four views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomBarView = bottomBarView;
    this.rootview = rootview;
    this.searchEdit = searchEdit;
  }

  @NonNull
  public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeSearchNewLayoutBinding>inflateInternal(inflater, R.layout.swipe_search_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeSearchNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeSearchNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeSearchNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding, then casts the result to
    // this type.
    return (SwipeSearchNewLayoutBinding) bind(component, view, R.layout.swipe_search_new_layout);
  }
}
