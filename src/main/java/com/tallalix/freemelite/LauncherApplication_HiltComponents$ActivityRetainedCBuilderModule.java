/*
 * SingletonC installs this module, which makes ActivityRetainedC its child subcomponent and lets
 * its builder be injected as Hilt's ActivityRetainedComponentBuilder.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

@dagger.Module(
    subcomponents = LauncherApplication_HiltComponents$ActivityRetainedC.class
)
public interface LauncherApplication_HiltComponents$ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(LauncherApplication_HiltComponents$ActivityRetainedC.ActivityRetainedBuilder builder);
}
