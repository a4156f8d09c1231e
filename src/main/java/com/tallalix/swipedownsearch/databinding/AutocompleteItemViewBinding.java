/*
 * Declares the three view fields of the autocomplete_item_view layout and the static factories
 * that create a binding for it by inflation or by wrapping an existing view. Non-deprecated
 * factories consult PatchProxy first, then pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that call ViewDataBinding with R.layout.autocomplete_item_view.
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

public abstract class AutocompleteItemViewBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView search;
    @NonNull
    public final TextView text;

    /**
     * i is passed to ViewDataBinding as the number of observed fields; the views are stored as
     * final fields, in the order back, search, text.
     */
    public AutocompleteItemViewBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.back = imageView;
        this.search = imageView2;
        this.text = textView;
    }

    public static AutocompleteItemViewBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 8381, new Class[]{View.class}, AutocompleteItemViewBinding.class);
        if (proxy.isSupported) {
            return (AutocompleteItemViewBinding) proxy.result;
        }
        // Falls back to the default component; when PatchProxy reports support, its result is
        // returned instead and no binding happens here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutocompleteItemViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the library returns a binding made for autocomplete_item_view for this
        // view.
        return (AutocompleteItemViewBinding) ViewDataBinding.bind(obj, view, R.layout.autocomplete_item_view);
    }

    @NonNull
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 8380, new Class[]{LayoutInflater.class}, AutocompleteItemViewBinding.class);
        if (proxy.isSupported) {
            return (AutocompleteItemViewBinding) proxy.result;
        }
        // Inflates detached with no parent; the caller must add the root to a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (AutocompleteItemViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.autocomplete_item_view, null, false, obj);
    }

    @NonNull
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Boxes the attach flag as a Byte of 1 or 0 for the argument array, while the type array
        // still names boolean.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 8379, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, AutocompleteItemViewBinding.class);
        if (proxy.isSupported) {
            return (AutocompleteItemViewBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutocompleteItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the row is attached to viewGroup at once; with false, viewGroup only
        // supplies layout parameters.
        return (AutocompleteItemViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.autocomplete_item_view, viewGroup, z, obj);
    }
}
