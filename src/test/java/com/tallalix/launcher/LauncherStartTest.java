/*
 * Runs the program's real start under Robolectric, using the manifest's LauncherApplication. On a
 * fresh install the home activity sends the user to FirstRunActivity. Accepting the agreement
 * records consent, writes configuration and moves on to the wallpaper page, and later home
 * activities list the launcher apps registered in the shadow package manager. State carries across
 * the steps through shared preferences, system settings and static fields such as
 * TallalixSettings.protoOk, so the steps must run in this order. Polling loops with short sleeps
 * and main-looper idling wait for the app model, the drawn background and the app lists.
 */
package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;


import com.tallalix.boot.freemeboot.FirstRunActivity;
import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.freemelite.LauncherApplication;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.freemelite.themeclub.receiver.ApkInstallReceiver;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The program's start through the manifest's own application and components.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    /**
     * Registers a launchable activity <pkg>.Main with a MAIN/LAUNCHER filter, which is what a
     * query for launcher entries matches. Its label is set through nonLocalizedLabel, so no
     * resources are needed.
     */
    private static void addApp(ShadowPackageManager pm, String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
        pm.getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    /**
     * The KEY_APP_SHOW_DETAIL entry marks that the guide wrote its configuration. Only its
     * presence is checked, not its value.
     */
    private static boolean configWritten(Application app) {
        return app.getSharedPreferences(PreferencesUtil.PREFS_NAME, 0).contains(PreferencesUtil.KEY_APP_SHOW_DETAIL);
    }

    /**
     * Native graphics mode gives real bitmap drawing, which the blurred wallpaper background
     * checked later in this test relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freshInstallShowsGuideThenAcceptShowsInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // There is no @Config application here, so the application comes from the manifest, and
        // this assertion guards that.
        assertTrue(app instanceof LauncherApplication);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        addApp(pm, "com.example.alpha", "Alpha");
        addApp(pm, "com.example.beta", "Beta");

        // Fresh install: the home activity hands over to the first-run guide; the apps load beneath it.
        assertTrue(Robolectric.buildActivity(Launcher.class).setup().get().isFinishing());
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FirstRunActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Waits up to 200 rounds of 20 ms, about 4 s, for the app model to finish loading before
        // the guide is opened.
        for (int i = 0; i < 200 && !LauncherAppState.getModel().isLoaded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        FirstRunActivity guide = Robolectric.buildActivity(FirstRunActivity.class, guideIntent).setup().get();
        // Start without ticking the agreement changes nothing.
        guide.findViewById(R.id.boot_first_start_btn).performClick();
        assertFalse(LauncherGuideManager.getInstance(app).hasRunFirstRunActivity());
        assertFalse(configWritten(app));

        ((CheckBox) guide.findViewById(R.id.proto_check)).setChecked(true);
        guide.findViewById(R.id.boot_first_start_btn).performClick();
        assertTrue(LauncherGuideManager.getInstance(app).hasRunFirstRunActivity());
        assertTrue(TallalixSettings.protoOk);
        assertTrue(configWritten(app));
        // The auto-update box (ticked) under the name that both updates read.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "allow_security_auto_update", 0));
        // The guide goes on to its wallpaper page, with the wallpaper image blurred behind the pager.
        View background = guide.findViewById(R.id.background_iv2);
        // Runs up to 100 rounds until the background becomes a BitmapDrawable. Each round sleeps
        // 20 ms and advances the looper clock by 100 ms.
        for (int i = 0; i < 100 && !(background.getBackground() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(background.getBackground() instanceof BitmapDrawable);

        // Once accepted, the guide goes straight on to the home activity.
        FirstRunActivity again = Robolectric.buildActivity(FirstRunActivity.class).setup().get();
        assertTrue(again.isFinishing());
        Intent homeIntent = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager rather than read as a
        // component, and it must resolve to Launcher.
        assertEquals(Launcher.class.getName(), app.getPackageManager().resolveActivity(homeIntent, 0).activityInfo.name);

        Launcher home = Robolectric.buildActivity(Launcher.class, homeIntent).setup().get();
        waitForApps(home, 2);
        // Alpha is expected first in the app list, and Beta at screen location 1.
        assertEquals("Alpha", String.valueOf(home.getWorkspace().getApps().get(0).title));
        assertEquals(1, home.getWorkspace().findAppLocationInScreen("com.example.beta"));

        // A removed app leaves the home screen.
        pm.removePackage("com.example.alpha");
        // Both the package and its activity are removed, so neither a package lookup nor the
        // launcher intent query still finds Alpha. The broadcast then announces the removal.
        pm.removeActivity(new ComponentName("com.example.alpha", "com.example.alpha.Main"));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")));
        waitForApps(home, 1);
        assertEquals("Beta", String.valueOf(home.getWorkspace().getApps().get(0).title));

        // Another home activity of the process (as after a theme apply) starts the modules no more:
        // the guide started them once.
        waitForApps(Robolectric.buildActivity(Launcher.class, homeIntent).setup().get(), 1);
        // After a third home activity there must be exactly one ApkInstallReceiver; a second
        // registration would make the count 2.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof ApkInstallReceiver).count());
    }

    private static void waitForApps(Launcher home, int count) throws InterruptedException {
        // Polls up to 200 rounds of 20 ms, about 4 s, then asserts the count, so a timeout reports
        // the actual size.
        for (int i = 0; i < 200 && home.getWorkspace().getApps().size() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, home.getWorkspace().getApps().size());
    }
}
