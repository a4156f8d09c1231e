/*
 * Sets LocalSearchFragment's searchPresenter field from a Provider: create wraps the provider, and
 * injectMembers asks it for a SearchPresenter and writes the field through injectSearchPresenter.
 * The Object overload casts and forwards to the typed one, so any other object throws
 * ClassCastException. Each instance method first lets PatchProxy take the call when it reports
 * isSupported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LocalSearchFragment_MembersInjector implements MembersInjector {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Provider<SearchPresenter> searchPresenterProvider;

    public LocalSearchFragment_MembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
    }

    public static MembersInjector<LocalSearchFragment> create(Provider<SearchPresenter> searchPresenterProvider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchPresenterProvider}, null, changeQuickRedirect, true, 8939, new Class[]{Provider.class}, MembersInjector.class);
        if (proxy.isSupported) {
            return (MembersInjector) proxy.result;
        }

        return new LocalSearchFragment_MembersInjector(searchPresenterProvider);
    }

    @Override
    public void injectMembers(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8941, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        injectMembers((LocalSearchFragment) obj);
    }

    /**
     * Assigns the field directly, which works because searchPresenter is package-private and this
     * class is in the same package.
     */
    @InjectedFieldSignature("com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment.searchPresenter")
    public static void injectSearchPresenter(LocalSearchFragment localSearchFragment, SearchPresenter searchPresenter) {
        localSearchFragment.searchPresenter = searchPresenter;
    }

    public void injectMembers(LocalSearchFragment localSearchFragment) {
        if (PatchProxy.proxy(new Object[]{localSearchFragment}, this, changeQuickRedirect, false, 8940, new Class[]{LocalSearchFragment.class}, Void.TYPE).isSupported) {
            return;
        }

        // Calls get() on each injection; whether calls share one instance depends on how the
        // provider is bound.
        injectSearchPresenter(localSearchFragment, searchPresenterProvider.get());
    }
}
