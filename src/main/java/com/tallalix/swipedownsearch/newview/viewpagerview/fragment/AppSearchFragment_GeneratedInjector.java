/*
 * Hilt entry-point interface installed in FragmentComponent; the generated component implements
 * injectAppSearchFragment to fill an AppSearchFragment's injected fields.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AppSearchFragment.class
)
@InstallIn({FragmentComponent.class})
public interface AppSearchFragment_GeneratedInjector {
  void injectAppSearchFragment(AppSearchFragment appSearchFragment);
}
