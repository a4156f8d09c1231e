/*
 * ActivityRetainedC installs this module, which makes ViewModelC its child subcomponent and binds
 * ViewModelC's builder to Hilt's ViewModelComponentBuilder.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

@dagger.Module(
    subcomponents = LauncherApplication_HiltComponents$ViewModelC.class
)
public interface LauncherApplication_HiltComponents$ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(LauncherApplication_HiltComponents$ViewModelC.ViewModelBuilder builder);
}
