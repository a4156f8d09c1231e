/*
 * One Robolectric test checks that BaseActivity reports a page view to the stub server only after
 * it has stayed started for three seconds. A first visit leaves after two seconds and idles five
 * more while stopped, expecting nothing; a second stays three seconds and expects exactly one
 * report naming the activity class.
 */
package com.tallalix.widget.newspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tallalix.stubserver.NewsPageHandler;
import com.tallalix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {
    @Test
    public void pageViewIsReportedOnlyAfterThreeSecondsStarted() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // PAGE_VIEWS is static on the handler, so it is cleared to count only this test's
            // reports.
            NewsPageHandler.PAGE_VIEWS.clear();
            ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
            // Set before setup so the theme is in place when the activity is created.
            controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            controller.setup();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            controller.pause().stop();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // Reports travel over the network off the main thread, so a short real sleep gives a
            // stray report time to arrive before zero is asserted.
            Thread.sleep(300);
            assertEquals(0, NewsPageHandler.PAGE_VIEWS.size());

            controller.start().resume();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Polls up to 100 times at 50 ms, about five seconds, for the report to reach the
            // server.
            for (int i = 0; i < 100 && NewsPageHandler.PAGE_VIEWS.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(1, NewsPageHandler.PAGE_VIEWS.size());
            assertTrue(NewsPageHandler.PAGE_VIEWS.get(0).contains(BaseActivity.class.getName()));
        } finally {
            server.stop();
        }
    }
}
