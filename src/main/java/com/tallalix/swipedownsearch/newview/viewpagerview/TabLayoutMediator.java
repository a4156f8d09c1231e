/*
 * Wraps material's TabLayoutMediator behind a local callback interface. The constructor adapts
 * OnConfigureTabCallback to TabConfigurationStrategy and forwards every tab setup call unchanged.
 * attach must come after the ViewPager2 has an adapter, since material's mediator reads it then
 * and throws if none is set; detach removes the link.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Links a TabLayout to a ViewPager2: one tab per page, set up by the callback, selection kept in
 * step both ways. The work is done by material's TabLayoutMediator; this class keeps the
 * callback's name that the search code uses.
 */
public class TabLayoutMediator {
    private final com.google.android.material.tabs.TabLayoutMediator mediator;

    /** Sets up the tab of the page at position (its text). */
    public interface OnConfigureTabCallback {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    public TabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                             @NonNull final OnConfigureTabCallback callback) {
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager,
                new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        // Material calls this once for each page whenever it rebuilds the tabs,
                        // including after the adapter's data changes.
                        callback.onConfigureTab(tab, position);
                    }
                });
    }

    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }
}
