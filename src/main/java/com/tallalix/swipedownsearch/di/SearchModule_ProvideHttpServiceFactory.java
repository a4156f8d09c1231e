/*
 * Dagger factory for HttpService: get delegates to getHttpService, which calls the static
 * provideHttpService, which in turn takes SearchModule's instance and requires it to be non-null.
 * create returns one shared factory kept in InstanceHolder. Each step first asks PatchProxy and
 * returns the redirected result when it is supported.
 */
package com.tallalix.swipedownsearch.di;

import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideHttpServiceFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built during class initialization when create first reads it, so the JVM creates the
         * single instance once and on demand.
         */
        private static final SearchModule_ProvideHttpServiceFactory INSTANCE = new SearchModule_ProvideHttpServiceFactory();

        private InstanceHolder() {
        }
    }

    @Override
    public Object get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8507, new Class[0], Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        return getHttpService();
    }

    public static SearchModule_ProvideHttpServiceFactory create() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8505, new Class[0], SearchModule_ProvideHttpServiceFactory.class);
        if (proxy.isSupported) {
            return (SearchModule_ProvideHttpServiceFactory) proxy.result;
        }
        return InstanceHolder.INSTANCE;
    }

    public static HttpService provideHttpService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8506, new Class[0], HttpService.class);
        if (proxy.isSupported) {
            return (HttpService) proxy.result;
        }
        HttpService provideHttpService = SearchModule.provideHttpService();
        // Throws if the module method returned null, so this path never hands a null HttpService
        // to consumers.
        Preconditions.checkNotNullFromProvides(provideHttpService);
        return provideHttpService;
    }

    public HttpService getHttpService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8504, new Class[0], HttpService.class);
        if (proxy.isSupported) {
            return (HttpService) proxy.result;
        }
        return provideHttpService();
    }
}
