/*
 * Declares the fragment-level subcomponent, a child of ActivityC through FragmentCBuilderModule,
 * so each instance can reach activity bindings. Its _GeneratedInjector interfaces give it
 * injection methods for ContentFragment, AppSearchFragment, ComplexFragment, LocalSearchFragment
 * and NewsFragment. ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and the
 * entry points hand that builder and the fragment's default ViewModel factories to Hilt's
 * managers.
 */
package com.tallalix.freemelite;

import com.tallalix.swipedownsearch.newview.ContentFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment_GeneratedInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
        modules = LauncherApplication_HiltComponents$ViewWithFragmentCBuilderModule.class
)
public abstract class LauncherApplication_HiltComponents$FragmentC
        implements ContentFragment_GeneratedInjector,
        AppSearchFragment_GeneratedInjector,
        ComplexFragment_GeneratedInjector,
        LocalSearchFragment_GeneratedInjector,
        NewsFragment_GeneratedInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder as FragmentComponentBuilder.
     */
    public interface FragmentBuilder extends FragmentComponentBuilder {
    }
}
