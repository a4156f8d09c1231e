/*
 * Shows local search results for the text typed into the activity's shared SearchViewModel, in
 * four cards for apps, files, settings and themes over a common empty-state view. onCreateView
 * inflates the layout, builds the card views, then observes inputText: non-empty text starts the
 * inherited search, which later calls setSearchData on the UI thread, while empty text hides all
 * four cards. setSearchData shows the empty view, and each section hides it again if it has items.
 * Any section can be turned off by a stored boolean that defaults to true. Themes are fetched
 * separately on the thread pool and tagged with a request counter, so only the newest result is
 * shown.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.freemelite.common.util.ThreadManager;
import com.tallalix.swipedownsearch.newview.SwitchSettingsActivity;
import com.tallalix.swipedownsearch.BaseSearchView;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.LocalSearchFragmentBinding;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.FileView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.LocalAppView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.SettingsView;
import com.tallalix.swipedownsearch.newview.viewpagerview.localview.ThemeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class LocalSearchFragment extends Hilt_LocalSearchFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAG = "LocalSearchFragment";
    /**
     * Set by LocalSearchFragment_MembersInjector; handed to the app and theme cards and returned
     * by getSearchPresenter for hidden-app filtering and theme lookup.
     */
    @Inject
    SearchPresenter searchPresenter;
    private LocalSearchFragmentBinding binding;
    /**
     * Scoped to the activity, so the input text is shared with anything else in that activity that
     * uses the same view model.
     */
    private SearchViewModel searchViewModel;
    private FileView fileView;
    private SettingsView settingsView;
    private LocalAppView localAppView;
    private ThemeView themeView;
    /**
     * Counts updateThemes calls on the UI thread; a theme result is applied only if no later call
     * has happened. Example: typing "ca" takes id 1 and "cam" takes id 2; if the "ca" lookup
     * finishes last, 1 != 2 and it is dropped.
     */
    private int themeRequestId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only forwards to the superclass after the PatchProxy check; each method here opens with
        // that check and returns early, or returns the proxy's result, when it reports
        // isSupported.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8920, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8921, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }

        // requireActivity throws if the fragment is not attached; the activity scope gives this
        // the same instance that other fragments of the activity get.
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.local_search_fragment, container, false);
        // Ties the binding to the view's lifecycle rather than the fragment's, which outlives the
        // view.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The card views must exist before the observer is registered, since its callback calls
        // setVisibility on them and setSearchData writes to them.
        initViews();
        observeInputText();
        return binding.getRoot();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8922, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Each card wraps one bound layout and only overrides the click hook to send an analytics
        // event named for that card, carrying the clicked item's name and the current time.
        fileView =
                new FileView(binding.localFileCard) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClickForAnalytics(String itemName) {
                        if (PatchProxy.proxy(new Object[]{itemName}, this, changeQuickRedirect, false, 8931, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Map<String, Object> mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocalfilemanage", System.currentTimeMillis(), "", itemName);
                        AnalyticsDelegate.onSearchLocalClickEvent(context, "SearchLocalFileEvent", "search_local_file_click", mcpMap);
                    }
                };
        settingsView =
                new SettingsView(binding.settingsCard) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClickForAnalytics(String itemName) {
                        if (PatchProxy.proxy(new Object[]{itemName}, this, changeQuickRedirect, false, 8932, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Map<String, Object> mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocalset", System.currentTimeMillis(), "", itemName);
                        AnalyticsDelegate.onSearchLocalClickEvent(context, "SearchLocalSettingEvent", "search_local_setting_click", mcpMap);
                    }
                };
        // click 0 reports the icon/location event and 1 the app event; any other value sends
        // nothing.
        localAppView = new LocalAppView(binding.localAppCard, searchPresenter) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClickForAnalytics(int click, String itemName) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(click), itemName}, this, changeQuickRedirect, false, 8933, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported)
                    return;
                Map<String, Object> mcpMap;
                if (click == 0) {
                    mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocalappicon", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchLocalClickEvent(context, "SearchLocalLocalLocationEvent", "search_local_local_location_click", mcpMap);
                } else if (click == 1) {
                    mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocalapp", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchLocalClickEvent(context, "SearchLocalLocalEvent", "search_local_local_click", mcpMap);
                }
            }
        };
        // action 0 reports the button event and 1 the theme event, both with the fragment's
        // context; other values send nothing.
        themeView = new ThemeView(binding.themeCard, searchPresenter) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClickForAnalytics(int action, String itemName) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(action), itemName}, this, changeQuickRedirect, false, 8934, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                Map<String, Object> mcpMap;
                if (action == 0) {
                    mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocaltopicappbutton", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchLocalClickEvent(LocalSearchFragment.this.getContext(), "SearchLocalThemeBtnEvent", "search_local_theme_btn_click", mcpMap);
                } else if (action == 1) {
                    mcpMap = AnalyticsDelegate.getSearchNewMcpMap("searchlocal_clicklocaltopic", System.currentTimeMillis(), "", itemName);
                    AnalyticsDelegate.onSearchLocalClickEvent(LocalSearchFragment.this.getContext(), "SearchLocalThemeEvent", "search_local_theme_click", mcpMap);
                }
            }
        };
    }

    private void observeInputText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8923, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // With the view lifecycle owner, the observer is removed when the view is destroyed, so
        // updates stop reaching an old binding; LiveData also delivers the latest text when a new
        // view starts observing.
        searchViewModel.inputText.observe(
                getViewLifecycleOwner(),
                new Observer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(String text) {
                        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 8935, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Null or empty text skips the search and only hides the cards; the
                        // empty-state view and the stored lists are left as they were.
                        if (!TextUtils.isEmpty(text)) {
                            // The result arrives later, through setSearchData on the UI thread.
                            search(text, SearchHelper.getHelper(getContext()));
                        } else {
                            fileView.setVisibility(View.GONE);
                            settingsView.setVisibility(View.GONE);
                            localAppView.setVisibility(View.GONE);
                            themeView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    SearchPresenter getSearchPresenter() {
        return searchPresenter;
    }

    @Override
    public void setSearchData(final String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8924, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Shown first, so the screen reads empty unless a section below hides it. Example: no
        // apps, files [f1], settings empty, themes off: shown here, hidden by updateFiles, and the
        // later calls never show it again.
        binding.contentEmpty.setVisibility(View.VISIBLE);
        updateLocalApps(keyword);
        updateFiles(keyword);
        updateSettings(keyword);
        // Runs last and returns at once; its result may hide the empty view later, after the other
        // three sections have been set.
        updateThemes(keyword);
    }

    private void updateFiles(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8925, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The stored switch defaults to true, so a section shows unless it was turned off; when
        // off, passing null leaves the empty state untouched, the same as in the other sections.
        if (!BaseSearchView.getBoolean(getContext(), SwitchSettingsActivity.FILE_SWITCH, true)) {
            fileView.setVisibility(View.GONE);
            updateEmptyState((List) null);
        } else {
            updateEmptyState(localFileList);
            fileView.setData(localFileList, keyword);
        }
    }

    private void updateSettings(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8926, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!BaseSearchView.getBoolean(getContext(), SwitchSettingsActivity.LOCALSETTING_SWITCH, true)) {
            settingsView.setVisibility(View.GONE);
            updateEmptyState((List) null);
        } else {
            updateEmptyState(settingsList);
            settingsView.setData(settingsList, keyword);
        }
    }

    private void updateThemes(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8928, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Incremented before the switch check, so turning themes off also makes any pending lookup
        // stale.
        final int requestId = ++themeRequestId;
        if (!BaseSearchView.getBoolean(getContext(), SwitchSettingsActivity.THEME_SWITCH, true)) {
            themeView.setVisibility(View.GONE);
            updateEmptyState((List) null);
        } else {
            ThreadManager.getThreadManager().getFixedThreadPool().execute(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8937, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    // Runs on the pool thread with the keyword captured from the setSearchData
                    // call.
                    final List<Object> localThemeList = searchPresenter.getSearchHostCallBack().getLocalThemeList(keyword);
                    AsyncHandler.runOnUiThread(new Runnable() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8938, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            // A newer updateThemes call has started since this one, so this result
                            // is discarded.
                            if (requestId != themeRequestId) {
                                return;
                            }
                            updateEmptyState(localThemeList);
                            themeView.setData(localThemeList);
                        }

                    });
                }


            });
        }
    }


    private void updateLocalApps(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 8927, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!BaseSearchView.getBoolean(getContext(), SwitchSettingsActivity.LOCALAPP_SWITCH, true)) {
            localAppView.setVisibility(View.GONE);
            updateEmptyState((List) null);
        } else {
            updateEmptyState(localAppList);
            localAppView.setData(localAppList, keyword);
        }
    }

    /**
     * Can only hide the empty view: a null or empty list does nothing, and the view is shown again
     * only in setSearchData.
     */
    private void updateEmptyState(List<Object> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8929, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (list == null || list.isEmpty()) {
            return;
        }
        binding.contentEmpty.setVisibility(View.GONE);
    }
}
