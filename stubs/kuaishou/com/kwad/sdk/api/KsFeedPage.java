/*
 * Stand-in for the Kuaishou content SDK (com.kwad.sdk.api), which no registry serves (see README).
 * Only the members the program calls; its content and feed pages are plain pages.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsFeedPage {
    Fragment getFragment();
}
