/*
 * Dagger factory for the SearchHostCallBack from SearchViewHostModule, built around a Context
 * provider. create returns a new factory on every call. get and getSearchHostCallBack read the
 * current Context and pass it to the static provideSearchHostCallBack, which calls the module and
 * rejects a null result. Each of these first lets PatchProxy supply the value.
 */
package com.tallalix.launcher.di;

import android.content.Context;

import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewHostModule_ProvideSearchHostCallBackFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Queried on every get, so the Context used is whatever the provider returns at that moment.
     */
    private final Provider<Context> contextProvider;

    public SearchViewHostModule_ProvideSearchHostCallBackFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchViewHostModule_ProvideSearchHostCallBackFactory create(Provider<Context> contextProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contextProvider}, (Object) null, changeQuickRedirect, true, 6584, new Class[]{Provider.class}, SearchViewHostModule_ProvideSearchHostCallBackFactory.class);
        if (result.isSupported) {
            return (SearchViewHostModule_ProvideSearchHostCallBackFactory) result.result;
        }
        return new SearchViewHostModule_ProvideSearchHostCallBackFactory(contextProvider);
    }

    public static SearchHostCallBack provideSearchHostCallBack(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 6585, new Class[]{Context.class}, SearchHostCallBack.class);
        if (result.isSupported) {
            return (SearchHostCallBack) result.result;
        }
        // Throws if the module returns null; the callback captures the Launcher resolved from this
        // context when it is built.
        return (SearchHostCallBack) Preconditions.checkNotNullFromProvides(SearchViewHostModule.provideSearchHostCallBack(context));
    }

    @Override
    public Object get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6586, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getSearchHostCallBack();
    }

    public SearchHostCallBack getSearchHostCallBack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6583, new Class[0], SearchHostCallBack.class);
        if (result.isSupported) {
            return (SearchHostCallBack) result.result;
        }
        // Each call creates a new callback bound to the Launcher of the Context supplied at that
        // moment.
        return provideSearchHostCallBack(this.contextProvider.get());
    }
}
