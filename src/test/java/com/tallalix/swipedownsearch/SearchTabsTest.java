/*
 * Drives the two search tabs alone in a bare FragmentActivity. host attaches a fragment
 * synchronously, then the test pushes text into the activity-scoped SearchViewModel. waitFor lets
 * the fragment's views catch up with the server's answers. The website tab is checked for
 * suggestions while typing and for a loaded results page on search, and the video tab for the
 * child fragment it hosts.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.SearchViewModel;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.VideoFragment;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.ViewPagerWebsiteFragment;
import com.tallalix.thridprovider.RecommendBackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTabsTest {
    /**
     * Reading this field initialises RecommendBackendTest, which starts the StubServer that the
     * suggestion and result requests go to, before any test here runs.
     */
    static final String SERVER = RecommendBackendTest.SERVER;

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow rather than commit, so the fragment's view exists as soon as host returns and
        // findViewById works on it at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Polls at most 100 times with 50 ms sleeps, about five seconds in all, idling the main looper
     * each round so results posted from other threads are delivered. On timeout it just returns,
     * and the assertion after it reports the failure.
     */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void websiteTabSuggestsWhileTypingAndShowsResultsOnSearch() throws Exception {
        ViewPagerWebsiteFragment fragment = new ViewPagerWebsiteFragment();
        FragmentActivity activity = host(fragment);
        // Taken from the activity, so it is the model the fragment observes only if the fragment
        // also scopes it to its activity; setting inputText is what asks for suggestions.
        SearchViewModel model = new ViewModelProvider(activity).get(SearchViewModel.class);
        model.inputText.setValue("chess");
        RecyclerView list = fragment.getView().findViewById(R.id.recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // searchText, unlike inputText, runs the search: the web view's parent is shown and the
        // loaded URL ends with the keyword.
        model.searchText.setValue("chess");
        WebView web = fragment.getView().findViewById(R.id.webview);
        assertEquals(View.VISIBLE, ((View) web.getParent()).getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("keyword=chess"));
    }

    @Test
    public void videoTabHostsTheFeedPage() {
        VideoFragment fragment = VideoFragment.newInstance();
        host(fragment);
        Fragment feed = fragment.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(feed);
    }
}
