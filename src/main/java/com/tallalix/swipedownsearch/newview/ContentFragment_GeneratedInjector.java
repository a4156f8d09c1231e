/*
 * Declares the method through which Hilt's FragmentComponent injects a ContentFragment;
 * OriginatingElement ties it to that class.
 */
package com.tallalix.swipedownsearch.newview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = ContentFragment.class
)
@InstallIn(FragmentComponent.class)
public interface ContentFragment_GeneratedInjector {
    void injectContentFragment(ContentFragment contentFragment);
}
