/*
 * Builds the launcher application's dependency-injection component tree. The application-level
 * component hands out builders for activity-retained and service components. A retained component
 * builds activity components, and an activity component builds fragment and view components, while
 * a fragment component builds view-with-fragment components. Retained and activity components also
 * build view-model components. Every child keeps references to its ancestors, and the activity
 * component owns memoized providers for the app search repository and the search presenter, so
 * every fragment and view injected through one activity component shares one presenter. Most
 * methods first ask PatchProxy for a replacement result and return it when it is supported;
 * otherwise the normal body runs.
 */
package com.tallalix.freemelite;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.tallalix.launcher.Launcher;
import com.tallalix.launcher.di.SearchViewHostModule_ProvideDialogActivityclsFactory;
import com.tallalix.launcher.di.SearchViewHostModule_ProvideIconCacheCallBackFactory;
import com.tallalix.launcher.di.SearchViewHostModule_ProvideNewsViewProviderFactory;
import com.tallalix.launcher.di.SearchViewHostModule_ProvideSearchHostCallBackFactory;
import com.tallalix.swipedownsearch.SwipeSearchNewView;
import com.tallalix.swipedownsearch.SwipeSearchNewView_MembersInjector;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.swipedownsearch.di.SearchModule_ProvideHttpServiceFactory;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.ContentFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component of the tree, and the only place the ApplicationContextModule is stored. Child
 * components reach it through the singletonCImpl reference they are given, so one instance of this
 * class anchors all components built from its builders.
 */
