package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.shared.NewsViewProvider;
import com.tallalix.swipedownsearch.callback.SearchHostCallBack;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.newview.ContentFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.ContentFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment_GeneratedInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment_MembersInjector;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchPresenter;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.repository.AppSearchRepository;
import com.tallalix.thridprovider.RecommendBackendTest;
import com.tallalix.thridprovider.downloadapk._new.HttpService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The four injected tabs. The app's Hilt graph is not in the build yet, so the host activity
 * gives their generated injectors what the graph would: a SearchPresenter over the real
 * repository and HttpService, and a host callback that knows the installed apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiltTabsTest {
    static final String SERVER = RecommendBackendTest.SERVER;
    static final List<String> shownNews = new ArrayList<>();

    public static class HostActivity extends FragmentActivity implements GeneratedComponentManager<Object> {
        final Set<String> installed = new HashSet<>(Collections.singleton("com.example.musicbox"));
        final SearchPresenter presenter = new SearchPresenter(new AppSearchRepository(new SearchHostCallBack() {
            @Override public void onSlideOut() { }
            @Override public void toActionTheme(String packageName) { }
            @Override public List<Object> getLocalThemeList(String keyword) { return Collections.emptyList(); }
            @Override public void toLocalApp(String packageName) { }
            @Override public Set<String> getAllApp() { return installed; }
            @Override public boolean isHideApp(String pkgName) { return false; }
        }, new HttpService(), null, null));

        @Override
        public Object generatedComponent() {
            return new Component(this);
        }
    }

    static class Component implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentComponentBuilder,
            FragmentComponent, LocalSearchFragment_GeneratedInjector, ComplexFragment_GeneratedInjector,
            AppSearchFragment_GeneratedInjector, NewsFragment_GeneratedInjector, ContentFragment_GeneratedInjector,
            dagger.hilt.internal.GeneratedComponent {
        final HostActivity host;
        Component(HostActivity host) { this.host = host; }
        @Override public FragmentComponentBuilder fragmentComponentBuilder() { return this; }
        @Override public FragmentComponentBuilder fragment(Fragment fragment) { return this; }
        @Override public FragmentComponent build() { return this; }
        @Override public void injectContentFragment(ContentFragment f) { ContentFragment_MembersInjector.injectSearchPresenter(f, host.presenter); }
        @Override public void injectLocalSearchFragment(LocalSearchFragment f) { LocalSearchFragment_MembersInjector.injectSearchPresenter(f, host.presenter); }
        @Override public void injectComplexFragment(ComplexFragment f) { ComplexFragment_MembersInjector.injectSearchPresenter(f, host.presenter); }
        @Override public void injectAppSearchFragment(AppSearchFragment f) { AppSearchFragment_MembersInjector.injectSearchPresenter(f, host.presenter); }
        @Override public void injectNewsFragment(NewsFragment f) {
            NewsFragment_MembersInjector.injectNewsViewProvider(f, new NewsViewProvider() {
                @Override public View getView(Context context) { TextView v = new TextView(context); v.setText("news feed"); return v; }
                @Override public void setChannel(String channel) { shownNews.add("channel " + channel); }
                @Override public void setSwipeView(boolean swipeView) { }
                @Override public void setKsId(long ksId) { }
                @Override public void initNewsPageSdk(int type) { }
                @Override public void onViewShow() { shownNews.add("shown"); }
            });
        }
    }

    private HostActivity activity;
    private SearchViewModel model;

    @Before
    public void setUp() {
        // AsyncHandler binds its UI handler to the thread that loads it: the main thread, as at start.
        com.tallalix.freemelite.common.AsyncHandler.runOnUiThread(() -> { });
        Application app = RuntimeEnvironment.getApplication();
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player).nonLocalizedLabel = "Music Player";
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
        ShadowContentResolver.registerProviderInternal("media", new SearchJobsTest.MediaProvider());
        org.robolectric.android.controller.ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = controller.setup().get();
        model = new ViewModelProvider(activity).get(SearchViewModel.class);
    }

    private <T extends Fragment> T host(T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The rows of an included result card (base_new_card). */
    private static ViewGroup rows(View card) {
        return card.findViewById(R.id.content);
    }

    @Test
    public void localTabShowsAppFileAndSettingCardsOrTheEmptyView() throws Exception {
        LocalSearchFragment fragment = host(new LocalSearchFragment());
        View root = fragment.getView();
        View empty = root.findViewById(R.id.content_empty);
        model.inputText.setValue("music");
        View appCard = root.findViewById(R.id.local_app_card);
        waitFor(() -> empty.getVisibility() == View.GONE && appCard.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(appCard).getChildCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.local_file_card).getVisibility());

        model.inputText.setValue("zzzz");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void complexTabSuggestsThenShowsAppsAndWebResults() throws Exception {
        ComplexFragment fragment = host(new ComplexFragment());
        View root = fragment.getView();
        model.inputText.setValue("music");
        LinearLayout suggestions = root.findViewById(R.id.auto_lnear);
        waitFor(() -> suggestions.getChildCount() > 0);
        assertEquals(4, suggestions.getChildCount());

        model.searchText.setValue("music");
        activity.presenter.searchApp(activity, "music");
        RecyclerView apps = root.findViewById(R.id.recycleview);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        assertEquals(1, apps.getAdapter().getItemCount());
        assertTrue(shadowOf((android.webkit.WebView) root.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("keyword=music"));
    }

    @Test
    public void appsTabSearchesTheStoreAndDownloadsOnInstall() throws Exception {
        AppSearchFragment fragment = host(AppSearchFragment.newInstance());
        model.inputText.setValue("music");
        model.currentTitle.setValue("AppSearchFragment");
        RecyclerView apps = fragment.getView().findViewById(R.id.recycleview);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        assertEquals(1, apps.getAdapter().getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PreferencesUtil.putBoolean(activity, PreferencesUtil.KEY_APP_SHOW_DETAIL, false);
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 1000);
        apps.getChildAt(0).findViewById(R.id.action).performClick();
        // On mobile data (Robolectric's default network) the download waits for the flow tips.
        android.app.AlertDialog tips = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        tips.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void newsTabShowsTheProvidersViewWhenSelected() {
        NewsFragment fragment = host(NewsFragment.newInstance());
        FrameLayout card = fragment.getView().findViewById(R.id.card_view);
        assertEquals("news feed", ((TextView) card.getChildAt(0)).getText().toString());
        model.currentTitle.setValue("NewsFragment");
        assertEquals("shown", shownNews.get(shownNews.size() - 1));
        assertTrue(shownNews.contains("channel 1001"));
    }

    @Test
    public void typingOpensThePagerOnTheComplexTabAndTitlesMoveIt() throws Exception {
        host(new ContentFragment());
        model.inputText.setValue("music");
        shadowOf(Looper.getMainLooper()).idle();
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.pager);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(6, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("ComplexFragment", model.currentTitle.getValue());
        model.toPagerTitle.setValue("AppSearchFragment");
        assertEquals(4, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.viewpager_title_apps), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }
}
