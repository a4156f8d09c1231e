/*
 * Declares the view-level subcomponent, a child of ActivityC through ViewCBuilderModule, so
 * injected views can reach activity bindings. It gets the injection method of
 * SwipeSearchNewView_GeneratedInjector and installs no modules.
 */
package com.tallalix.freemelite;

import com.tallalix.swipedownsearch.SwipeSearchNewView_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class LauncherApplication_HiltComponents$ViewC implements SwipeSearchNewView_GeneratedInjector, ViewComponent, GeneratedComponent {
    public LauncherApplication_HiltComponents$ViewC() {
    }

    public interface ViewBuilder extends ViewComponentBuilder {
    }
}
