/*
 * Builds one MineSourceFragment per tab, passing the tab's tag as the page's source flag and using
 * the tab's name as its title.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.fragment.MineSourceFragment;

import java.util.List;

/**
 * One page per tab of the main screen; the tab's tag says which own sources the page lists.
 */
public class ThemeClubPagerAdapter extends FragmentPagerAdapter {
    private final List<TabModel> tabs;

    public ThemeClubPagerAdapter(FragmentManager fm, List<TabModel> tabs) {
        // With this behavior only the page on screen reaches RESUMED, and the other created pages
        // stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MineSourceFragment.newInstance(tabs.get(position).getTabTag());
    }

    @Override
    public int getCount() {
        // Null tabs give zero pages, so getItem and getPageTitle are never called with them.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }
}
