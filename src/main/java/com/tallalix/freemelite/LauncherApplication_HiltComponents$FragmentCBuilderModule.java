/*
 * ActivityC installs this module, which makes FragmentC its child subcomponent and binds
 * FragmentC's builder to Hilt's FragmentComponentBuilder type.
 */
package com.tallalix.freemelite;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

@dagger.Module(
        subcomponents = LauncherApplication_HiltComponents$FragmentC.class
)
public interface LauncherApplication_HiltComponents$FragmentCBuilderModule {
    FragmentComponentBuilder bind(LauncherApplication_HiltComponents$FragmentC.FragmentBuilder builder);
}
