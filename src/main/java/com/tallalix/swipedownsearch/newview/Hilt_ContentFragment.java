/*
 * Base Fragment that sets up Hilt injection for ContentFragment. On attach, it wraps the host
 * context in a component-aware ContextWrapper and runs the injector once, guarded by the injected
 * flag. getContext and onGetLayoutInflater both hand out wrapped contexts, so lookups from views
 * and from the fragment reach its component. The FragmentComponentManager is built lazily under
 * lock, and generatedComponent and the default ViewModel factory both go through it. Every method
 * but the constructor first asks PatchProxy and returns the patched result when it reports
 * support.
 */
package com.tallalix.swipedownsearch.newview;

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

public abstract class Hilt_ContentFragment extends Fragment implements GeneratedComponentManagerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once from the unwrapped host context and then kept; onAttach(Activity) checks that any
     * later attach is to the same activity.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    private final Object lock = new Object();
    /**
     * volatile so that the unlocked null check in componentManagerInternal sees a fully built
     * manager published by another thread.
     */
    private volatile FragmentComponentManager fragmentComponentManager;

    Hilt_ContentFragment() {
    }

    private void ensureContextWrapper() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8586, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (this.contextWrapper == null) {
                // super.getContext() is used because this.getContext() calls back into
                // ensureContextWrapper and would recurse.
                this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            }

        }
    }

    @Override
    public GeneratedComponentManager componentManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8594, new Class[0], GeneratedComponentManager.class);
        return result.isSupported ? (GeneratedComponentManager)result.result : this.componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8590, new Class[0], FragmentComponentManager.class);
        return result.isSupported ? (FragmentComponentManager)result.result : new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8589, new Class[0], Object.class);
        return result.isSupported ? result.result : this.componentManagerInternal().generatedComponent();
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8587, new Class[0], Context.class);
        if (result.isSupported) {
            return (Context)result.result;
        } else if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8593, new Class[0], ViewModelProvider.Factory.class);
        // Wraps the default factory so ViewModels requested from this fragment are created through
        // Hilt's fragment factory.
        return result.isSupported ? (ViewModelProvider.Factory)result.result : DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8592, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (!this.injected) {
                // Set before the injector call, so if injection throws, a later inject() will not
                // retry it; both onAttach overloads call inject(), and only the first call reaches
                // the injector. The cast requires the component to implement
                // ContentFragment_GeneratedInjector.
                this.injected = true;
                ((ContentFragment_GeneratedInjector)this.generatedComponent()).injectContentFragment(UnsafeCasts.unsafeCast(this));
            }

        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8584, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // super runs first so super.getContext() returns the host when ensureContextWrapper
            // builds the wrapper; inject() comes last.
            super.onAttach(context);
            this.ensureContextWrapper();
            this.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8588, new Class[]{Bundle.class}, LayoutInflater.class);
        // Each call wraps the parent inflater's context afresh, so views inflated through it can
        // reach the fragment's component.
        return result.isSupported ? (LayoutInflater)result.result : LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8591, new Class[0], FragmentComponentManager.class);
        if (result.isSupported) {
            return (FragmentComponentManager)result.result;
        } else {
            // Double-checked locking: the first test avoids the lock once the manager exists, and
            // the second stops two threads that both saw null from each building a manager.
            if (this.fragmentComponentManager == null) {
                synchronized(this.lock) {
                    if (this.fragmentComponentManager == null) {
                        this.fragmentComponentManager = this.createComponentManager();
                    }
                }
            }

            return this.fragmentComponentManager;
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 8585, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onAttach(activity);
            // Fails when a wrapper from an earlier attach belongs to a different activity, as
            // happens if the fragment instance outlives its activity and is attached again.
            Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

            this.ensureContextWrapper();
            this.inject();
        }
    }
}
