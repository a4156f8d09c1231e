/*
 * Fills NewsFragment.newsViewProvider from a javax.inject.Provider. create wraps the provider in a
 * new injector. Each injectMembers call fetches an instance through Provider.get and assigns it
 * through injectNewsViewProvider. The Object overload casts before delegating, so passing anything
 * other than a NewsFragment throws ClassCastException.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.tallalix.shared.NewsViewProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Queried again on each injection; whether repeated calls return the same NewsViewProvider
     * depends on how that binding is scoped.
     */
    private final Provider<NewsViewProvider> newsViewProvider;

    public NewsFragment_MembersInjector(Provider<NewsViewProvider> newsViewProvider) {
        this.newsViewProvider = newsViewProvider;
    }

    public static MembersInjector<NewsFragment> create(Provider<NewsViewProvider> provider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 8948, new Class[]{Provider.class}, MembersInjector.class);
        return proxy.isSupported ? (MembersInjector) proxy.result : new NewsFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment.newsViewProvider")
    public static void injectNewsViewProvider(NewsFragment newsFragment, NewsViewProvider newsViewProvider) {
        // Direct assignment works because the field is package-private and this class is in the
        // same package.
        newsFragment.newsViewProvider = newsViewProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8950, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bridges the raw MembersInjector signature to the typed overload.
        injectMembers((NewsFragment) obj);
    }

    public void injectMembers(NewsFragment newsFragment) {
        if (PatchProxy.proxy(new Object[]{newsFragment}, this, changeQuickRedirect, false, 8949, new Class[]{NewsFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // One Provider.get call per injected fragment.
        injectNewsViewProvider(newsFragment, this.newsViewProvider.get());
    }
}
