/*
 * Typed data-binding holder for the hotapp_dissagree_bottomview layout, exposing its two card
 * buttons (cancel, ok) and two text views (title, content) as final fields. Callers get an
 * instance through inflate or bind. The non-deprecated overloads first give PatchProxy a chance to
 * supply the result, then fall through to the deprecated overloads with DataBindingUtil's default
 * component. Those overloads inflate or bind this one layout resource, and the concrete subclass
 * fills the fields from the view tree.
 */
package com.tallalix.launcher.databinding;

import com.tallalix.launcher.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class HotappDissagreeBottomviewBinding extends ViewDataBinding {
    /**
     * Redirect read by every PatchProxy.proxy call in this class; when a call reports isSupported,
     * its result is returned in place of the method body below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final CardView cancel;
    @NonNull
    public final TextView content;
    @NonNull
    public final CardView ok;
    @NonNull
    public final TextView title;

    /**
     * localFieldCount is forwarded to ViewDataBinding unchanged; the four views are stored as
     * given, so a subclass must pass them in cancel, content, ok, title order.
     */
    public HotappDissagreeBottomviewBinding(Object bindingComponent, View view, int localFieldCount, CardView cancel, TextView content, CardView ok, TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.cancel = cancel;
        this.content = content;
        this.ok = ok;
        this.title = title;
    }

    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 6553, new Class[]{LayoutInflater.class}, HotappDissagreeBottomviewBinding.class);
        if (result.isSupported) {
            return (HotappDissagreeBottomviewBinding) result.result;
        }
        // Goes through the two-argument overload, which inflates with a null root and attachToRoot
        // false, so the view gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 because the argument array holds objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 6552, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, HotappDissagreeBottomviewBinding.class);
        if (result.isSupported) {
            return (HotappDissagreeBottomviewBinding) result.result;
        }
        // Same layout resource as the other overloads; only the parent and attach flag come from
        // the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HotappDissagreeBottomviewBinding) inflateInternal(inflater, R.layout.hotapp_dissagree_bottomview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static HotappDissagreeBottomviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HotappDissagreeBottomviewBinding) inflateInternal(inflater, R.layout.hotapp_dissagree_bottomview, (ViewGroup) null, false, component);
    }

    /**
     * Binds to a view that is already inflated instead of inflating a new one;
     * ViewDataBinding.bind is given this layout resource to bind against.
     */
    public static HotappDissagreeBottomviewBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 6554, new Class[]{View.class}, HotappDissagreeBottomviewBinding.class);
        if (result.isSupported) {
            return (HotappDissagreeBottomviewBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotappDissagreeBottomviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (HotappDissagreeBottomviewBinding) ViewDataBinding.bind(component, view, R.layout.hotapp_dissagree_bottomview);
    }
}
