/*
 * FragmentC installs this module, which makes ViewWithFragmentC its child subcomponent and binds
 * its builder to Hilt's ViewWithFragmentComponentBuilder type.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

@dagger.Module(
    subcomponents = LauncherApplication_HiltComponents$ViewWithFragmentC.class
)
public interface LauncherApplication_HiltComponents$ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(LauncherApplication_HiltComponents$ViewWithFragmentC.ViewWithFragmentBuilder builder);
}
