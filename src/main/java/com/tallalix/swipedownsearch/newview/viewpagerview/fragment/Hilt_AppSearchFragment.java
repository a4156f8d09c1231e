/*
 * Injects an AppSearchFragment's dependencies when it attaches, and routes its context, layout
 * inflater and ViewModel factory through a wrapper bound to this fragment. On attach, the host
 * context is wrapped once, a FragmentComponentManager is created lazily on first need, and the
 * component injects the fragment at most once. Every method first asks PatchProxy for a
 * replacement; when isSupported is true, it returns that result and skips its own body.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AppSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once from super.getContext() and then kept, so getContext can still return it after
     * the base context is gone.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in componentManagerInternal never sees a manager that
     * is only partly built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before the injector runs, so repeated or overlapping onAttach calls inject only
     * once.
     */
    private boolean injected = false;

    Hilt_AppSearchFragment() {
    }

    private void ensureContextWrapper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8873, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public GeneratedComponentManager componentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8881, new Class[0], GeneratedComponentManager.class);
        return proxy.isSupported ? (GeneratedComponentManager) proxy.result : componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8877, new Class[0], FragmentComponentManager.class);
        // Not final, so a subclass can supply a different manager; componentManagerInternal calls
        // this at most once per fragment.
        return proxy.isSupported ? (FragmentComponentManager) proxy.result : new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8876, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : componentManagerInternal().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8874, new Class[0], Context.class);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Before attach both values are null, so null is returned. Once a wrapper exists, it is
        // returned even if the base context is now null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8880, new Class[0], ViewModelProvider.Factory.class);
        // Pairs this fragment with the superclass's default factory instead of returning that
        // factory directly.
        return proxy.isSupported ? (ViewModelProvider.Factory) proxy.result : DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For this cast to succeed, the object from generatedComponent must implement
        // AppSearchFragment_GeneratedInjector.
        if (!this.injected) {
            this.injected = true;
            ((AppSearchFragment_GeneratedInjector) generatedComponent()).injectAppSearchFragment((AppSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8871, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // super.onAttach runs first, so super.getContext() is already set when
        // ensureContextWrapper builds the wrapper from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8875, new Class[]{Bundle.class}, LayoutInflater.class);
        // Wraps the superclass's inflater with this fragment and takes a new inflater from that
        // wrapper, so views inflated here get a context bound to the fragment.
        return proxy.isSupported ? (LayoutInflater) proxy.result : LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8878, new Class[0], FragmentComponentManager.class);
        if (proxy.isSupported) {
            return (FragmentComponentManager) proxy.result;
        }
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the recheck under the lock stops two threads that both saw null from creating two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8872, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // On a repeat attach, the existing wrapper must lead back to this same activity; a
        // different activity fails this check before the wrapper or the injection is touched.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // A repeat attach to the same activity keeps the old wrapper and skips injection, so it
        // changes nothing.
        inject();
    }
}
