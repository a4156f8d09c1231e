/*
 * Hilt module installed in the singleton component that supplies HttpService. provideHttpService
 * returns the redirected result when PatchProxy reports one as supported, and otherwise builds a
 * new instance on each call.
 */
package com.tallalix.swipedownsearch.di;

import com.tallalix.thridprovider.downloadapk._new.HttpService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn({SingletonComponent.class})
@dagger.Module
public class SearchModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static HttpService provideHttpService() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8503, new Class[0], HttpService.class);
        if (proxy.isSupported) {
            return (HttpService) proxy.result;
        }
        return new HttpService();
    }
}
