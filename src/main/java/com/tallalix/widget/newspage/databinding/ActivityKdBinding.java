/*
 * Declares the binding type for activity_kd, with its three views held in final fields that are
 * set once in the constructor. Every inflate overload ends in inflateInternal with
 * R.layout.activity_kd, and every bind overload ends in ViewDataBinding.bind. Both paths reach
 * DataBinderMapperImpl.getDataBinder, which creates ActivityKdBindingImpl. Overloads that take no
 * component use DataBindingUtil's default component.
 */
package com.tallalix.widget.newspage.databinding;

import com.tallalix.widget.newspage.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Binding for activity_kd: the two-tab block (ks_dy) and the single Kuaishou and Douyin
 * containers (only_ks, only_dy).
 */
public abstract class ActivityKdBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout ksDy;
    @NonNull
    public final FrameLayout onlyDy;
    @NonNull
    public final FrameLayout onlyKs;

    /**
     * localFieldCount is the number of observed fields; ActivityKdBindingImpl passes 0 because the
     * layout observes none.
     */
    public ActivityKdBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout ksDy, FrameLayout onlyDy, FrameLayout onlyKs) {
        super(bindingComponent, view, localFieldCount);
        this.ksDy = ksDy;
        this.onlyDy = onlyDy;
        this.onlyKs = onlyKs;
    }

    @NonNull
    public static ActivityKdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityKdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityKdBinding) inflateInternal(inflater, R.layout.activity_kd, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityKdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the layout is inflated on its own and returned
        // unattached.
        return (ActivityKdBinding) inflateInternal(inflater, R.layout.activity_kd, (ViewGroup) null, false, component);
    }

    public static ActivityKdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKdBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws when the view does not carry this layout's tag, through the checks in
        // DataBinderMapperImpl.getDataBinder.
        return (ActivityKdBinding) ViewDataBinding.bind(component, view, R.layout.activity_kd);
    }
}
