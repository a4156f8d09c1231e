/*
 * Abstract binding for a card shell made of an included header (BaseCardTopBinding) and a content
 * LinearLayout. It offers inflate and bind factories for R.layout.base_new_card.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseCardTopBinding;

/**
 * Typed holder for the views of R.layout.base_new_card.
 */
public abstract class BaseNewCardBinding extends ViewDataBinding {
  @NonNull
  public final BaseCardTopBinding baseCardTop;

  /**
   * Holds the card body; this binding puts nothing in it.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * The header include is registered with setContainedBinding, which makes it a child whose rebind
   * requests pass through this binding.
   */
  protected BaseNewCardBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseCardTopBinding baseCardTop, LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCardTop = baseCardTop;
    setContainedBinding(this.baseCardTop);
    this.content = content;
  }

  @NonNull
  public static BaseNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseNewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; otherwise it is returned detached.
    return ViewDataBinding.<BaseNewCardBinding>inflateInternal(inflater, R.layout.base_new_card, root, attachToRoot, component);
  }

  @NonNull
  public static BaseNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the card.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseNewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseNewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from R.layout.base_new_card.
    return (BaseNewCardBinding) bind(component, view, R.layout.base_new_card);
  }
}
