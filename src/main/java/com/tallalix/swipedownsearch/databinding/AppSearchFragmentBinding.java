/*
 * Declares the view fields of the app_search_fragment layout and the static entry points that
 * create a binding for it, either by inflating the layout or by wrapping a view already inflated.
 * Each non-deprecated factory first offers the call to PatchProxy and returns its result when
 * supported. Otherwise it fills in DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload that calls ViewDataBinding with R.layout.app_search_fragment.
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
import com.tallalix.swipedownsearch.newview.BaseCardView;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchRecycleView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class AppSearchFragmentBinding extends ViewDataBinding {

    /**
     * Read by the three non-deprecated factories below when they call PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final FrameLayout bottomView;
    @NonNull
    public final TextView button;
    @NonNull
    public final BaseCardView buttonCardview;

    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final AppSearchRecycleView recycleview;
    @NonNull
    public final BaseCardView topview;

    /**
     * i is the number of observed local fields handed to ViewDataBinding; the views arrive already
     * located by the subclass and are stored as final fields.
     */
    public AppSearchFragmentBinding(Object obj, View view, int i, FrameLayout frameLayout, TextView textView, BaseCardView baseCardView, ImageView imageView, AppSearchRecycleView appSearchRecycleView, BaseCardView baseCardView2) {
        super(obj, view, i);
        this.bottomView = frameLayout;
        this.button = textView;
        this.buttonCardview = baseCardView;

        this.imageView3 = imageView;
        this.recycleview = appSearchRecycleView;
        this.topview = baseCardView2;
    }

    public static AppSearchFragmentBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8373, new Class[]{View.class}, AppSearchFragmentBinding.class);
        if (proxy.isSupported) {
            return (AppSearchFragmentBinding) proxy.result;
        }
        // Binds a view already inflated from app_search_fragment, using the default binding
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppSearchFragmentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (AppSearchFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.app_search_fragment);
    }

    @NonNull
    public static AppSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 8372, new Class[]{LayoutInflater.class}, AppSearchFragmentBinding.class);
        if (proxy.isSupported) {
            return (AppSearchFragmentBinding) proxy.result;
        }
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a container itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AppSearchFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_search_fragment, null, false, obj);
    }

    @NonNull
    public static AppSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels in the argument array as a Byte of 1 or 0, while the type array
        // still lists boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8371, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AppSearchFragmentBinding.class);
        if (proxy.isSupported) {
            return (AppSearchFragmentBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppSearchFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the inflated view is attached to viewGroup at once; when false, viewGroup
        // only supplies layout parameters.
        return (AppSearchFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.app_search_fragment, viewGroup, z, obj);
    }
}
