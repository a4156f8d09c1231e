/*
 * Fills ComplexFragment.searchPresenter from a provider, in the same way as
 * AppSearchFragment_MembersInjector. create wraps the provider, and injectMembers calls get() once
 * per call and stores the result through injectSearchPresenter. Every method checks PatchProxy
 * first and returns early, or returns the redirect's result, when the call is supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ComplexFragment_MembersInjector implements MembersInjector<ComplexFragment> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<SearchPresenter> presenterProvider;

  public ComplexFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ComplexFragment> create(Provider<SearchPresenter> presenterProvider
      ) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenterProvider}, null, changeQuickRedirect, true, 8868, new Class[]{Provider.class}, MembersInjector.class);
		if(proxy.isSupported){
			return (MembersInjector)proxy.result;
		}
    return new ComplexFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ComplexFragment instance) {
    if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 8869, new Class[]{ComplexFragment.class}, Void.TYPE).isSupported) {
			return;
		}
    // Whether fragments share a presenter depends on the scope bound to presenterProvider, not on
    // this class.
    injectSearchPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment.searchPresenter")
  public static void injectSearchPresenter(ComplexFragment instance,
      SearchPresenter searchPresenter) {
    // Plain field write, which relies on searchPresenter being visible from this package.
    instance.searchPresenter = searchPresenter;
  }
}
