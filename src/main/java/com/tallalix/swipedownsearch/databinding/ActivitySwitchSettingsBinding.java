/*
 * Abstract binding for the switch settings screen. It holds final references to a back button and
 * seven included settings-row bindings, plus static inflate and bind factories that forward to
 * ViewDataBinding with R.layout.activity_switch_settings. Every path passes through the
 * four-argument inflate or the two-argument bind, which fill in the layout id.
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
import com.tallalix.swipedownsearch.databinding.SearchSettingsViewBinding;

/**
 * Typed holder for the views of R.layout.activity_switch_settings.
 */
public abstract class ActivitySwitchSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SearchSettingsViewBinding all;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final SearchSettingsViewBinding contact;

  @NonNull
  public final SearchSettingsViewBinding fileManager;

  @NonNull
  public final SearchSettingsViewBinding localApp;

  @NonNull
  public final SearchSettingsViewBinding localSetting;

  @NonNull
  public final SearchSettingsViewBinding sms;

  @NonNull
  public final SearchSettingsViewBinding theme;

  /**
   * Views arrive in alphabetical field order. Each included row (all, contact, fileManager,
   * localApp, localSetting, sms, theme) is handed to setContainedBinding, making it a child whose
   * rebinds run under this binding. back is a plain view and is not registered.
   */
  protected ActivitySwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchSettingsViewBinding all, LinearLayout back, SearchSettingsViewBinding contact, SearchSettingsViewBinding fileManager, SearchSettingsViewBinding localApp, SearchSettingsViewBinding localSetting, SearchSettingsViewBinding sms, SearchSettingsViewBinding theme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    setContainedBinding(this.all);
    this.back = back;
    this.contact = contact;
    setContainedBinding(this.contact);
    this.fileManager = fileManager;
    setContainedBinding(this.fileManager);
    this.localApp = localApp;
    setContainedBinding(this.localApp);
    this.localSetting = localSetting;
    setContainedBinding(this.localSetting);
    this.sms = sms;
    setContainedBinding(this.sms);
    this.theme = theme;
    setContainedBinding(this.theme);
  }

  @NonNull
  public static ActivitySwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ActivitySwitchSettingsBinding>inflateInternal(inflater, R.layout.activity_switch_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySwitchSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to belong to R.layout.activity_switch_settings.
    return (ActivitySwitchSettingsBinding) bind(component, view, R.layout.activity_switch_settings);
  }
}
