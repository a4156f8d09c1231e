/*
 * Dagger factory for the IconCacheCallBack from SearchViewHostModule, built around a Context
 * provider. create returns a new factory on every call. get and getIconCacheCallBack read the
 * current Context from the provider and pass it to the static provideIconCacheCallBack, which
 * calls the module and rejects a null result. Each of these first lets PatchProxy supply the
 * value.
 */
package com.tallalix.launcher.di;

import android.content.Context;

import com.tallalix.freemelite.common.launcher.IconCacheCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewHostModule_ProvideIconCacheCallBackFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Queried on every get, so this factory never caches the Context.
     */
    private final Provider<Context> contextProvider;

    public SearchViewHostModule_ProvideIconCacheCallBackFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SearchViewHostModule_ProvideIconCacheCallBackFactory create(Provider<Context> contextProvider) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contextProvider}, (Object) null, changeQuickRedirect, true, 6576, new Class[]{Provider.class}, SearchViewHostModule_ProvideIconCacheCallBackFactory.class);
        if (result.isSupported) {
            return (SearchViewHostModule_ProvideIconCacheCallBackFactory) result.result;
        }
        return new SearchViewHostModule_ProvideIconCacheCallBackFactory(contextProvider);
    }

    public static IconCacheCallBack provideIconCacheCallBack(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 6577, new Class[]{Context.class}, IconCacheCallBack.class);
        if (result.isSupported) {
            return (IconCacheCallBack) result.result;
        }
        // Throws if the module returns null; the module resolves the Launcher from this context.
        return (IconCacheCallBack) Preconditions.checkNotNullFromProvides(SearchViewHostModule.provideIconCacheCallBack(context));
    }

    @Override
    public Object get() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6578, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getIconCacheCallBack();
    }

    public IconCacheCallBack getIconCacheCallBack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6575, new Class[0], IconCacheCallBack.class);
        if (result.isSupported) {
            return (IconCacheCallBack) result.result;
        }
        // Each call builds a new callback; this factory keeps no instance, so any reuse depends on
        // how the component wraps it.
        return provideIconCacheCallBack(this.contextProvider.get());
    }
}
