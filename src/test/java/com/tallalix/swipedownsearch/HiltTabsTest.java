/*
 * Exercises the swipe-down search tabs inside the real home activity, opened by
 * SwipeDownFromHomeTest.openSearch. Before that, setUp adds a launcher app named Music Player and
 * a MediaStore PDF named music notes.pdf, so the query "music" has one app and one file to find.
 * Tests type or search in the AnimHintEditText, switch tabs by setting
 * SearchViewModel.toPagerTitle, and then wait for the views to fill. Each wait idles the main
 * looper between short sleeps and never fails on its own; the assertions that follow it do.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.launcher.Launcher;
import com.tallalix.swipedownsearch.newview.AnimHintEditText;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ComplexFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.LocalSearchFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.NewsFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.thridprovider.RecommendBackendTest;
import com.tallalix.widget.newspage.tabnews.view.TN_NewsPageSdkLayout;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The search's tabs, from the home activity through the program's own Hilt graph, with the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HiltTabsTest {
    static final String SERVER = RecommendBackendTest.SERVER;

    private Launcher home;
    private SearchViewModel model;
    private AnimHintEditText box;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Main");
        // Adds a launcher activity labelled Music Player, which is found through its MAIN/LAUNCHER
        // filter.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(player).nonLocalizedLabel = "Music Player";
        IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
        filter.addCategory("android.intent.category.LAUNCHER");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(player, filter);
        ContentValues file = new ContentValues();
        file.put(MediaStore.Files.FileColumns.DISPLAY_NAME, "music notes.pdf");
        file.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/pdf");
        file.put(MediaStore.Files.FileColumns.RELATIVE_PATH, "Documents/");
        // The row goes into the external Files collection. The opened file's URI is later checked
        // against this collection's content URI.
        app.getContentResolver().insert(MediaStore.Files.getContentUri("external"), file);
        home = SwipeDownFromHomeTest.openSearch();
        // This is the SearchViewModel held by the activity's ViewModelStore. The tests change tabs
        // through its toPagerTitle and read its currentTitle.
        model = new ViewModelProvider(home).get(SearchViewModel.class);
        box = SwipeSearchViewTest.find(home.getBaseSearchView(), AnimHintEditText.class);
    }

    /** The tab of the given class, once the pager has made it. */
    private <T extends Fragment> T tab(Class<T> type) {
        // Searches the child fragments of the content_layout fragment. It returns null when the
        // pager has not created that tab yet.
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        for (Fragment fragment : content.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits up to 100 rounds of 50 ms, about 5 s, and returns without complaint on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The rows of an included result card (base_new_card). */
    private static ViewGroup rows(View card) {
        return card.findViewById(R.id.content);
    }

    private void type(String text) {
        // Idling after setText lets the text-change handling posted to the main looper run.
        box.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String text) {
        type(text);
        // Sending IME_ACTION_SEARCH runs the box's editor action, as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void localTabShowsAppAndFileCardsOrTheEmptyView() throws Exception {
        type("music");
        // Setting toPagerTitle switches the pager to the tab of that name, and idling lets that
        // fragment be created.
        model.toPagerTitle.setValue("LocalSearchFragment");
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab(LocalSearchFragment.class).getView();
        View empty = root.findViewById(R.id.content_empty);
        View appCard = root.findViewById(R.id.local_app_card);
        View fileCard = root.findViewById(R.id.local_file_card);
        waitFor(() -> empty.getVisibility() == View.GONE && appCard.getVisibility() == View.VISIBLE
                && fileCard.getVisibility() == View.VISIBLE);
        // The app card has one row, since Music Player is the only launcher app the query matches.
        assertEquals(1, rows(appCard).getChildCount());

        // A found file opens by its MediaStore content URI.
        rows(fileCard).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());
        // The opened URI must begin with the external Files content URI followed by a slash.
        assertTrue(open.getData().toString().startsWith(MediaStore.Files.getContentUri("external") + "/"));

        // A query that matches nothing hides both cards and shows the empty view.
        type("zzzz");
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void complexTabSuggestsThenShowsAppsAndWebResults() throws Exception {
        type("music");
        androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.pager);
        // Typing alone moves the pager to page 1, the complex tab, as currentTitle confirms.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("ComplexFragment", model.currentTitle.getValue());
        View root = tab(ComplexFragment.class).getView();
        LinearLayout suggestions = root.findViewById(R.id.auto_lnear);
        waitFor(() -> suggestions.getChildCount() > 0);
        assertEquals(4, suggestions.getChildCount());

        search("music");
        RecyclerView apps = root.findViewById(R.id.recycleview);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        // The search brings two app results, and the web view's last loaded URL ends with the
        // keyword parameter.
        assertEquals(2, apps.getAdapter().getItemCount());
        assertTrue(shadowOf((android.webkit.WebView) root.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("keyword=music"));
        // Nothing fills the message and contact cards: they stay out of the page.
        assertEquals(View.GONE, root.findViewById(R.id.sms_card).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.contact_card).getVisibility());
    }

    @Test
    public void appsTabCountsDownloadsAndDownloadsOnInstall() throws Exception {
        search("chess");
        model.toPagerTitle.setValue("AppSearchFragment");
        shadowOf(Looper.getMainLooper()).idle();
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tab_layout);
        // The selected tab's text equals the apps title, so setting toPagerTitle also moved the
        // tab layout.
        assertEquals(home.getString(R.string.viewpager_title_apps), tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView apps = tab(AppSearchFragment.class).getView().findViewById(R.id.recycleview);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        assertEquals(1, apps.getAdapter().getItemCount());
        // measure and layout create the child rows, so getChildAt(0) is not null.
        apps.measure(0, 0);
        apps.layout(0, 0, 1000, 1000);
        // 230 000 downloads, counted in ten-thousands.
        String intro = ((TextView) apps.getChildAt(0).findViewById(R.id.intro)).getText().toString();
        // 230 000 / 10 000 = 23.0, and the count is followed by the ten-thousand unit string.
        assertTrue(intro, intro.endsWith("23.0" + home.getString(R.string.app_search_item_downcount_text_w)));

        // Without storage permission the install tap asks for it first.
        apps.getChildAt(0).findViewById(R.id.action).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The second tap runs with the permission granted and KEY_APP_SHOW_DETAIL set to false. It
        // is expected to stop at the flow-tips dialog.
        PreferencesUtil.putBoolean(home, PreferencesUtil.KEY_APP_SHOW_DETAIL, false);
        apps.getChildAt(0).findViewById(R.id.action).performClick();
        // On mobile data (Robolectric's default network) the download waits for the flow tips.
        android.app.AlertDialog tips = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        tips.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        // Confirming the tips enqueues exactly one DownloadManager request.
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void newsTabShowsTheNewsPageWhenSelected() throws Exception {
        type("music");
        model.toPagerTitle.setValue("NewsFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NewsFragment", model.currentTitle.getValue());
        FrameLayout card = tab(NewsFragment.class).getView().findViewById(R.id.card_view);
        // The card holds the TN_NewsPageSdkLayout as its first child at once. The title view
        // appears only once content has loaded, which is why the test waits for it.
        assertTrue(card.getChildAt(0) instanceof TN_NewsPageSdkLayout);
        waitFor(() -> card.findViewById(R.id.tn_news_title) != null);
        assertTrue(card.findViewById(R.id.tn_news_title) != null);
    }
}