public final class DaggerLauncherApplication_HiltComponents_SingletonC extends LauncherApplication_HiltComponents$SingletonC {
    /**
     * Static hook passed to every PatchProxy call in this class. PatchProxy uses it, together with
     * the constant and the parameter and return types given at each call site, to decide whether a
     * replacement result applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Self reference handed to every child builder, so children can reach the root's module
     * without holding an outer-class instance.
     */
    private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl = this;
    /**
     * Read by ActivityCImpl.getHiltInternalFactoryFactory to obtain the Application for the
     * view-model factory. It is set once in the constructor and is never null, because
     * Builder.build checks it first.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Static entry point, which is why the PatchProxy call passes a null receiver and true as the
     * static flag. When no replacement applies, it returns a fresh, empty Builder that still needs
     * applicationContextModule(...) before build().
     */
    public static Builder builder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 907, new Class[0], Builder.class);
        if (proxy.isSupported) {
            return (Builder) proxy.result;
        }
        return new Builder();
    }

    /**
     * Private, so Builder.build is the only way to obtain an instance, and that path guarantees
     * the module argument was checked for null.
     */
    private DaggerLauncherApplication_HiltComponents_SingletonC(ApplicationContextModule applicationContextModuleParam) {
        this.applicationContextModule = applicationContextModuleParam;
    }

    /**
     * Returns a new builder on every call. Each builder builds a separate ActivityRetainedCImpl,
     * and each of those has its own memoized lifecycle object, so two calls here never share
     * retained state.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 908, new Class[0], ActivityRetainedComponentBuilder.class);
        if (proxy.isSupported) {
            return (ActivityRetainedComponentBuilder) proxy.result;
        }
        return new ActivityRetainedCBuilder(this.singletonCImpl);
    }

    /**
     * Returns a new ServiceCBuilder tied to this root. The caller must supply a Service through
     * service(...) before build(), or createComponent fails its builder requirement check.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 909, new Class[0], ServiceComponentBuilder.class);
        if (proxy.isSupported) {
            return (ServiceComponentBuilder) proxy.result;
        }
        return new ServiceCBuilder(this.singletonCImpl);
    }

    @Override
    public void injectLauncherApplication(LauncherApplication launcherApplication) {
    }

    /**
     * Collects the single required module before the root component is created. Setters return
     * this for chaining, and build() refuses to run until the module has been supplied.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull throws immediately on null, so a null module is rejected here
         * rather than at build time. Calling this twice keeps only the last module given.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModuleParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{applicationContextModuleParam}, this, changeQuickRedirect, false, 933, new Class[]{ApplicationContextModule.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModuleParam);
            return this;
        }

        /**
         * Each call builds a new root component from the stored module. Calling build twice
         * therefore yields two independent trees. If applicationContextModule(...) was never
         * called, checkBuilderRequirement throws instead of building a component with no module.
         */
        public LauncherApplication_HiltComponents$SingletonC build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 934, new Class[0], LauncherApplication_HiltComponents$SingletonC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$SingletonC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new DaggerLauncherApplication_HiltComponents_SingletonC(this.applicationContextModule);
        }
    }

    /**
     * Activity-retained component that holds one memoized lifecycle object and builds activity
     * components that share it. All activity components built from one instance receive this same
     * retained component as their parent.
     */
    public static final class ActivityRetainedCImpl extends LauncherApplication_HiltComponents$ActivityRetainedC {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        /**
         * Memoizing provider of the ActivityRetainedLifecycle. It is assigned in the constructor
         * through initializeProvider, and getActivityRetainedLifecycle reads it.
         */
        private Provider lifecycleProvider;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        /**
         * Wraps SwitchingProvider id 0 in DoubleCheck.provider, which creates the lifecycle on the
         * first get() and returns that same object afterwards. Without the wrapper, every get()
         * would build a fresh lifecycle instance.
         */
        private void initializeProvider() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 929, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.activityRetainedCImpl, 0));
        }

        /**
         * The singleton reference must be stored before initializeProvider runs, because the
         * SwitchingProvider is created with it.
         */
        private ActivityRetainedCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            initializeProvider();
        }

        /**
         * Passes both the root and this retained component, so every activity component built here
         * shares this retained component's lifecycle provider.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 930, new Class[0], ActivityComponentBuilder.class);
            return proxy.isSupported ? (ActivityComponentBuilder) proxy.result : new ActivityCBuilder(this.singletonCImpl, this.activityRetainedCImpl);
        }

        /**
         * Delegates to the memoized provider. For example, two calls on the same retained
         * component return the identical lifecycle object, while calls on two different retained
         * components return two different objects.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 931, new Class[0], ActivityRetainedLifecycle.class);
            return proxy.isSupported ? (ActivityRetainedLifecycle) proxy.result : (ActivityRetainedLifecycle) this.lifecycleProvider.get();
        }

        /**
         * Provider that maps an integer id to a binding. It is kept unmemoized itself, and
         * memoization comes from the DoubleCheck wrapper that initializeProvider puts around it.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public static ChangeQuickRedirect changeQuickRedirect;

            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

            /**
             * Stores the two enclosing components and the id. The id is not validated here; an
             * unknown id only fails later, when get() is called.
             */
            SwitchingProvider(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, int idParam) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.id = idParam;
            }

            // Only id 0 (the retained lifecycle) is provided here.
            @Override
            public T get() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 932, new Class[0], Object.class);
                if (proxy.isSupported) {
                    return (T) proxy.result;
                }
                // Any id other than 0 reaches the AssertionError, which carries the offending id
                // in its message.
                int i = this.id;
                if (i != 0) {
                    throw new AssertionError(this.id);
                }
                // Creates a new lifecycle on every call. Sharing comes only from the DoubleCheck
                // wrapper around this provider.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
        }
    }

    /**
     * Builder for the retained component. It needs no Android object, so build() can be called
     * right away.
     */
    public static final class ActivityRetainedCBuilder implements LauncherApplication_HiltComponents$ActivityRetainedC.ActivityRetainedBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private ActivityRetainedCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        /**
         * Returns the component through createComponent, so a patch of either method can supply
         * the result.
         */
        @Override
        public ActivityRetainedComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 928, new Class[0], ActivityRetainedComponent.class);
            return proxy.isSupported ? (ActivityRetainedComponent) proxy.result : createComponent();
        }

        /**
         * Builds a new ActivityRetainedCImpl, whose constructor immediately sets up its lifecycle
         * provider.
         */
        public LauncherApplication_HiltComponents$ActivityRetainedC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 927, new Class[0], LauncherApplication_HiltComponents$ActivityRetainedC.class);
            return proxy.isSupported ? (LauncherApplication_HiltComponents$ActivityRetainedC) proxy.result : new ActivityRetainedCImpl(this.singletonCImpl);
        }
    }

    /**
     * Activity-level component. It owns the activity-scoped repository and presenter providers,
     * builds fragment, view and view-model builders, and supplies the view-model factory.
     */
    public static final class ActivityCImpl extends LauncherApplication_HiltComponents$ActivityC {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Activity given to the builder. The host callback and icon cache callback providers read
         * it whenever a repository is created.
         */
        private final Activity activity;
        /**
         * Memoized provider of the app search repository. It is read only by
         * createSearchPresenter, so it yields one repository per activity component.
         */
        private Provider<AppSearchRepository> appSearchRepositoryProvider;

        private final ActivityRetainedCImpl retainedCImpl;
        /**
         * Memoized provider of the search presenter. ViewCImpl and FragmentCImpl read it directly,
         * which is how every injected fragment and view of one activity component shares a single
         * presenter.
         */
        private Provider<SearchPresenter> searchPresenterProvider;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private final ActivityCImpl activityCImpl = this;

        /**
         * Fields are assigned before initialize runs, because the SwitchingProviders created there
         * capture activityCImpl and later read the stored activity.
         */
        private ActivityCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, Activity activityParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activity = activityParam;
            initialize(activityParam);
        }

        /**
         * Pulls the repository from the memoized provider instead of calling
         * createAppSearchRepository directly, so the presenter and any other reader see the same
         * repository instance.
         */
        private SearchPresenter createSearchPresenter() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 917, new Class[0], SearchPresenter.class);
            return proxy.isSupported ? (SearchPresenter) proxy.result : new SearchPresenter(this.appSearchRepositoryProvider.get());
        }

        /**
         * Builds the repository from four inputs in constructor order: a host callback, an HTTP
         * service, an icon cache callback and a dialog activity class. The two callbacks are made
         * fresh from this activity on each call, while the service and class come from static
         * module factories.
         */
        private AppSearchRepository createAppSearchRepository() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 916, new Class[0], AppSearchRepository.class);
            return proxy.isSupported ? (AppSearchRepository) proxy.result : new AppSearchRepository(createSearchHostCallBack(), SearchModule_ProvideHttpServiceFactory.provideHttpService(), createSearchIconCallBack(), SearchViewHostModule_ProvideDialogActivityclsFactory.provideDialogActivitycls());
        }

        /**
         * Asks the module factory for an icon cache callback bound to this component's activity.
         * It is called once per repository created.
         */
        private IconCacheCallBack createSearchIconCallBack() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 915, new Class[0], IconCacheCallBack.class);
            return proxy.isSupported ? (IconCacheCallBack) proxy.result : SearchViewHostModule_ProvideIconCacheCallBackFactory.provideIconCacheCallBack(this.activity);
        }

        /**
         * Asks the module factory for a search host callback bound to this component's activity.
         * It is called once per repository created.
         */
        private SearchHostCallBack createSearchHostCallBack() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 914, new Class[0], SearchHostCallBack.class);
            return proxy.isSupported ? (SearchHostCallBack) proxy.result : SearchViewHostModule_ProvideSearchHostCallBackFactory.provideSearchHostCallBack(this.activity);
        }

        /**
         * Creates both providers lazily, so nothing is built until the first get(). Both fields
         * must be set before any presenter request, because creating the presenter reads
         * appSearchRepositoryProvider.
         */
        private void initialize(Activity activityParam) {
            if (PatchProxy.proxy(new Object[]{activityParam}, this, changeQuickRedirect, false, 918, new Class[]{Activity.class}, Void.TYPE).isSupported) {
                return;
            }
            // Id 1 selects createAppSearchRepository and id 0 selects createSearchPresenter.
            // Swapping these ids would give each field the wrong type of object.
            this.appSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, 1));
            this.searchPresenterProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, 0));
        }

        /**
         * Each builder passes this activity component down, so fragments built from it read this
         * component's presenter provider.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 922, new Class[0], FragmentComponentBuilder.class);
            return proxy.isSupported ? (FragmentComponentBuilder) proxy.result : new FragmentCBuilder(this.singletonCImpl, this.retainedCImpl, this.activityCImpl);
        }

        /**
         * Each builder passes this activity component down, so views built from it inject this
         * component's shared presenter.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 923, new Class[0], ViewComponentBuilder.class);
            return proxy.isSupported ? (ViewComponentBuilder) proxy.result : new ViewCBuilder(this.singletonCImpl, this.retainedCImpl, this.activityCImpl);
        }

        /**
         * Builds a new factory on every call from three parts: the Application taken from the root
         * module, an empty key set and a fresh view-model builder bound to this component's
         * retained parent.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 919, new Class[0], DefaultViewModelFactories.InternalFactoryFactory.class);
            return proxy.isSupported ? (DefaultViewModelFactories.InternalFactoryFactory) proxy.result : DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singletonCImpl.applicationContextModule), Collections.emptySet(), new ViewModelCBuilder(this.singletonCImpl, this.retainedCImpl));
        }

        /**
         * An empty set, so this component reports no view-model keys.
         */
        @Override
        public Set<String> getViewModelKeys() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 920, new Class[0], Set.class);
            return proxy.isSupported ? (Set) proxy.result : Collections.emptySet();
        }

        /**
         * The view-model builder is bound to the retained parent rather than to this activity
         * component, so view-model components never reach activity-scoped objects.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 921, new Class[0], ViewModelComponentBuilder.class);
            return proxy.isSupported ? (ViewModelComponentBuilder) proxy.result : new ViewModelCBuilder(this.singletonCImpl, this.retainedCImpl);
        }

        @Override
        public void injectLauncher(Launcher launcher) {
        }

        /**
         * Dispatches by id to this activity component's factory methods. The
         * ActivityCImpl.initialize method wraps each instance in DoubleCheck so that it is
         * memoized.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public static ChangeQuickRedirect changeQuickRedirect;

            private final ActivityCImpl activityCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

            SwitchingProvider(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam, int idParam) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.activityCImpl = activityCImplParam;
                this.id = idParam;
            }

            // id 0 provides the search presenter, id 1 the app search repository.
            @Override
            public T get() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 926, new Class[0], Object.class);
                if (proxy.isSupported) {
                    return (T) proxy.result;
                }
                // Trace: id 1 skips the first branch and returns a new repository, id 0 falls
                // through to a new presenter, and any other id throws an AssertionError carrying
                // that id.
                int i = this.id;
                if (i != 0) {
                    if (i != 1) {
                        throw new AssertionError(this.id);
                    }
                    return (T) this.activityCImpl.createAppSearchRepository();
                }
                return (T) this.activityCImpl.createSearchPresenter();
            }
        }
    }

    /**
     * View-level component. Its only work is giving SwipeSearchNewView the search presenter owned
     * by its parent activity component.
     */
    public static final class ViewCImpl extends LauncherApplication_HiltComponents$ViewC {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private final ViewCImpl viewCImpl = this;

        /**
         * Keeps references to the root, retained and activity components. The presenter lookup
         * goes through activityCImpl.
         */
        private ViewCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam, View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        /**
         * Sets the presenter on the view through its members injector and returns the same view.
         * Because the provider is memoized, views from the same activity component receive the
         * same presenter.
         */
        private SwipeSearchNewView injectSwipeSearchNewView2(SwipeSearchNewView swipeSearchNewView) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{swipeSearchNewView}, this, changeQuickRedirect, false, 960, new Class[]{SwipeSearchNewView.class}, SwipeSearchNewView.class);
            if (proxy.isSupported) {
                return (SwipeSearchNewView) proxy.result;
            }
            SwipeSearchNewView_MembersInjector.injectSearchPresenter(swipeSearchNewView, (SearchPresenter) this.activityCImpl.searchPresenterProvider.get());
            return swipeSearchNewView;
        }

        /**
         * Public entry point. It delegates to injectSwipeSearchNewView2 and discards the returned
         * view, which is the argument itself.
         */
        @Override
        public void injectSwipeSearchNewView(SwipeSearchNewView swipeSearchNewView) {
            if (PatchProxy.proxy(new Object[]{swipeSearchNewView}, this, changeQuickRedirect, false, 959, new Class[]{SwipeSearchNewView.class}, Void.TYPE).isSupported) {
                return;
            }
            injectSwipeSearchNewView2(swipeSearchNewView);
        }
    }

    /**
     * Collects the required View before building a view component under a given activity
     * component.
     */
    public static final class ViewCBuilder implements LauncherApplication_HiltComponents$ViewC.ViewBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityCImpl activityCImpl;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;
        private View view;

        private ViewCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        /**
         * Forwards to setView so the null check and storage happen in one place. It returns this
         * builder for chaining.
         */
        @Override
        public ViewComponentBuilder view(View viewParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewParam}, this, changeQuickRedirect, false, 958, new Class[]{View.class}, ViewComponentBuilder.class);
            return proxy.isSupported ? (ViewComponentBuilder) proxy.result : setView(viewParam);
        }

        /**
         * Rejects null immediately with checkNotNull. A second call replaces the stored view.
         */
        public ViewCBuilder setView(View viewParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewParam}, this, changeQuickRedirect, false, 955, new Class[]{View.class}, ViewCBuilder.class);
            if (proxy.isSupported) {
                return (ViewCBuilder) proxy.result;
            }
            this.view = (View) Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public ViewComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 957, new Class[0], ViewComponent.class);
            return proxy.isSupported ? (ViewComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if view(...) was never called. Otherwise it builds
         * a new ViewCImpl under the stored ancestors.
         */
        public LauncherApplication_HiltComponents$ViewC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 956, new Class[0], LauncherApplication_HiltComponents$ViewC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$ViewC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, this.view);
        }
    }

    /**
     * Fragment-level component. Its inject methods give the content, app search, complex and local
     * search fragments the activity's shared presenter, and give the news fragment a news view
     * provider.
     */
    public static final class FragmentCImpl extends LauncherApplication_HiltComponents$FragmentC {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        /**
         * Keeps the three ancestor references. Presenter lookups and the view-model factory go
         * through activityCImpl.
         */
        private FragmentCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam, Fragment fragmentParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        /**
         * Each public inject method follows the same pattern: a patch check, then a call into its
         * private counterpart ending in 2, which does the actual injection.
         */
        @Override
        public void injectAppSearchFragment(AppSearchFragment appSearchFragment) {
            if (PatchProxy.proxy(new Object[]{appSearchFragment}, this, changeQuickRedirect, false, 940, new Class[]{AppSearchFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            injectAppSearchFragment2(appSearchFragment);
        }

        @Override
        public void injectComplexFragment(ComplexFragment complexFragment) {
            if (PatchProxy.proxy(new Object[]{complexFragment}, this, changeQuickRedirect, false, 941, new Class[]{ComplexFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            injectComplexFragment2(complexFragment);
        }

        @Override
        public void injectContentFragment(ContentFragment contentFragment) {
            if (PatchProxy.proxy(new Object[]{contentFragment}, this, changeQuickRedirect, false, 939, new Class[]{ContentFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            injectContentFragment2(contentFragment);
        }

        @Override
        public void injectLocalSearchFragment(LocalSearchFragment localSearchFragment) {
            if (PatchProxy.proxy(new Object[]{localSearchFragment}, this, changeQuickRedirect, false, 942, new Class[]{LocalSearchFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            injectLocalSearchFragment2(localSearchFragment);
        }

        @Override
        public void injectNewsFragment(NewsFragment newsFragment) {
            if (PatchProxy.proxy(new Object[]{newsFragment}, this, changeQuickRedirect, false, 943, new Class[]{NewsFragment.class}, Void.TYPE).isSupported) {
                return;
            }
            injectNewsFragment2(newsFragment);
        }

        /**
         * Passes this fragment component along with its ancestors, so view-with-fragment
         * components know the fragment they belong to.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 945, new Class[0], ViewWithFragmentComponentBuilder.class);
            return proxy.isSupported ? (ViewWithFragmentComponentBuilder) proxy.result : new ViewWithFragmentCBuilder(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, this.fragmentCImpl);
        }

        /**
         * Delegates to the parent activity component, so fragments get the same factory setup as
         * their activity. The parent builds a new factory object on each call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 944, new Class[0], DefaultViewModelFactories.InternalFactoryFactory.class);
            return proxy.isSupported ? (DefaultViewModelFactories.InternalFactoryFactory) proxy.result : this.activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Sets the activity's memoized presenter on the fragment. The same presenter also reaches
         * the app search, complex and local search fragments and any injected SwipeSearchNewView.
         */
        private ContentFragment injectContentFragment2(ContentFragment contentFragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{contentFragment}, this, changeQuickRedirect, false, 946, new Class[]{ContentFragment.class}, ContentFragment.class);
            if (proxy.isSupported) {
                return (ContentFragment) proxy.result;
            }
            ContentFragment_MembersInjector.injectSearchPresenter(contentFragment, (SearchPresenter) this.activityCImpl.searchPresenterProvider.get());
            return contentFragment;
        }

        /**
         * Same presenter injection as the content fragment; the fragment instance passed in is
         * returned unchanged.
         */
        private AppSearchFragment injectAppSearchFragment2(AppSearchFragment appSearchFragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appSearchFragment}, this, changeQuickRedirect, false, 947, new Class[]{AppSearchFragment.class}, AppSearchFragment.class);
            if (proxy.isSupported) {
                return (AppSearchFragment) proxy.result;
            }
            AppSearchFragment_MembersInjector.injectSearchPresenter(appSearchFragment, (SearchPresenter) this.activityCImpl.searchPresenterProvider.get());
            return appSearchFragment;
        }

        /**
         * Same presenter injection as the content fragment, through ComplexFragment's members
         * injector.
         */
        private ComplexFragment injectComplexFragment2(ComplexFragment complexFragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{complexFragment}, this, changeQuickRedirect, false, 948, new Class[]{ComplexFragment.class}, ComplexFragment.class);
            if (proxy.isSupported) {
                return (ComplexFragment) proxy.result;
            }
            ComplexFragment_MembersInjector.injectSearchPresenter(complexFragment, (SearchPresenter) this.activityCImpl.searchPresenterProvider.get());
            return complexFragment;
        }

        /**
         * Same presenter injection as the content fragment, through LocalSearchFragment's members
         * injector.
         */
        private LocalSearchFragment injectLocalSearchFragment2(LocalSearchFragment localSearchFragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{localSearchFragment}, this, changeQuickRedirect, false, 949, new Class[]{LocalSearchFragment.class}, LocalSearchFragment.class);
            if (proxy.isSupported) {
                return (LocalSearchFragment) proxy.result;
            }
            LocalSearchFragment_MembersInjector.injectSearchPresenter(localSearchFragment, (SearchPresenter) this.activityCImpl.searchPresenterProvider.get());
            return localSearchFragment;
        }

        /**
         * Unlike the other fragments, this one receives no presenter. It receives a news view
         * provider obtained from the module factory on every injection, without any memoizing
         * wrapper here.
         */
        private NewsFragment injectNewsFragment2(NewsFragment newsFragment) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{newsFragment}, this, changeQuickRedirect, false, 950, new Class[]{NewsFragment.class}, NewsFragment.class);
            if (proxy.isSupported) {
                return (NewsFragment) proxy.result;
            }
            NewsFragment_MembersInjector.injectNewsViewProvider(newsFragment, SearchViewHostModule_ProvideNewsViewProviderFactory.provideNewsViewProvider());
            return newsFragment;
        }
    }

    /**
     * Collects the required Fragment before building a fragment component under a given activity
     * component.
     */
    public static final class FragmentCBuilder implements LauncherApplication_HiltComponents$FragmentC.FragmentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private FragmentCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentParam}, this, changeQuickRedirect, false, 938, new Class[]{Fragment.class}, FragmentComponentBuilder.class);
            return proxy.isSupported ? (FragmentComponentBuilder) proxy.result : setFragment(fragmentParam);
        }

        /**
         * Rejects null immediately with checkNotNull, and returns this builder so that build() can
         * follow in the same chain.
         */
        public FragmentCBuilder setFragment(Fragment fragmentParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragmentParam}, this, changeQuickRedirect, false, 935, new Class[]{Fragment.class}, FragmentCBuilder.class);
            if (proxy.isSupported) {
                return (FragmentCBuilder) proxy.result;
            }
            this.fragment = (Fragment) Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public FragmentComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 937, new Class[0], FragmentComponent.class);
            return proxy.isSupported ? (FragmentComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if fragment(...) was never called. Each successful
         * call creates a new FragmentCImpl that shares the activity's presenter provider.
         */
        public LauncherApplication_HiltComponents$FragmentC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 936, new Class[0], LauncherApplication_HiltComponents$FragmentC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$FragmentC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, this.fragment);
        }
    }

    /**
     * View-with-fragment component. It declares no inject methods and holds only references to its
     * four ancestor components.
     */
    public static final class ViewWithFragmentCImpl extends LauncherApplication_HiltComponents$ViewWithFragmentC {

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;
        private final ViewWithFragmentCImpl self = this;

        private ViewWithFragmentCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam, View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }
    }

    /**
     * Collects the required View before building a view-with-fragment component under a given
     * fragment component.
     */
    public static final class ViewWithFragmentCBuilder implements LauncherApplication_HiltComponents$ViewWithFragmentC.ViewWithFragmentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ActivityRetainedCImpl retainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;
        private View view;

        private ViewWithFragmentCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl retainedCImplParam, ActivityCImpl activityCImplParam, FragmentCImpl fragmentCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.retainedCImpl = retainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View viewParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewParam}, this, changeQuickRedirect, false, 969, new Class[]{View.class}, ViewWithFragmentComponentBuilder.class);
            return proxy.isSupported ? (ViewWithFragmentComponentBuilder) proxy.result : setView(viewParam);
        }

        /**
         * Rejects null immediately with checkNotNull. A second call replaces the stored view.
         */
        public ViewWithFragmentCBuilder setView(View viewParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewParam}, this, changeQuickRedirect, false, 966, new Class[]{View.class}, ViewWithFragmentCBuilder.class);
            if (proxy.isSupported) {
                return (ViewWithFragmentCBuilder) proxy.result;
            }
            this.view = (View) Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public ViewWithFragmentComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 968, new Class[0], ViewWithFragmentComponent.class);
            return proxy.isSupported ? (ViewWithFragmentComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if view(...) was never called. Otherwise it builds
         * the component from all four stored ancestors.
         */
        public LauncherApplication_HiltComponents$ViewWithFragmentC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 967, new Class[0], LauncherApplication_HiltComponents$ViewWithFragmentC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$ViewWithFragmentC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(this.singletonCImpl, this.retainedCImpl, this.activityCImpl, this.fragmentCImpl, this.view);
        }
    }

    /**
     * Collects the required Activity before building an activity component under a given retained
     * component.
     */
    public static final class ActivityCBuilder implements LauncherApplication_HiltComponents$ActivityC.ActivityBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Activity activity;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private ActivityCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        /**
         * Forwards to setActivity so the null check and storage happen in one place.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activityParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityParam}, this, changeQuickRedirect, false, 913, new Class[]{Activity.class}, ActivityComponentBuilder.class);
            if (proxy.isSupported) {
                return (ActivityComponentBuilder) proxy.result;
            }
            return setActivity(activityParam);
        }

        /**
         * Rejects null immediately with checkNotNull. The activity stored here is what the host
         * and icon cache callbacks are later built from.
         */
        public ActivityCBuilder setActivity(Activity activityParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activityParam}, this, changeQuickRedirect, false, 910, new Class[]{Activity.class}, ActivityCBuilder.class);
            if (proxy.isSupported) {
                return (ActivityCBuilder) proxy.result;
            }
            this.activity = (Activity) Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public ActivityComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 912, new Class[0], ActivityComponent.class);
            return proxy.isSupported ? (ActivityComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if activity(...) was never called. Each successful
         * call creates a new ActivityCImpl with its own memoized providers, so two activity
         * components never share a presenter or repository.
         */
        public LauncherApplication_HiltComponents$ActivityC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0], LauncherApplication_HiltComponents$ActivityC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$ActivityC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activity);
        }
    }

    /**
     * Service-level component. It declares no inject methods and keeps only a reference to the
     * root component.
     */
    public static final class ServiceCImpl extends LauncherApplication_HiltComponents$ServiceC {

        private final ServiceCImpl serviceCImpl = this;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private ServiceCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, Service serviceParam) {
            this.singletonCImpl = singletonCImplParam;
        }
    }

    /**
     * Collects the required Service before building a service component under the root.
     */
    public static final class ServiceCBuilder implements LauncherApplication_HiltComponents$ServiceC.ServiceBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Service service;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;

        private ServiceCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        @Override
        public ServiceComponentBuilder service(Service serviceParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{serviceParam}, this, changeQuickRedirect, false, 954, new Class[]{Service.class}, ServiceComponentBuilder.class);
            return proxy.isSupported ? (ServiceComponentBuilder) proxy.result : setService(serviceParam);
        }

        /**
         * Rejects null immediately with checkNotNull and returns this builder for chaining.
         */
        public ServiceCBuilder setService(Service serviceParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{serviceParam}, this, changeQuickRedirect, false, 951, new Class[]{Service.class}, ServiceCBuilder.class);
            if (proxy.isSupported) {
                return (ServiceCBuilder) proxy.result;
            }
            this.service = (Service) Preconditions.checkNotNull(serviceParam);
            return this;
        }

        @Override
        public ServiceComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 953, new Class[0], ServiceComponent.class);
            return proxy.isSupported ? (ServiceComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if service(...) was never called. Otherwise it
         * builds a new ServiceCImpl under the root.
         */
        public LauncherApplication_HiltComponents$ServiceC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 952, new Class[0], LauncherApplication_HiltComponents$ServiceC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$ServiceC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(this.singletonCImpl, this.service);
        }
    }

    /**
     * View-model component bound to a retained component rather than to an activity component.
     */
    public static final class ViewModelCImpl extends LauncherApplication_HiltComponents$ViewModelC {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;
        private final ViewModelCImpl self = this;

        private ViewModelCImpl(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        /**
         * An empty map, so no view-model providers are offered from this component.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965, new Class[0], Map.class);
            return proxy.isSupported ? (Map) proxy.result : Collections.emptyMap();
        }
    }

    /**
     * Collects the required SavedStateHandle before building a view-model component. Instances
     * come from ActivityCImpl, which binds them to its retained parent.
     */
    public static final class ViewModelCBuilder implements LauncherApplication_HiltComponents$ViewModelC.ViewModelBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final DaggerLauncherApplication_HiltComponents_SingletonC singletonCImpl;
        private SavedStateHandle savedStateHandle;

        private ViewModelCBuilder(DaggerLauncherApplication_HiltComponents_SingletonC singletonCImplParam, ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandleParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedStateHandleParam}, this, changeQuickRedirect, false, 964, new Class[]{SavedStateHandle.class}, ViewModelComponentBuilder.class);
            return proxy.isSupported ? (ViewModelComponentBuilder) proxy.result : setSavedStateHandle(savedStateHandleParam);
        }

        /**
         * Rejects null immediately with checkNotNull. A second call replaces the stored handle.
         */
        public ViewModelCBuilder setSavedStateHandle(SavedStateHandle savedStateHandleParam) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedStateHandleParam}, this, changeQuickRedirect, false, 961, new Class[]{SavedStateHandle.class}, ViewModelCBuilder.class);
            if (proxy.isSupported) {
                return (ViewModelCBuilder) proxy.result;
            }
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandleParam);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 963, new Class[0], ViewModelComponent.class);
            return proxy.isSupported ? (ViewModelComponent) proxy.result : createComponent();
        }

        /**
         * Fails through checkBuilderRequirement if savedStateHandle(...) was never called.
         * Otherwise it builds a new ViewModelCImpl under the stored root and retained components.
         */
        public LauncherApplication_HiltComponents$ViewModelC createComponent() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 962, new Class[0], LauncherApplication_HiltComponents$ViewModelC.class);
            if (proxy.isSupported) {
                return (LauncherApplication_HiltComponents$ViewModelC) proxy.result;
            }
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.savedStateHandle);
        }
    }
}
