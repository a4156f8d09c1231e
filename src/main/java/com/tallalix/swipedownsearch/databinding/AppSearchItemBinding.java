/*
 * Declares the five view fields of the app_search_item layout and the static factories that
 * inflate that layout or bind an existing view to it. The non-deprecated factories try PatchProxy
 * first and, when it does not report support, supply DataBindingUtil.getDefaultComponent() to a
 * deprecated overload, which calls ViewDataBinding with R.layout.app_search_item.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class AppSearchItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FrameLayout action;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView intro;
    @NonNull
    public final TextView title;

    /**
     * i is the observed-field count for ViewDataBinding; the five views are kept as final,
     * non-null fields for the binding's lifetime.
     */
    public AppSearchItemBinding(Object obj, View view, int i, FrameLayout frameLayout, View view2, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.action = frameLayout;
        this.emptyView = view2;
        this.icon = imageView;
        this.intro = textView;
        this.title = textView2;
    }

    public static AppSearchItemBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8377, new Class[]{View.class}, AppSearchItemBinding.class);
        if (proxy.isSupported) {
            return (AppSearchItemBinding) proxy.result;
        }
        // Wraps a view already inflated from app_search_item without inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppSearchItemBinding bind(@NonNull View view, @Nullable Object obj) {
        return (AppSearchItemBinding) ViewDataBinding.bind(obj, view, R.layout.app_search_item);
    }

    @NonNull
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 8376, new Class[]{LayoutInflater.class}, AppSearchItemBinding.class);
        if (proxy.isSupported) {
            return (AppSearchItemBinding) proxy.result;
        }
        // No parent and no attach: the returned root must be added to a container by the caller.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AppSearchItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_search_item, null, false, obj);
    }

    @NonNull
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // A supported PatchProxy result replaces the whole inflate; the attach flag is boxed as a
        // Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8375, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AppSearchItemBinding.class);
        if (proxy.isSupported) {
            return (AppSearchItemBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppSearchItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is false, viewGroup only supplies layout parameters and the caller attaches the
        // root later.
        return (AppSearchItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_search_item, viewGroup, z, obj);
    }
}
