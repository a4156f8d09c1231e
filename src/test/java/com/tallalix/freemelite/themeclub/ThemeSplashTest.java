package com.tallalix.freemelite.themeclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.tallalix.boot.freemeboot.ProtoManger;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.ui.activity.MainActivity;
import com.tallalix.freemelite.themeclub.ui.activity.Theme_Activity_Splash;
import com.tallalix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeSplashTest {

    /** Consent first, then the splash ad (no fill here), then the theme club at the asked tab. */
    @Test
    public void agreeingOnTheSplashLeadsToTheThemeClub() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, Theme_Activity_Splash.class).putExtra("themeclubtype", 1);
        ActivityController<Theme_Activity_Splash> splash = Robolectric.buildActivity(Theme_Activity_Splash.class, start).setup();
        // The permission prompt pauses the splash; back from it, the consent still comes first.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("themeclubtype", 0));
    }

    /**
     * When the program's ad limits refuse the splash position (its 3 shows a day from the stand-in's
     * strategy used up), no ad is asked for: the club opens at once.
     */
    @Test
    public void aRefusedPositionGoesStraightToTheThemeClub() throws Exception {
        StubServer server = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        try {
            ThemeClubUtil.setFirstProtocolIsOK(app, true);
            ProtoManger.getInstance().setupAdEnvironment(app);
            drainWorker();
            TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_THEME_SPLASH);
            drainWorker();
            for (int i = 0; i < 3; i++) {
                TallalixAdManager.afterShowAd(TallalixAdManager.POSITION_THEME_SPLASH);
            }
            assertFalse(TallalixAdManager.shouldShowAd(TallalixAdManager.POSITION_THEME_SPLASH));

            Theme_Activity_Splash splash = Robolectric.buildActivity(Theme_Activity_Splash.class).setup().get();
            assertEquals(0, ((ViewGroup) splash.findViewById(R.id.rl_splash_rl)).getChildCount());
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TallalixAdManager.setDiaplayHelper(null);
            server.stop();
        }
    }

    /** Waits until the worker has run everything posted to it so far. */
    private static void drainWorker() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncHandler.post(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
