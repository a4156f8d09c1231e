/*
 * Declares the root @Singleton component, so singleton-scoped bindings live as long as this
 * component does. ApplicationContextModule supplies the application context, and the two builder
 * modules make ActivityRetainedC and ServiceC its children. LauncherApplication_GeneratedInjector
 * gives it the application's injection method, and the entry points let Hilt's managers fetch the
 * retained and service builders.
 */
package com.tallalix.freemelite;

import dagger.Component;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationContextModule.class,
                LauncherApplication_HiltComponents$ActivityRetainedCBuilderModule.class,
                LauncherApplication_HiltComponents$ServiceCBuilderModule.class
        }
)
public abstract class LauncherApplication_HiltComponents$SingletonC
        implements LauncherApplication_GeneratedInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
}
