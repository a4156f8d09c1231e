/*
 * Holds the empty-content label and four included card bindings of R.layout.local_search_fragment.
 * Each included card is a BaseNewCardBinding registered as contained in this binding, so a rebind
 * that a card requests is routed through this binding. Instances come from the inflate overloads,
 * which reach inflateInternal with the layout id, or from bind on an already inflated view.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;

/**
 * Typed holder for the views of R.layout.local_search_fragment: the empty view and four included
 * result cards.
 */
public abstract class LocalSearchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentEmpty;

  @NonNull
  public final BaseNewCardBinding localAppCard;

  @NonNull
  public final BaseNewCardBinding localFileCard;

  @NonNull
  public final BaseNewCardBinding settingsCard;

  @NonNull
  public final BaseNewCardBinding themeCard;

  /**
   * Each field is assigned before it is registered, since setContainedBinding receives the field
   * value. The four cards share one type, so the argument order alone decides which card is which.
   */
  protected LocalSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentEmpty, BaseNewCardBinding localAppCard, BaseNewCardBinding localFileCard, BaseNewCardBinding settingsCard, BaseNewCardBinding themeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmpty = contentEmpty;
    this.localAppCard = localAppCard;
    setContainedBinding(this.localAppCard);
    this.localFileCard = localFileCard;
    setContainedBinding(this.localFileCard);
    this.settingsCard = settingsCard;
    setContainedBinding(this.settingsCard);
    this.themeCard = themeCard;
    setContainedBinding(this.themeCard);
  }

  @NonNull
  public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocalSearchFragmentBinding>inflateInternal(inflater, R.layout.local_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LocalSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LocalSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from local_search_fragment, as bind looks up that layout id.
    return (LocalSearchFragmentBinding) bind(component, view, R.layout.local_search_fragment);
  }
}
