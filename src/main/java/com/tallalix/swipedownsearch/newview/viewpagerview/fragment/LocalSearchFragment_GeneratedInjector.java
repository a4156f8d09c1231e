/*
 * Declares, for Hilt's fragment component, the method through which a LocalSearchFragment receives
 * its injected field, tied to that class by @OriginatingElement.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LocalSearchFragment.class
)
public interface LocalSearchFragment_GeneratedInjector {
  void injectLocalSearchFragment(LocalSearchFragment localSearchFragment);
}
