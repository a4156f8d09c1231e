/*
 * ActivityC installs this module, which makes ViewC its child subcomponent and binds ViewC's
 * builder to Hilt's ViewComponentBuilder.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

@dagger.Module(
    subcomponents = LauncherApplication_HiltComponents$ViewC.class
)
public interface LauncherApplication_HiltComponents$ViewCBuilderModule {
    ViewComponentBuilder bind(LauncherApplication_HiltComponents$ViewC.ViewBuilder builder);
}
