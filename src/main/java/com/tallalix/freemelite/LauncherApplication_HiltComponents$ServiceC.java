/*
 * Declares the service-level subcomponent, a child of SingletonC through ServiceCBuilderModule; it
 * installs no modules of its own and implements no injector interfaces.
 */
package com.tallalix.freemelite;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class LauncherApplication_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
    public LauncherApplication_HiltComponents$ServiceC() {
    }

    public interface ServiceBuilder extends ServiceComponentBuilder {
    }
}
