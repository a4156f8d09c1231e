/*
 * Holds typed references to the two parts of the activity_more_mine_source layout: a RecyclerView
 * and the binding of the included subject toolbar. It also offers static ways to get one. Every
 * inflate overload ends in the four-argument form, which inflates the layout and returns the
 * concrete binding picked for its layout id. bind instead wraps a view that is already inflated.
 * The constructor needs the toolbar binding ready, because it links it as a contained binding at
 * once.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tallalix.freemelite.themeclub.R;

/**
 * Typed holder for the views of R.layout.activity_more_mine_source (data-binding pattern, written by hand).
 */
public abstract class ActivityMoreMineSourceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView moreMineThemeRecyclerview;

  @NonNull
  public final ThemeclubSubjectToolbarBinding moreMineThemeTopToolbar;

  protected ActivityMoreMineSourceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView moreMineThemeRecyclerview, ThemeclubSubjectToolbarBinding moreMineThemeTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMineThemeRecyclerview = moreMineThemeRecyclerview;
    this.moreMineThemeTopToolbar = moreMineThemeTopToolbar;
    // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
    // binding and the toolbar's bindings run inside this binding's pass.
    setContainedBinding(this.moreMineThemeTopToolbar);
  }

  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreMineSourceBinding>inflateInternal(inflater, R.layout.activity_more_mine_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreMineSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false means the root's layout params are not resolved against
    // a parent, and the view comes back unattached. The caller adds binding.getRoot() itself, for
    // example with setContentView.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMoreMineSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreMineSourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreMineSourceBinding) bind(component, view, R.layout.activity_more_mine_source);
  }
}
