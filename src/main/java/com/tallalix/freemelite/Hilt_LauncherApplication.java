/*
 * Holds the app's Hilt dependency component and injects LauncherApplication before the shared base
 * setup runs. An ApplicationComponentManager builds the component through a supplier that passes
 * this application as the context module. componentManager and generatedComponent expose that
 * component. onCreate casts it to the injector, injects this object, and only then calls
 * BaseLauncherApplication.onCreate.
 */
package com.tallalix.freemelite;

import androidx.annotation.CallSuper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LauncherApplication extends BaseLauncherApplication implements GeneratedComponentManagerHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Manages the application's Hilt component.
     */
    private final ApplicationComponentManager applicationComponentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                // A field for patch redirection that every nested anonymous class keeps for its
                // own PatchProxy check.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object get() {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 973, new Class[0], Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    // Builds the singleton component with this application as its context; the
                    // manager calls this supplier and keeps the result for later calls.
                    return DaggerLauncherApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_LauncherApplication.this))
                            .build();
                }
            });

    /**
     * Package-private, so only LauncherApplication in the same package can extend it.
     */
    Hilt_LauncherApplication() {}

    @Override
    public GeneratedComponentManager componentManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 972, new Class[0],
                GeneratedComponentManager.class);
        if (proxyResult.isSupported) {
            return (GeneratedComponentManager) proxyResult.result;
        }
        // Returns the single manager field, so every caller shares one component holder.
        return applicationComponentManager();
    }

    /**
     * Returns the generated component for this.
     */
    @Override
    public final Object generatedComponent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 970, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return applicationComponentManager().generatedComponent();
    }

    public final ApplicationComponentManager applicationComponentManager() {
        return applicationComponentManager;
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 971, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Injection happens before super.onCreate, so injected fields are set before the base
        // setup and the subclass's code after super run.
        LauncherApplication_GeneratedInjector injector =
                ((LauncherApplication_GeneratedInjector) generatedComponent());
        UnsafeCasts.<LauncherApplication>unsafeCast(this);
        injector.injectLauncherApplication((LauncherApplication) this);
        super.onCreate();
    }
}
