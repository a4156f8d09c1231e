/*
 * Holds typed references to the views of the complex_fragment layout and provides the static ways
 * to inflate or bind it. Each short factory method first passes its arguments to PatchProxy and
 * returns the patch's result when that call reports it is supported. Otherwise it falls through to
 * an overload that adds DataBindingUtil's default component, which calls ViewDataBinding's
 * inflateInternal or bind with R.layout.complex_fragment and casts the result. The constructor is
 * called from the concrete subclass; it stores each view and nests six card bindings under this
 * one.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ComplexScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ComplexFragmentBinding extends ViewDataBinding {
  /**
   * Static hook read by every PatchProxy.proxy call in this class; when the returned result is not
   * supported, the method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final LinearLayout autoLnear;

  @NonNull
  public final BaseCardView autoLnearCard;

  @NonNull
  public final TextView button;

  @NonNull
  public final BaseCardView buttonCardview;

  /**
   * Each BaseNewCardBinding field is the binding of an included card layout rather than a plain
   * view, so the card's own views are reached through it.
   */
  @NonNull
  public final BaseNewCardBinding contactCard;

  @NonNull
  public final ConstraintLayout gotoZhuoyiMarket;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final BaseNewCardBinding localAppCard;

  @NonNull
  public final BaseNewCardBinding localFileCard;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ComplexScrollView rootview;

  @NonNull
  public final BaseCardView searchappview;

  @NonNull
  public final BaseNewCardBinding settingsCard;

  @NonNull
  public final BaseNewCardBinding smsCard;

  @NonNull
  public final BaseNewCardBinding themeCard;

  @NonNull
  public final NestedScrollView webScrollview;

  @NonNull
  public final WebView webview;

  @NonNull
  public final BaseCardView webviewCard;

  /**
   * The subclass passes entries of its mapped bindings array by position, so each argument must
   * match its parameter's type or the cast there fails; _localFieldCount is the number of observed
   * local fields the base class tracks.
   */
  public ComplexFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoLnear, BaseCardView autoLnearCard, TextView button,
      BaseCardView buttonCardview, BaseNewCardBinding contactCard,
      ConstraintLayout gotoZhuoyiMarket, ImageView imageView3, BaseNewCardBinding localAppCard,
      BaseNewCardBinding localFileCard, RecyclerView recycleview, ImageView rightArrow,
      ComplexScrollView rootview, BaseCardView searchappview, BaseNewCardBinding settingsCard,
      BaseNewCardBinding smsCard, BaseNewCardBinding themeCard, NestedScrollView webScrollview,
      WebView webview, BaseCardView webviewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLnear = autoLnear;
    this.autoLnearCard = autoLnearCard;
    this.button = button;
    this.buttonCardview = buttonCardview;
    this.contactCard = contactCard;
    // setContainedBinding makes this binding the container of the included card binding; the same
    // call follows each of the six BaseNewCardBinding assignments.
    setContainedBinding(this.contactCard);
    this.gotoZhuoyiMarket = gotoZhuoyiMarket;
    this.imageView3 = imageView3;
    this.localAppCard = localAppCard;
    setContainedBinding(this.localAppCard);
    this.localFileCard = localFileCard;
    setContainedBinding(this.localFileCard);
    this.recycleview = recycleview;
    this.rightArrow = rightArrow;
    this.rootview = rootview;
    this.searchappview = searchappview;
    this.settingsCard = settingsCard;
    setContainedBinding(this.settingsCard);
    this.smsCard = smsCard;
    setContainedBinding(this.smsCard);
    this.themeCard = themeCard;
    setContainedBinding(this.themeCard);
    this.webScrollview = webScrollview;
    this.webview = webview;
    this.webviewCard = webviewCard;
  }

  /**
   * Binds an already inflated view using DataBindingUtil's default component, unless a patch
   * handled the call through PatchProxy.
   */
  public static ComplexFragmentBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        view}, null, changeQuickRedirect, true, 8401, new Class[]{View.class}, ComplexFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (ComplexFragmentBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ComplexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte of 1 or 0 so it fits the Object array, while the Class array
    // still lists boolean.class for the signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{
        inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8399, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ComplexFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (ComplexFragmentBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComplexFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library returns the binding for a view of complex_fragment; the
    // cast assumes the view came from that layout.
    return (ComplexFragmentBinding)bind(component, view, R.layout.complex_fragment);
  }

  @Deprecated
  @NonNull
  public static ComplexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's rules: with attachToRoot false the new view is not added to root,
    // which then only supplies layout parameters.
    return (ComplexFragmentBinding)inflateInternal(inflater, R.layout.complex_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ComplexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 8400, new Class[]{LayoutInflater.class}, ComplexFragmentBinding.class);
    if (proxyResult.isSupported) {
      return (ComplexFragmentBinding) proxyResult.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComplexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the returned binding's root view has no parent until the
    // caller adds it.
    return (ComplexFragmentBinding)inflateInternal(inflater, R.layout.complex_fragment, null, false, component);
  }
}
