/*
 * Exposes the button, buttonText, icon and text views and the layout root of
 * R.layout.likeapp_item_view as typed fields. The root field is typed NativeSelfRenderAdContainer,
 * so the top-level view of the layout has to be that class. All inflate overloads pass through
 * inflateInternal with the layout id, and the bind overloads attach to a view already inflated
 * from that layout.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvezo.polyunion.view.NativeSelfRenderAdContainer;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.likeapp_item_view.
 */
public abstract class LikeappItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the top-level view itself rather than a child; the subclass fills it from slot 0.
   */
  @NonNull
  public final NativeSelfRenderAdContainer root;

  @NonNull
  public final TextView text;

  /**
   * The parameter named root becomes the typed container field, while _root is the View handed to
   * ViewDataBinding; the subclass supplies the same view for both.
   */
  protected LikeappItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout button, TextView buttonText, ImageView icon, NativeSelfRenderAdContainer root, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonText = buttonText;
    this.icon = icon;
    this.root = root;
    this.text = text;
  }

  @NonNull
  public static LikeappItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikeappItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LikeappItemViewBinding>inflateInternal(inflater, R.layout.likeapp_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LikeappItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LikeappItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeappItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LikeappItemViewBinding) bind(component, view, R.layout.likeapp_item_view);
  }
}
