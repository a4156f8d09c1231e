/*
 * Abstract base that gets a SwipeSearchNewView's dependencies injected through Hilt as soon as any
 * of its three constructors returns from super. The injection component comes from a
 * ViewComponentManager that is created on first use and kept in componentManager. Both
 * generatedComponent and componentManager reach it through getOrCreateComponentManager. Every
 * method other than the constructors first calls PatchProxy.proxy and returns the proxy's result
 * when it reports isSupported.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SwipeSearchNewView extends BaseSearchView implements GeneratedComponentManagerHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Null until the first getOrCreateComponentManager call, then reused for the life of the view.
   */
  private ViewComponentManager componentManager;
  
  /**
   * Set to true before the injector runs, so any later inject call does nothing and injection
   * happens at most once per instance.
   */
  private boolean injected;
  
  Hilt_SwipeSearchNewView(Context paramContext) {
    super(paramContext);
    // Runs after the superclass constructor has finished, so the injected fields are filled only
    // once the base view is set up.
    inject();
  }
  
  Hilt_SwipeSearchNewView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    inject();
  }
  
  Hilt_SwipeSearchNewView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    inject();
  }
  
  @Override
  public GeneratedComponentManager componentManager() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8338, new Class[0], GeneratedComponentManager.class);
    return patchProxyResult.isSupported ? (GeneratedComponentManager)patchProxyResult.result : getOrCreateComponentManager();
  }
  
  public ViewComponentManager createComponentManager() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8335, new Class[0], ViewComponentManager.class);
    return patchProxyResult.isSupported ? (ViewComponentManager)patchProxyResult.result : new ViewComponentManager(this, false);
  }
  
  @Override
  public final Object generatedComponent() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8334, new Class[0], Object.class);
    return patchProxyResult.isSupported ? patchProxyResult.result : getOrCreateComponentManager().generatedComponent();
  }
  
  public void inject() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8337, new Class[0], void.class).isSupported)
      return; 
    if (!this.injected) {
      this.injected = true;
      ((SwipeSearchNewView_GeneratedInjector)generatedComponent()).injectSwipeSearchNewView(UnsafeCasts.unsafeCast(this));
    } 
  }
  
  public final ViewComponentManager getOrCreateComponentManager() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8336, new Class[0], ViewComponentManager.class);
    if (patchProxyResult.isSupported)
      return (ViewComponentManager)patchProxyResult.result;
    // The first call creates the manager through createComponentManager, and later calls return
    // the same instance.
    if (this.componentManager == null)
      this.componentManager = createComponentManager();
    return this.componentManager;
  }
}
