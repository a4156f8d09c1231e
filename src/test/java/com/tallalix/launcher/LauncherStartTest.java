package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.CheckBox;

import com.tallalix.boot.freemeboot.FirstRunActivity;
import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.freemelite.LauncherApplication;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.PreferencesUtil;
import com.tallalix.launcher.config.UpdateConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The program's start through the manifest's own application and components.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    private static void addApp(ShadowPackageManager pm, String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
        pm.getInternalMutablePackageInfo(pkg).applicationInfo.nonLocalizedLabel = label;
    }

    private static boolean configWritten(Application app) {
        return app.getSharedPreferences(PreferencesUtil.PREFS_NAME, 0).contains(UpdateConfigManager.KEY_CONFIG_TIME);
    }

    @Test
    public void freshInstallShowsGuideThenAcceptShowsInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof LauncherApplication);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        addApp(pm, "com.example.alpha", "Alpha");
        addApp(pm, "com.example.beta", "Beta");

        // Fresh install: the home activity hands over to the first-run guide.
        assertTrue(Robolectric.buildActivity(Launcher.class).setup().get().isFinishing());
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FirstRunActivity.class.getName(), guideIntent.getComponent().getClassName());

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

        // Once accepted, the guide goes straight on to the home activity.
        FirstRunActivity again = Robolectric.buildActivity(FirstRunActivity.class).setup().get();
        assertTrue(again.isFinishing());
        Intent homeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(Launcher.class.getName(), app.getPackageManager().resolveActivity(homeIntent, 0).activityInfo.name);

        // The modules now start again only through the load-complete broadcast.
        app.getSharedPreferences(PreferencesUtil.PREFS_NAME, 0).edit().clear().commit();
        Launcher home = Robolectric.buildActivity(Launcher.class, homeIntent).setup().get();
        for (int i = 0; i < 200 && !home.getModel().isLoaded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.getWorkspace().getApps().size());
        assertEquals("Alpha", String.valueOf(home.getWorkspace().getApps().get(0).title));
        assertEquals(1, home.getWorkspace().findAppLocationInScreen("com.example.beta"));
        assertTrue(configWritten(app));
    }
}
