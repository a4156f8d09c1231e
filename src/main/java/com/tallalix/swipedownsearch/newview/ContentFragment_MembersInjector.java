/*
 * Implements Dagger's MembersInjector for ContentFragment. It holds a Provider of SearchPresenter,
 * and injectMembers takes one instance from it and stores it in the fragment's searchPresenter
 * field. create is a static factory for the injector. injectSearchPresenter is static, so the
 * field can be assigned without an injector instance.
 */
package com.tallalix.swipedownsearch.newview;

import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Provider<SearchPresenter> searchPresenterProvider;

    public ContentFragment_MembersInjector(Provider<SearchPresenter> provider) {
        this.searchPresenterProvider = provider;
    }

    public static MembersInjector<ContentFragment> create(Provider<SearchPresenter> provider) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{provider}, null, changeQuickRedirect, true, 8576, new Class[]{Provider.class}, MembersInjector.class);
        if (proxy.isSupported) {
            return (MembersInjector) proxy.result;
        }
        return new ContentFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.tallalix.swipedownsearch.newview.ContentFragment.searchPresenter")
    public static void injectSearchPresenter(ContentFragment contentFragment, SearchPresenter searchPresenter) {
        // Assigns the field directly, which works only because searchPresenter is package-private
        // and both classes share a package.
        contentFragment.searchPresenter = searchPresenter;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ContentFragment contentFragment) {
        if (PatchProxy.proxy(new Object[]{contentFragment}, this, changeQuickRedirect, false, 8577, new Class[]{ContentFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Calls get once for each injectMembers call; whether fragments share one presenter
        // depends on how SearchPresenter is bound and scoped.
        injectSearchPresenter(contentFragment, this.searchPresenterProvider.get());
    }
}
