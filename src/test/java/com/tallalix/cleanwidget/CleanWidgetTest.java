/*
 * Runs the real launcher with its manifest application, because no Config replaces it here. It
 * plants one cached background process and 512 MB of free memory in the shadow ActivityManager,
 * taps the clean widget and lets 3 s of main-looper time pass. It then checks that the other
 * package's background processes were ended, that the widget shows the free memory, and that the
 * circles are hidden again with the workspace fully opaque.
 */
package com.tallalix.cleanwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallalix.boot.freemeboot.LauncherGuideManager;
import com.tallalix.launcher.Launcher;
import com.tallalix.launcher.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class CleanWidgetTest {

    @Test
    public void aTapOnTheHomeScreenWidgetEndsBackgroundAppsAndPlaysTheCircles() {
        Application app = RuntimeEnvironment.getApplication();
        LauncherGuideManager.getInstance(app).markFirstRunActivityShown();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "com.other", 42, new String[]{"com.other"});
        // IMPORTANCE_CACHED marks com.other as a background process, the kind the clean is
        // expected to end.
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ShadowActivityManager shadowAm = shadowOf(am);
        shadowAm.setProcesses(List.of(other));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 512 * 1024 * 1024 = 536870912 bytes, which the widget must show as "512 MB free".
        memory.availMem = 512L * 1024 * 1024;
        shadowAm.setMemoryInfo(memory);

        Launcher home = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewGroup container = home.findViewById(R.id.clean_widget_container);
        CleanWidgetView widget = (CleanWidgetView) container.getChildAt(0);
        widget.performClick();
        // Three seconds of looper time covers the circles playing and the home screen coming back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // The shadow records the last package passed to killBackgroundProcesses.
        assertEquals("com.other", shadowAm.getBackgroundPackage());
        assertEquals("512 MB free", ((TextView) widget.getChildAt(1)).getText().toString());
        // The circles have gone and the home screen shows again.
        assertEquals(View.GONE, findCircle(home.getWindow().getDecorView()).getVisibility());
        assertEquals(1f, home.getWorkspaceRootView().getAlpha(), 0f);
    }

    /**
     * Depth-first search for the first CleanCircleView; returns null if there is none.
     */
    private static CleanCircleView findCircle(View view) {
        if (view instanceof CleanCircleView) {
            return (CleanCircleView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CleanCircleView found = findCircle(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
