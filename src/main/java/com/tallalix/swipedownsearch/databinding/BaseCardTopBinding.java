/*
 * Abstract binding for a card header with a left text and a right image. It offers inflate and
 * bind factories that target R.layout.base_card_top. BaseNewCardBinding holds one of these as its
 * baseCardTop include.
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
 * Typed holder for the views of R.layout.base_card_top.
 */
public abstract class BaseCardTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView rightImage;

  /**
   * Takes views in field order, leftText then rightImage. Neither is an included binding, so
   * nothing is registered as contained.
   */
  protected BaseCardTopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightImage = rightImage;
  }

  @NonNull
  public static BaseCardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseCardTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the header to root; false leaves it detached.
    return ViewDataBinding.<BaseCardTopBinding>inflateInternal(inflater, R.layout.base_card_top, root, attachToRoot, component);
  }

  @NonNull
  public static BaseCardTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and not attached, so the caller places the view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseCardTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseCardTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from R.layout.base_card_top.
    return (BaseCardTopBinding) bind(component, view, R.layout.base_card_top);
  }
}
