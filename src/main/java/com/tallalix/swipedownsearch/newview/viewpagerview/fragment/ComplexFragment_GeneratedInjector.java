/*
 * Hilt entry-point interface installed in FragmentComponent; its generated implementation fills a
 * ComplexFragment's injected fields through injectComplexFragment.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ComplexFragment.class
)
@InstallIn({FragmentComponent.class})
public interface ComplexFragment_GeneratedInjector {
  void injectComplexFragment(ComplexFragment complexFragment);
}
