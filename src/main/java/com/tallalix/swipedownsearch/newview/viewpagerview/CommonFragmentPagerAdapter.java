/*
 * Serves ViewPager2 pages from a ready-made fragment list held by the caller. createFragment
 * returns the list's own instance at that position rather than building a new one. The page count
 * is read from the list's size on each call.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages a fixed list of fragments, hosted in the given fragment's child fragment manager. */
public class CommonFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments;

    public CommonFragmentPagerAdapter(@NonNull Fragment host, List<Fragment> fragments) {
        super(host);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
