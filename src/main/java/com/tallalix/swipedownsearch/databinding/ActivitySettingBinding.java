/*
 * Abstract binding for the settings screen. It holds final references to the layout's views,
 * including three included settings-row bindings, and offers static inflate and bind factories
 * that all route into ViewDataBinding with R.layout.activity_setting. A subclass supplies the
 * views in the constructor's parameter order.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;

/**
 * Typed holder for the views of R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout button;

  /**
   * history, hotword and recentApp are bindings of included settings rows, not plain views.
   */
  @NonNull
  public final SearchSettingsViewBinding history;

  @NonNull
  public final SearchSettingsViewBinding hotword;

  @NonNull
  public final SearchSettingsViewBinding recentApp;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters come in alphabetical field order, not layout order. Each included binding goes to
   * setContainedBinding, which makes it a child of this binding so that its rebinds follow this
   * one.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout back, LinearLayout button, SearchSettingsViewBinding history, SearchSettingsViewBinding hotword, SearchSettingsViewBinding recentApp, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.button = button;
    this.history = history;
    setContainedBinding(this.history);
    this.hotword = hotword;
    setContainedBinding(this.hotword);
    this.recentApp = recentApp;
    setContainedBinding(this.recentApp);
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. With attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false, so the view is returned unattached and gets no layout
    // params from a parent; the caller must add it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Binds an already inflated view. The cast assumes the view came from
    // R.layout.activity_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding) bind(component, view, R.layout.activity_setting);
  }
}
