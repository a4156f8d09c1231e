/*
 * Gives Launcher its Hilt activity component and injects it once, as soon as the activity has a
 * context, which is before onCreate runs. componentManager creates the ActivityComponentManager
 * lazily on first use. generatedComponent and inject both go through that manager.
 * getDefaultViewModelProviderFactory wraps the default factory so that ViewModels can come from
 * the component.
 */
package com.tallalix.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for Launcher that builds its activity component and injects it as soon as the activity
 * has a context, before onCreate.
 */
public abstract class Hilt_Launcher extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject to one run even if the context-available callback fires again.
     */
    private boolean injected = false;

    Hilt_Launcher() {
        super();
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Hook for subclasses; componentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes a manager built on one thread visible
        // to others, and the lock keeps createComponentManager to one call.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a nested inject during injection returns at once.
            injected = true;
            ((Launcher_GeneratedInjector) this.generatedComponent()).injectLauncher(UnsafeCasts.<Launcher>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that the Hilt factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
