package com.tallalix.freemelite.themeclub;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.tallalix.freemelite.common.ad.AdDisplayHelper;
import com.tallalix.freemelite.common.ad.TallalixAdManager;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.ui.activity.MainActivity;
import com.tallalix.freemelite.themeclub.ui.activity.Theme_Activity_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeSplashTest {

    /** Consent first, then the splash ad (no fill here), then the theme club at the asked tab. */
    @Test
    public void agreeingOnTheSplashLeadsToTheThemeClub() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, Theme_Activity_Splash.class).putExtra("themeclubtype", 1);
        ActivityController<Theme_Activity_Splash> splash = Robolectric.buildActivity(Theme_Activity_Splash.class, start).setup();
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

    /** When the ad limits refuse the splash position, no ad is asked for: the club opens at once. */
    @Test
    public void aRefusedPositionGoesStraightToTheThemeClub() {
        Application app = RuntimeEnvironment.getApplication();
        ThemeClubUtil.setFirstProtocolIsOK(app, true);
        TallalixAdManager.setDiaplayHelper(new AdDisplayHelper() {
            @Override public boolean shouldShowAd(int id) { return id != TallalixAdManager.POSITION_THEME_SPLASH; }
            @Override public void afterShowAd(int id) { }
        });
        try {
            Theme_Activity_Splash splash = Robolectric.buildActivity(Theme_Activity_Splash.class).setup().get();
            assertEquals(0, ((ViewGroup) splash.findViewById(R.id.rl_splash_rl)).getChildCount());
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TallalixAdManager.setDiaplayHelper(null);
        }
    }
}
