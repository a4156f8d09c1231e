/*
 * Holds typed references to the content FrameLayout, the icBackIcon image and the leftText label
 * of R.layout.hotword_card_view. The inflate overloads all reach the four-argument form, which
 * inflates through inflateInternal with that layout id. The bind overloads wrap an already
 * inflated view via ViewDataBinding.bind with the same id.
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
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.hotword_card_view.
 */
public abstract class HotwordCardViewBinding extends ViewDataBinding {
  /**
   * Typed as FrameLayout, so the view under R.id.content in the layout must be a FrameLayout or
   * the cast in the subclass fails.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView icBackIcon;

  @NonNull
  public final TextView leftText;

  protected HotwordCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, ImageView icBackIcon, TextView leftText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icBackIcon = icBackIcon;
    this.leftText = leftText;
  }

  @NonNull
  public static HotwordCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotwordCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HotwordCardViewBinding>inflateInternal(inflater, R.layout.hotword_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static HotwordCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned root unattached to any parent and
    // without parent layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HotwordCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotwordCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HotwordCardViewBinding) bind(component, view, R.layout.hotword_card_view);
  }
}
