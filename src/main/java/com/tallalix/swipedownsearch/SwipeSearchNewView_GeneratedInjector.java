/*
 * A Hilt entry point, installed in the view component, through which a SwipeSearchNewView gets its
 * fields injected.
 */
package com.tallalix.swipedownsearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SwipeSearchNewView.class)
@InstallIn({ViewComponent.class})
public interface SwipeSearchNewView_GeneratedInjector {
  void injectSwipeSearchNewView(SwipeSearchNewView swipeSearchNewView);
}
