/*
 * Checks the ad strategy rules against per-position strategies fetched from a local server. It
 * covers daily limits and minimum intervals in shouldShowAd and afterShowAd, the developer screen
 * listing every strategy, and the detail screen's refresh. Fetches run on the AsyncHandler worker,
 * so each step drains the worker and then idles the main looper before reading results.
 */
package com.tallalix.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.tallalix.boot.freemeboot.ProtoManger;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.common.preference.TallalixPreference;
import com.tallalix.freemelite.common.view.InfoItemLayout;
import com.tallalix.freemelite.common.view.Titlebar;
import com.tallalix.stubserver.StubServer;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Ad positions 1 (3 a day, no interval) and 2 (5 a day, 0.5 h apart) come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLimitTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks any free port.
        server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ProtoManger.getInstance().setupAdEnvironment(app);
        // Lets the environment setup posted to the worker finish before any position is checked.
        drainWorker();
        // The first check of an unknown position fetches its strategy.
        TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_THEME_SPLASH);
        TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_LIKE_APP);
        // Waits for both fetches, then idles the main looper so anything they posted back is
        // applied.
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        // The controller's strategies are static: shows that an earlier test recorded go.
        for (AdStragety strategy : TallalixAdController.copyStrategies().values()) {
            strategy.setShowCountToday(0);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Waits until the worker has run everything posted to it so far. */
    private static void drainWorker() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        AsyncHandler.post(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void developerScreenListsTheServersStrategies() {
        AdDeveloperActivity activity = Robolectric.buildActivity(AdDeveloperActivity.class).setup().get();
        // The screen's own title bar holds its title; the window has no action bar above it.
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(0);
        android.widget.TextView title = (android.widget.TextView) bar.getChildAt(1);
        assertEquals("Ad developer", title.getText().toString());
        assertEquals(null, activity.getActionBar());
        ViewGroup container = activity.findViewById(R.id.container);
        java.util.List<String> rows = new java.util.ArrayList<String>();
        // Only the children without an id are strategy rows, each a TallalixPreference titled by
        // its position. Their count must match the controller's strategies.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getId() == android.view.View.NO_ID) {
                rows.add(((TallalixPreference) container.getChildAt(i)).getTitle().toString());
            }
        }
        assertTrue(rows.toString(), rows.contains("Ad position 1") && rows.contains("Ad position 2"));
        assertEquals(TallalixAdController.copyStrategies().size(), rows.size());
    }

    @Test
    public void showsStopAtTheDailyLimitAndInsideTheInterval() {
        // Position 1 allows 3 a day with no interval: after two shows it still answers true, and
        // after the third it answers false.
        assertTrue(TallalixAdManager.shouldShowAd(1));
        TallalixAdManager.afterShowAd(1);
        TallalixAdManager.afterShowAd(1);
        assertTrue(TallalixAdManager.shouldShowAd(1));
        TallalixAdManager.afterShowAd(1);
        assertFalse(TallalixAdManager.shouldShowAd(1));

        // Position 2 needs 0.5 h between shows, so a single show is enough to refuse the next one
        // at once, well below its daily 5.
        assertTrue(TallalixAdManager.shouldShowAd(2));
        TallalixAdManager.afterShowAd(2);
        assertFalse(TallalixAdManager.shouldShowAd(2));
        // The like-app card then asks the mediation for no ads.
        java.util.List<Object> ads = new java.util.ArrayList<Object>(java.util.Collections.singleton("none yet"));
        LikeAppUtils.getAdApp(RuntimeEnvironment.getApplication(), data -> ads.clear());
        assertTrue(ads.isEmpty());
    }

    @Test
    public void detailScreenForcesARefresh() throws Exception {
        // Sets position 1's limit to 9 in the controller's strategy, so the screen's starting
        // value differs from the server's 3.
        TallalixAdController.copyStrategies().get(1).setLimitCount(9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdDetailActivity.class)
                .putExtra(AdParams.AD_POSITION, 1);
        AdDetailActivity activity = Robolectric.buildActivity(AdDetailActivity.class, intent).setup().get();
        InfoItemLayout limit = activity.findViewById(R.id.limit);
        assertEquals("9", limit.getDescription().toString());

        ((Titlebar) activity.findViewById(R.id.titlebar)).getRefreshButton().performClick();
        // The refresh fetches on the worker and posts its result back to the main thread, so both
        // the drain and the idle are needed before the limit is read.
        drainWorker();
        shadowOf(Looper.getMainLooper()).idle();
        // The server's limit of 3 has replaced the 9 set above.
        assertEquals("3", limit.getDescription().toString());
        assertEquals("ON", ((InfoItemLayout) activity.findViewById(R.id.state)).getDescription().toString());
    }
}
