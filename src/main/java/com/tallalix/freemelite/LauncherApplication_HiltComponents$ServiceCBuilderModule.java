/*
 * SingletonC installs this module, which makes ServiceC its child subcomponent and binds
 * ServiceC's builder to Hilt's ServiceComponentBuilder type.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

@dagger.Module(
    subcomponents = LauncherApplication_HiltComponents$ServiceC.class
)
public interface LauncherApplication_HiltComponents$ServiceCBuilderModule {
    ServiceComponentBuilder bind(LauncherApplication_HiltComponents$ServiceC.ServiceBuilder builder);
}
