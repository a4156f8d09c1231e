/*
 * Holds typed references to the five views of the contact_item_view layout and provides static
 * inflate and bind entry points. The overloads without a component first offer the call to
 * PatchProxy and return a patch's result when it is supported. Otherwise they add
 * DataBindingUtil's default component and reach ViewDataBinding's bind or inflateInternal with
 * R.layout.contact_item_view. The concrete subclass maps the views and calls the constructor.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ContactItemViewBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView user;

  /**
   * Stores the views in parameter order: icon, phone, sms, text, user. phone and sms share a type,
   * as do text and user, so a swapped argument would not be caught by the compiler.
   */
  public ContactItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView phone, ImageView sms, TextView text, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.phone = phone;
    this.sms = sms;
    this.text = text;
    this.user = user;
  }

  public static ContactItemViewBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        view}, null, changeQuickRedirect, true, 8409, new Class[]{View.class}, ContactItemViewBinding.class);
    if (proxyResult.isSupported) {
      return (ContactItemViewBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is boxed as a Byte of 1 or 0 to fit PatchProxy's Object array, while
    // boolean.class stays in the Class array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8407, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ContactItemViewBinding.class);
    if (proxyResult.isSupported) {
      return (ContactItemViewBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from contact_item_view, cast to this type.
    return (ContactItemViewBinding)bind(component, view, R.layout.contact_item_view);
  }

  @Deprecated
  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContactItemViewBinding)inflateInternal(inflater, R.layout.contact_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8408, new Class[]{LayoutInflater.class}, ContactItemViewBinding.class);
    if (proxyResult.isSupported) {
      return (ContactItemViewBinding) proxyResult.result;
    }
    // Equivalent to a null root with attachToRoot false, so the item view comes back without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContactItemViewBinding)inflateInternal(inflater, R.layout.contact_item_view, null, false, component);
  }
}
