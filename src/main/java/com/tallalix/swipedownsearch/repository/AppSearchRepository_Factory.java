/*
 * A Dagger factory for AppSearchRepository. It holds one Provider for each constructor argument,
 * and each get() call pulls a fresh value from all four providers and builds a new repository.
 * create() builds the factory itself, while newInstance() skips the providers and constructs the
 * repository directly from ready values.
 */
package com.tallalix.swipedownsearch.repository;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.thridprovider.downloadapk._new.HttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSearchRepository_Factory implements Factory<AppSearchRepository> {
    private final Provider<SearchHostCallBack> searchHostCallBackProvider;
    private final Provider<HttpService> httpServiceProvider;
    private final Provider<IconCacheCallBack> iconCacheCallBackProvider;
    private final Provider<Class<?>> dialogActivityClassProvider;

    public AppSearchRepository_Factory(Provider<SearchHostCallBack> provider, Provider<HttpService> provider2, Provider<IconCacheCallBack> provider3, Provider<Class<?>> provider4) {
        this.searchHostCallBackProvider = provider;
        this.httpServiceProvider = provider2;
        this.iconCacheCallBackProvider = provider3;
        this.dialogActivityClassProvider = provider4;
    }

    public static AppSearchRepository_Factory create(Provider<SearchHostCallBack> provider, Provider<HttpService> provider2, Provider<IconCacheCallBack> provider3, Provider<Class<?>> provider4) {
        return new AppSearchRepository_Factory(provider, provider2, provider3, provider4);
    }

    public static AppSearchRepository newInstance(SearchHostCallBack searchHostCallBack, HttpService httpService, IconCacheCallBack iconCacheCallBack, Class<?> cls) {
        return new AppSearchRepository(searchHostCallBack, httpService, iconCacheCallBack, cls);
    }

    @Override // javax.inject.Provider
    public AppSearchRepository get() {
        // The provider order must match the constructor order: host callback, HTTP service, icon
        // cache, dialog activity class.
        return newInstance(this.searchHostCallBackProvider.get(), this.httpServiceProvider.get(), this.iconCacheCallBackProvider.get(), this.dialogActivityClassProvider.get());
    }
}
