/*
 * Dagger factory exposing SearchViewHostModule.provideNewsViewProvider. With no dependencies,
 * create returns one shared instance from InstanceHolder. get and getNewsViewProvider end in the
 * static provideNewsViewProvider, which null-checks the module's result. Each step lets PatchProxy
 * supply the value first.
 */
package com.tallalix.launcher.di;

import com.tallalix.shared.NewsViewProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewHostModule_ProvideNewsViewProviderFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SearchViewHostModule_ProvideNewsViewProviderFactory create() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6580, new Class[0], SearchViewHostModule_ProvideNewsViewProviderFactory.class);
        if (result.isSupported) {
            return (SearchViewHostModule_ProvideNewsViewProviderFactory) result.result;
        }
        // The holder class is initialized on first access, so the shared factory is built lazily
        // and once.
        return InstanceHolder.INSTANCE;
    }

    public static NewsViewProvider provideNewsViewProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6581, new Class[0], NewsViewProvider.class);
        if (result.isSupported) {
            return (NewsViewProvider) result.result;
        }
        // Throws if the module returns null; each call yields a new provider whose layout is unset
        // until its getView runs.
        return (NewsViewProvider) Preconditions.checkNotNullFromProvides(SearchViewHostModule.provideNewsViewProvider());
    }

    @Override
    public Object get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6582, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getNewsViewProvider();
    }

    public NewsViewProvider getNewsViewProvider() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6579, new Class[0], NewsViewProvider.class);
        if (result.isSupported) {
            return (NewsViewProvider) result.result;
        }
        // The factory holds no provider, so repeated get calls give distinct providers.
        return provideNewsViewProvider();
    }

    public static final class InstanceHolder {
        private static final SearchViewHostModule_ProvideNewsViewProviderFactory INSTANCE = new SearchViewHostModule_ProvideNewsViewProviderFactory();
        public static ChangeQuickRedirect changeQuickRedirect;

        private InstanceHolder() {
        }
    }
}
