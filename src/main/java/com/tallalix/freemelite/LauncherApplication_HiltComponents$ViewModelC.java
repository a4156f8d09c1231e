/*
 * Declares the ViewModel-level subcomponent, a child of ActivityRetainedC through
 * ViewModelCBuilderModule. HiltViewModelFactory's module and entry point let Hilt's factory look
 * up the ViewModel providers that each instance holds.
 */
package com.tallalix.freemelite;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
)
public abstract class LauncherApplication_HiltComponents$ViewModelC
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    public interface ViewModelBuilder extends ViewModelComponentBuilder {
    }
}
