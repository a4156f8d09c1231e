/*
 * Declares the subcomponent between SingletonC and the activity level: SingletonC installs its
 * builder module, and its own modules make ActivityC and ViewModelC its children. It is an
 * ActivityRetainedComponent, which Hilt keeps across configuration changes of one activity. Its
 * lifecycle module and entry points let Hilt's ActivityComponentManager get activity builders and
 * the retained lifecycle from one instance.
 */
package com.tallalix.freemelite;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = {
                HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                LauncherApplication_HiltComponents$ActivityCBuilderModule.class,
                LauncherApplication_HiltComponents$ViewModelCBuilderModule.class
        }
)
public abstract class LauncherApplication_HiltComponents$ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public LauncherApplication_HiltComponents$ActivityRetainedC() {
    }

    // Builder that Dagger implements; ActivityRetainedCBuilderModule binds it as
    // ActivityRetainedComponentBuilder.
    public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
    }
}
