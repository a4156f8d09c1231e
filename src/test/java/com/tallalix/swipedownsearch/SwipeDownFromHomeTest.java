/*
 * Opens the search from the home activity's swipe-down gesture and checks the way back out.
 * openSearch prepares the process state the launcher expects, builds the Launcher, swipes down and
 * flushes the main looper, and SwipeSearchViewTest reuses it as its own starting point. The test
 * then checks that the search view and its ContentFragment are showing, and that back hides the
 * view and removes the fragment.
 */
package com.tallalix.swipedownsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.launcher.Launcher;
import com.tallalix.swipedownsearch.newview.ContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The swipe-down search through the home activity and the app's own Hilt graph.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeDownFromHomeTest {

    /** The home activity as after the first-run guide, with the search swiped open. */
    static Launcher openSearch() {
        Application app = RuntimeEnvironment.getApplication();
        // As at start: utilcode (which the request beans read the device id through) is set up by its provider.
        com.blankj.utilcode.util.Utils.init(app);
        LauncherGuideManager.getInstance(app).markFirstRunActivityShown();
        // As after the first-run guide: the theme club is set up, and the app releases it at its end.
        com.tallalix.freemelite.themeclub.ThemeClubApplication.initalize(app);
        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        // onSwipeDown reports whether the gesture was handled; the idle after it runs whatever the
        // swipe posted before the search is returned.
        assertTrue(home.onSwipeDown());
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void swipeDownOpensTheSearchAndBackClosesIt() {
        Launcher home = openSearch();
        BaseSearchView search = home.getBaseSearchView();
        assertTrue(search instanceof SwipeSearchNewView);
        assertTrue(home.isSearchShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_layout) instanceof ContentFragment);

        // Idling lets any work posted by the back press run before the checks.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The view is made INVISIBLE, not GONE, while the fragment is removed from content_layout
        // entirely.
        assertEquals(View.INVISIBLE, search.getVisibility());
        assertEquals(null, home.getSupportFragmentManager().findFragmentById(R.id.content_layout));
    }
}
