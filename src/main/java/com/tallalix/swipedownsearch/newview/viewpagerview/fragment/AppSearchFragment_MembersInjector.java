/*
 * Writes a SearchPresenter into AppSearchFragment.searchPresenter for Hilt. create wraps a
 * provider, and injectMembers calls the provider's get() on each call and hands the value to
 * injectSearchPresenter. Each method first consults PatchProxy and skips its body when a redirect
 * is supported.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppSearchFragment_MembersInjector implements MembersInjector<AppSearchFragment> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final Provider<SearchPresenter> presenterProvider;

  public AppSearchFragment_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppSearchFragment> create(
      Provider<SearchPresenter> presenterProvider) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{presenterProvider}, null, changeQuickRedirect, true, 8815, new Class[]{Provider.class}, MembersInjector.class);
		if(proxy.isSupported){
			return (MembersInjector)proxy.result;
		}
    return new AppSearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppSearchFragment instance) {
    if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 8816, new Class[]{AppSearchFragment.class}, Void.TYPE).isSupported) {
			return;
		}
    // get() runs once per injection, so whether fragments share one presenter depends on the
    // provider's binding scope.
    injectSearchPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment.searchPresenter")
  public static void injectSearchPresenter(AppSearchFragment instance,
      SearchPresenter searchPresenter) {
    // Direct assignment works because the field is package-private and this class shares its
    // package.
    instance.searchPresenter = searchPresenter;
  }
}
