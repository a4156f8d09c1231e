/*
 * Adds dependency injection to a ComplexFragment built on LocalSearchAbstract, and hands out a
 * context, layout inflater and ViewModel factory bound to this fragment. Attaching wraps the host
 * context once, builds a FragmentComponentManager lazily, and has its component inject the
 * fragment at most once. Each method first consults PatchProxy; if isSupported is true, the
 * proxied result is returned and the method's own body does not run.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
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

public abstract class Hilt_ComplexFragment extends LocalSearchAbstract implements GeneratedComponentManagerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on first need from super.getContext() and never replaced, so getContext can still
     * return it after the base context becomes null.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile, so the lock-free null check in componentManagerInternal cannot observe a manager
     * that is only partly constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector call, so a second onAttach, or both overloads firing, does not
     * inject twice.
     */
    private boolean injected = false;

    Hilt_ComplexFragment() {
    }

    private void ensureContextWrapper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public GeneratedComponentManager componentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8892, new Class[0], GeneratedComponentManager.class);
        return proxy.isSupported ? (GeneratedComponentManager) proxy.result : componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8888, new Class[0], FragmentComponentManager.class);
        // Not final, so a subclass may return its own manager; componentManagerInternal invokes
        // this no more than once per fragment.
        return proxy.isSupported ? (FragmentComponentManager) proxy.result : new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8887, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : componentManagerInternal().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8885, new Class[0], Context.class);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        // Before attach both values are null and null comes back. After a wrapper exists, that
        // wrapper is returned even if the base context has become null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8891, new Class[0], ViewModelProvider.Factory.class);
        // Hands this fragment and the superclass's default factory to DefaultViewModelFactories
        // rather than returning the default factory itself.
        return proxy.isSupported ? (ViewModelProvider.Factory) proxy.result : DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast to ComplexFragment_GeneratedInjector requires the object from
        // generatedComponent to implement that interface.
        if (!this.injected) {
            this.injected = true;
            ((ComplexFragment_GeneratedInjector) generatedComponent()).injectComplexFragment((ComplexFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8882, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass attaches first, so super.getContext() is available when
        // ensureContextWrapper wraps it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8886, new Class[]{Bundle.class}, LayoutInflater.class);
        // The superclass's inflater is wrapped with this fragment, and a fresh inflater is taken
        // from that wrapper, so views inflated here see a context bound to the fragment.
        return proxy.isSupported ? (LayoutInflater) proxy.result : LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8889, new Class[0], FragmentComponentManager.class);
        if (proxy.isSupported) {
            return (FragmentComponentManager) proxy.result;
        }
        // Double-checked locking: once the manager exists, the lock is skipped; the recheck inside
        // the lock keeps two threads that both read null from creating separate managers.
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
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8883, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // A repeat attach must reach the same activity through the existing wrapper; a different
        // activity fails here, before the wrapper or the injection changes.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // A repeat attach to the same activity reuses the wrapper and skips injection, leaving
        // state unchanged.
        inject();
    }
}
