/*
 * Declares the entry point through which Hilt's FragmentComponent injects the fields of a
 * NewsFragment.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = NewsFragment.class)
public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
