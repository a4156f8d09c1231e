/*
 * ActivityRetainedC installs this module, which makes ActivityC its child subcomponent and exposes
 * ActivityC's builder as Hilt's ActivityComponentBuilder.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

@dagger.Module(
        subcomponents = LauncherApplication_HiltComponents$ActivityC.class
)
public interface LauncherApplication_HiltComponents$ActivityCBuilderModule {
    ActivityComponentBuilder bind(LauncherApplication_HiltComponents$ActivityC.ActivityBuilder builder);
}
