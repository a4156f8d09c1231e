/*
 * Holds the search screen's two content pages as nested bindings, next to the ContentView that is
 * the layout root. The constructor stores contentFirst and contentSecond and registers each one as
 * contained, so the library treats them as children of this binding. The static inflate and bind
 * overloads all end in calls that name R.layout.swipe_search_content, and the shorter forms supply
 * the library's default component.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewFirstBinding;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBinding;
import com.tallalix.swipedownsearch.newview.ContentView;

/**
 * Typed holder for the views of R.layout.swipe_search_content.
 */
public abstract class SwipeSearchContentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeNewSearchContentViewFirstBinding contentFirst;

  @NonNull
  public final SwipeNewSearchContentViewSecondBinding contentSecond;

  @NonNull
  public final ContentView contentView;

  protected SwipeSearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeNewSearchContentViewFirstBinding contentFirst, SwipeNewSearchContentViewSecondBinding contentSecond, ContentView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFirst = contentFirst;
    // Registering the child right after storing it makes this binding its container, so rebind
    // requests from the child are routed through this binding.
    setContainedBinding(this.contentFirst);
    this.contentSecond = contentSecond;
    setContainedBinding(this.contentSecond);
    // contentView is not registered because it is a plain view, not a binding.
    this.contentView = contentView;
  }

  @NonNull
  public static SwipeSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeSearchContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SwipeSearchContentBinding>inflateInternal(inflater, R.layout.swipe_search_content, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeSearchContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SwipeSearchContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeSearchContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding for the view, then casts
    // the result.
    return (SwipeSearchContentBinding) bind(component, view, R.layout.swipe_search_content);
  }
}
