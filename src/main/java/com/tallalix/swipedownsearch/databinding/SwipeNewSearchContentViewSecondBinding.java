/*
 * Gives typed access to the tab strip and pager of the second content page and builds instances
 * through the data binding library. Every inflate overload ends in the four-argument one, which
 * inflates R.layout.swipe_new_search_content_view_second. Both bind overloads end in the
 * two-argument one. The shorter forms pass the library's default component.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.swipe_new_search_content_view_second.
 */
public abstract class SwipeNewSearchContentViewSecondBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  protected SwipeNewSearchContentViewSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, TabLayout tabLayout) {
    // The superclass keeps the root view and the local field count; the two views are stored after
    // that.
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static SwipeNewSearchContentViewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeNewSearchContentViewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeNewSearchContentViewSecondBinding>inflateInternal(inflater, R.layout.swipe_new_search_content_view_second, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeNewSearchContentViewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeNewSearchContentViewSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeNewSearchContentViewSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding for the view; the result
    // is then cast to this type.
    return (SwipeNewSearchContentViewSecondBinding) bind(component, view, R.layout.swipe_new_search_content_view_second);
  }
}
