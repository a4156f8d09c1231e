/*
 * Declares the subcomponent for views that live inside fragments. It is a child of FragmentC
 * through ViewWithFragmentCBuilderModule, so it reaches fragment and activity bindings. It
 * installs no modules and implements no injector interfaces.
 */
package com.tallalix.freemelite;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class LauncherApplication_HiltComponents$ViewWithFragmentC
        implements ViewWithFragmentComponent, GeneratedComponent {
    public LauncherApplication_HiltComponents$ViewWithFragmentC() {
    }

    public interface ViewWithFragmentBuilder extends ViewWithFragmentComponentBuilder {
    }
}
