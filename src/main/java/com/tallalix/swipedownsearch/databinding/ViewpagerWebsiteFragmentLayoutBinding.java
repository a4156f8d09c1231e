/*
 * Gives typed access to the web result page's AutoCompleteView, FrameLayout, WebView and
 * BaseCardView, and builds instances through the data binding library. Every inflate overload ends
 * in the four-argument one, which inflates R.layout.viewpager_website_fragment_layout. Both bind
 * overloads end in the two-argument one, with the library's default component filled in by the
 * shorter forms.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AutoCompleteView;

/**
 * Typed holder for the views of R.layout.viewpager_website_fragment_layout.
 */
public abstract class ViewpagerWebsiteFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteView autoView;

  /**
   * This field is the FrameLayout from the layout; the binding's own root view comes from
   * getRoot().
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webview;

  @NonNull
  public final BaseCardView webviewCard;

  protected ViewpagerWebsiteFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteView autoView, FrameLayout root, WebView webview, BaseCardView webviewCard) {
    // The superclass keeps the root and field count; the four views are stored after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoView = autoView;
    this.root = root;
    this.webview = webview;
    this.webviewCard = webviewCard;
  }

  @NonNull
  public static ViewpagerWebsiteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent to inflate into, not the field of the same name.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewpagerWebsiteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewpagerWebsiteFragmentLayoutBinding>inflateInternal(inflater, R.layout.viewpager_website_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewpagerWebsiteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewpagerWebsiteFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewpagerWebsiteFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the library builds the matching binding, then casts the result.
    return (ViewpagerWebsiteFragmentLayoutBinding) bind(component, view, R.layout.viewpager_website_fragment_layout);
  }
}
