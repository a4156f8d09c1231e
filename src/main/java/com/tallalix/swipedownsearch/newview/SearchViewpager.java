/*
 * Builds the six-page search pager inside a content view binding and ties it to the
 * activity-scoped SearchViewModel. The constructor resolves the host activity and view model, then
 * initPager creates the pages, adapter, tab labels and page-change reporting, opens on index 1 and
 * starts observing. fragments and fragmentItems are filled in the same order, so one pager
 * position indexes both a page and its title and flag. The toPagerTitle observer jumps to the page
 * whose flag matches, searchText forwards non-empty text to the content fragment's search
 * presenter, and each page selection reports the outgoing flag and then the incoming one.
 * removeObserve detaches both observers.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.analytics.LiteMcpReportManager;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.SwipeNewSearchContentViewSecondBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.CommonFragmentPagerAdapter;
import com.tallalix.swipedownsearch.newview.viewpagerview.TabLayoutMediator;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.VideoFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ViewPagerWebsiteFragment;
import com.tallalix.swipedownsearch.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchViewpager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwipeNewSearchContentViewSecondBinding binding;
    /**
     * Parallel to fragmentItems: index i in each list describes the same page, which the tab
     * callback, both observers and onPageSelected rely on.
     */
    private List<Fragment> fragments;
    private List<FragmentItem> fragmentItems;
    private CommonFragmentPagerAdapter pagerAdapter;
    private Context context;
    /**
     * Obtained from the activity's ViewModelStore, so other code that asks the same activity for
     * SearchViewModel gets this instance.
     */
    private SearchViewModel viewModel;
    private Activity activity;
    /**
     * Kept as fields so removeObserve can detach exactly these instances; both stay null until
     * observeSearchData runs.
     */
    private Observer<String> pagerTitleObserver;
    private Observer<String> searchTextObserver;
    private ContentFragment contentFragment;

    public SearchViewpager(SwipeNewSearchContentViewSecondBinding bindingObj, ContentFragment fragment) {
        binding = bindingObj;
        contentFragment = fragment;
        // The activity found here is later cast to ViewModelStoreOwner and to LifecycleOwner, so
        // it must implement both or the casts throw ClassCastException.
        context = binding.getRoot().getContext();
        activity = AppUtils.findActivity(context);
        viewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(SearchViewModel.class);
        // Pager setup runs last because it reads context, contentFragment and viewModel assigned
        // above.
        initPager();
    }

    public void removeObserve() {
        // When the proxy result reports isSupported, the redirect has handled the call and the
        // body is skipped; every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each null check covers a call made before observeSearchData has registered that
        // observer.
        if (pagerTitleObserver != null) {
            viewModel.toPagerTitle.removeObserver(pagerTitleObserver);
        }
        if (searchTextObserver != null) {
            viewModel.searchText.removeObserver(searchTextObserver);
        }

    }

    /**
     * Pairs a tab label with the page flag that toPagerTitle values and currentTitle are compared
     * against.
     */
    public class FragmentItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String title;
        private String flag;

        public FragmentItem(String titleStr, String flagStr) {
            this.title = titleStr;
            this.flag = flagStr;
        }

        public String getFlag() {
            return flag;
        }

        public String getTitle() {
            return title;
        }

        public void setFlag(String flagStr) {
            this.flag = flagStr;
        }

        public void setTitle(String titleStr) {
            this.title = titleStr;
        }
    }

    private void setupTabLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // attach() runs immediately and the callback reads fragmentItems by tab position, so
        // initFragments must already have filled the list.
        new TabLayoutMediator(binding.tabLayout, binding.pager, new TabLayoutMediator.OnConfigureTabCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (PatchProxy.proxy(new Object[]{tab, new Integer(position)}, this, changeQuickRedirect, false, 8636, new Class[]{TabLayout.Tab.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                tab.setText(fragmentItems.get(position).title);
            }
        }).attach();
    }

    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8628, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The order of the adds fixes page positions: 0 local, 1 complex, 2 website, 3 news, 4
        // apps, 5 video.
        fragmentItems = new ArrayList<>();
        fragments = new ArrayList<>();
        fragments.add(new LocalSearchFragment());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_local), LocalSearchFragment.FLAG));
        fragments.add(new ComplexFragment());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_complex), ComplexFragment.FLAG));
        fragments.add(new ViewPagerWebsiteFragment());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_website), ViewPagerWebsiteFragment.FLAG));
        fragments.add(NewsFragment.newInstance());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_news), NewsFragment.FLAG));
        fragments.add(AppSearchFragment.newInstance());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_apps), AppSearchFragment.FLAG));
        fragments.add(VideoFragment.newInstance());
        fragmentItems.add(new FragmentItem(context.getResources().getString(R.string.viewpager_title_video), VideoFragment.FLAG));
    }

    private void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Makes a drag travel four times the default slop before the pager starts moving; see
        // enlargeTouchSlop.
        enlargeTouchSlop(binding.pager);
        initFragments();
        // With state saving off, the pager does not restore an earlier position from saved state,
        // so each construction starts from the setCurrentItem below.
        binding.pager.setSaveEnabled(false);
        pagerAdapter = new CommonFragmentPagerAdapter(contentFragment, fragments);
        binding.pager.setAdapter(pagerAdapter);
        setupTabLayout();
        registerPageChangeCallback();
        // A limit of 5 with six pages keeps every other page within range whichever one is shown.
        binding.pager.setOffscreenPageLimit(5);
        // Index 1 is the complex page in initFragments order.
        binding.pager.setCurrentItem(1);
        // Observers are registered last, after fragmentItems exists and the adapter is attached,
        // because both callbacks use them.
        observeSearchData();
    }

    private void observeSearchData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Observers are bound to the activity's lifecycle, so they receive values only while it is
        // at least started and are dropped when it is destroyed, unless removeObserve drops them
        // first.
        pagerTitleObserver = new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(String name) {
                if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 8631, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Linear scan by flag; the first match wins and a name equal to no flag leaves the
                // page unchanged. A value equal to NewsFragment.FLAG selects index 3 with no
                // scroll animation.
                for (int i = 0; i < fragmentItems.size(); i++) {
                    if (TextUtils.equals(fragmentItems.get(i).flag, name)) {
                        binding.pager.setCurrentItem(i, false);
                        break;
                    }
                }
            }
        };
        viewModel.toPagerTitle.observe((LifecycleOwner) activity, pagerTitleObserver);
        searchTextObserver = new Observer<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onChanged(String key) {
                if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8633, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Null and empty text are both ignored, so clearing the query starts no app
                // search.
                if (!TextUtils.isEmpty(key)) {
                    contentFragment.getSearchPresenter().searchApp(context, key);
                }
            }
        };
        viewModel.searchText.observe((LifecycleOwner) activity, searchTextObserver);
    }


    private void registerPageChangeCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The outgoing page is reported from currentTitle before it is overwritten, then the
            // incoming one. Moving from complex (1) to news (3) sends searchpage_interface with
            // the complex flag, then searchnews_interface with the news flag. If currentTitle has
            // no value yet, the first report carries an empty tag.
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8635, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPageSelected(position);
                Map<String, Object> oldSearchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap(getReportTag(viewModel.currentTitle.getValue()), System.currentTimeMillis(), "", viewModel.currentTitle.getValue());
                LiteMcpReportManager.oneSearchNewReport(context, oldSearchNewMcpMap);
                //实时更新当前值
                viewModel.currentTitle.setValue(fragmentItems.get(position).flag);
                Map<String, Object> newSearchNewMcpMap = AnalyticsDelegate.getSearchNewMcpMap(getReportTag(fragmentItems.get(position).flag), System.currentTimeMillis(), "", fragmentItems.get(position).flag);
                LiteMcpReportManager.oneSearchNewReport(context, newSearchNewMcpMap);
            }
        });
    }

    /**
     * Compares against the page flags. Any string that equals none of them, including null,
     * yields an empty tag.
     */
    private String getReportTag(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 8626, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Checked top to bottom, with the constant flag on the left of equals so a null title
        // cannot throw.
        return ViewPagerWebsiteFragment.FLAG.equals(title) ? "searchcon_coninter" :
                ComplexFragment.FLAG.equals(title) ? "searchpage_interface" :
                        NewsFragment.FLAG.equals(title) ? "searchnews_interface" :
                                VideoFragment.FLAG.equals(title) ? "searchvideo_interface" :
                                        AppSearchFragment.FLAG.equals(title) ? "searchapp_interface" :
                                                LocalSearchFragment.FLAG.equals(title) ? "searchlocal_local" : "";
    }


    /**
     * Reads ViewPager2's private RecyclerView and multiplies that view's private mTouchSlop by
     * four; a slop of 8 px becomes 32 px. Each call multiplies again, and initPager calls it once
     * per construction.
     */
    private void enlargeTouchSlop(ViewPager2 viewPager2) {
        if (PatchProxy.proxy(new Object[]{viewPager2}, this, changeQuickRedirect, false, 8629, new Class[]{ViewPager2.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // ViewPager2's inner RecyclerView field
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerview = (RecyclerView) recyclerViewField.get(viewPager2);

            // If either private field is not found or cannot be read, the exception is printed and
            // the pager keeps its default slop.
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (Integer) touchSlopField.get(recyclerview);
            touchSlopField.set(recyclerview, touchSlop * 4);

        } catch (NoSuchFieldException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }

    }

}
