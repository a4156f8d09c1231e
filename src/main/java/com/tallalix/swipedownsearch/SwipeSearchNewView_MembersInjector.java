/*
 * A Dagger members injector that fills SwipeSearchNewView.searchPresenter by calling its
 * Provider's get() each time injectMembers runs. create builds an injector around the provider,
 * the typed injectMembers writes the field, and the Object overload casts and delegates to it.
 */
package com.tallalix.swipedownsearch;

import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SwipeSearchNewView_MembersInjector implements MembersInjector {
  public static ChangeQuickRedirect changeQuickRedirect;

  private final Provider<SearchPresenter> searchPresenterProvider;

  public SwipeSearchNewView_MembersInjector(Provider<SearchPresenter> searchPresenterProvider) {
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SwipeSearchNewView> create(
      Provider<SearchPresenter> searchPresenterProvider) {
    // Returns the result that PatchProxy supplies when it handles the call; otherwise a new
    // injector is built.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchPresenterProvider}, null, changeQuickRedirect, true, 8348, new Class[]{Provider.class}, MembersInjector.class);
    if (proxy.isSupported) {
      return (MembersInjector) proxy.result;
    }
    return new SwipeSearchNewView_MembersInjector(searchPresenterProvider);
  }

  /**
   * Writes the package-private field directly, which works because this class is in the same
   * package; the annotation names the field it fills.
   */
  @InjectedFieldSignature("com.tallalix.swipedownsearch.SwipeSearchNewView.searchPresenter")
  public static void injectSearchPresenter(SwipeSearchNewView instance,
      SearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }

  public void injectMembers(SwipeSearchNewView instance) {
    if (PatchProxy.proxy(new Object[]{instance}, this, changeQuickRedirect, false, 8349, new Class[]{SwipeSearchNewView.class}, Void.TYPE).isSupported) {
      return;
    }
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  @Override
  public void injectMembers(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 8350, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    injectMembers((SwipeSearchNewView) obj);
  }
}
