/*
 * Abstract binding for a bottom view with two text views, cancel and ok. It offers inflate and
 * bind factories for R.layout.deleteallhistory_bottomview.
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
 * Typed holder for the views of R.layout.deleteallhistory_bottomview.
 */
public abstract class DeleteallhistoryBottomviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  /**
   * Views come in field order, cancel then ok. Both are plain TextViews, so nothing is registered
   * as a contained binding.
   */
  protected DeleteallhistoryBottomviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView ok) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ok = ok;
  }

  @NonNull
  public static DeleteallhistoryBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeleteallhistoryBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root. false returns it detached, with root used only for
    // layout params.
    return ViewDataBinding.<DeleteallhistoryBottomviewBinding>inflateInternal(inflater, R.layout.deleteallhistory_bottomview, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteallhistoryBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller adds the view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteallhistoryBottomviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteallhistoryBottomviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from R.layout.deleteallhistory_bottomview.
    return (DeleteallhistoryBottomviewBinding) bind(component, view, R.layout.deleteallhistory_bottomview);
  }
}
