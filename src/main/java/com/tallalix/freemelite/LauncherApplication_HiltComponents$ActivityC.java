/*
 * Declares the activity-level Dagger subcomponent, which is a child of ActivityRetainedC through
 * ActivityCBuilderModule. Because it lists FragmentCBuilderModule and ViewCBuilderModule,
 * FragmentC and ViewC become its children and can use its bindings, including those of
 * SearchModule and SearchViewHostModule. Launcher_GeneratedInjector gives it the injection method
 * for Launcher. Its entry-point interfaces let Hilt's managers pull fragment and view builders and
 * the default ViewModel factories from a built instance.
 */
package com.tallalix.freemelite;

import com.tallalix.launcher.Launcher_GeneratedInjector;
import com.tallalix.launcher.di.SearchViewHostModule;
import com.tallalix.swipedownsearch.di.SearchModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = {
                HiltWrapper_ActivityModule.class,
                HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                LauncherApplication_HiltComponents$FragmentCBuilderModule.class,
                LauncherApplication_HiltComponents$ViewCBuilderModule.class,
                SearchModule.class,
                SearchViewHostModule.class
        }
)
public abstract class LauncherApplication_HiltComponents$ActivityC
        implements Launcher_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
    // Builder that Dagger implements for this subcomponent; ActivityCBuilderModule exposes it as
    // ActivityComponentBuilder.
    public interface ActivityBuilder extends ActivityComponentBuilder {
    }
}
