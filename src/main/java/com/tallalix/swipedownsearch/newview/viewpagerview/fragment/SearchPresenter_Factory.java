/*
 * Builds SearchPresenter instances for dependency injection. create only wraps the repository
 * provider. get and getPresenter each take a repository from that provider at call time and build
 * a presenter through the static newInstance, which is the single construction path.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not read until a presenter is requested, so the repository is resolved lazily on each
     * getPresenter call.
     */
    private final Provider<AppSearchRepository> repositoryProvider;

    public SearchPresenter_Factory(Provider<AppSearchRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SearchPresenter_Factory create(Provider<AppSearchRepository> provider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 8958, new Class[]{Provider.class}, SearchPresenter_Factory.class);
        return proxy.isSupported ? (SearchPresenter_Factory) proxy.result : new SearchPresenter_Factory(provider);
    }

    /**
     * Static, so code that already has a repository can build a presenter without a factory.
     */
    public static SearchPresenter newInstance(AppSearchRepository appSearchRepository) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appSearchRepository}, null, changeQuickRedirect, true, 8959, new Class[]{AppSearchRepository.class}, SearchPresenter.class);
        return proxy.isSupported ? (SearchPresenter) proxy.result : new SearchPresenter(appSearchRepository);
    }

    @Override // javax.inject.Provider
    public Object get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8960, new Class[0], Object.class);
        // Provider.get returns Object here, so it delegates to the typed getPresenter.
        return proxy.isSupported ? proxy.result : getPresenter();
    }

    public SearchPresenter getPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8957, new Class[0], SearchPresenter.class);
        // Nothing is cached: two calls give two presenters, each with its own appSearchResult
        // LiveData.
        return proxy.isSupported ? (SearchPresenter) proxy.result : newInstance(this.repositoryProvider.get());
    }
}
