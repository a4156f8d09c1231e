/*
 * Wraps a single TabLayout, created in fixed tab mode and stretched to the frame's width, and
 * forwards tab work to it. Callers either add titled tabs by hand with addTab and clear, or bind
 * the layout to a ViewPager. They can also reach the inner TabLayout directly for anything not
 * forwarded.
 */
package com.tallalix.widget.newspage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A TabLayout in a frame, with tabs added by title. */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context) {
        this(context, null);
    }

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void clear() {
        tabLayout.removeAllTabs();
    }

    public void addTab(String title) {
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    /**
     * Binding to a pager makes the TabLayout rebuild its tabs from the pager adapter's titles,
     * which replaces any tabs added earlier with addTab.
     */
    public void setupWithViewPager(ViewPager pager) {
        tabLayout.setupWithViewPager(pager);
    }
}
