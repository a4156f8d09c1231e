/*
 * Gives typed access to a settings row layout: a title, a content line and a SettingCustomSwitch.
 * Static inflate overloads create the views from R.layout.search_settings_view, and static bind
 * overloads wrap views already inflated from it; both fall back to the default component. The
 * switch is exposed only as a field here, so any listening for its state is done by the caller.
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
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;

/**
 * Typed holder for the views of R.layout.search_settings_view.
 */
public abstract class SearchSettingsViewBinding extends ViewDataBinding {
  @NonNull
  public final SettingCustomSwitch switchButtonLock;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes the switch, the content and the title in that order; the subclass must pass its slots to
   * match.
   */
  protected SearchSettingsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingCustomSwitch switchButtonLock, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchButtonLock = switchButtonLock;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static SearchSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSettingsViewBinding>inflateInternal(inflater, R.layout.search_settings_view, root, attachToRoot, component);
  }

  @NonNull
  public static SearchSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, since no parent is given.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSettingsViewBinding bind(@NonNull View view) {
    // Matches the two-argument deprecated form called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSettingsViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchSettingsViewBinding) bind(component, view, R.layout.search_settings_view);
  }
}
