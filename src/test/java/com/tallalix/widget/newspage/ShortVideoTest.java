/*
 * Robolectric tests check KdActivity, which shows a Kuaishou tab and a Douyin tab in a ViewPager.
 * They confirm both tabs and their content appear, that an intent asking for Douyin first shows
 * that tab's content, and that the activity finishes fifteen seconds after it pauses. The news
 * module is started before each test as program start-up does, and showsText walks the view tree
 * for a TextView whose text begins with a prefix.
 */
package com.tallalix.widget.newspage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tallalix.widget.newspage.kd.KdActivity;
import com.tallalix.widget.newspage.kd.KsUtils;
import com.tallalix.widget.newspage.view.EnhanceTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoTest {
    @Before
    public void startNewsModule() {
        // As the program's start does (ProtoManger.protoOk).
        NewsPageApplication.initNewsPage(RuntimeEnvironment.getApplication());
    }

    /**
     * Depth-first: the view is checked before its children, the first match returns true, and a
     * leaf that is not a matching TextView gives false.
     */
    private static boolean showsText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void kdActivityOpensBothShortVideoTabs() {
        KdActivity activity = Robolectric.buildActivity(KdActivity.class).setup().get();
        // Idled so fragment work posted during setup runs and the tab content exists.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.pager);
        EnhanceTabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Kuaishou", tabs.getTabLayout().getTabAt(0).getText().toString());
        assertEquals("Douyin", tabs.getTabLayout().getTabAt(1).getText().toString());
        View root = activity.getWindow().getDecorView();
        // Both tabs' texts must be found in the window, so both fragments were created, not only
        // the current one.
        assertTrue(showsText(root, "Kuaishou content " + KsUtils.COMMON_CONTENT_ID));
        assertTrue(showsText(root, "Douyin draw videos 945253359"));
    }

    @Test
    public void kdActivityOpenedForDouyinShowsItsTabFirst() {
        ActivityController<KdActivity> controller = Robolectric.buildActivity(KdActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Paused before newIntent, as the framework does for a resumed activity, then resumed so
        // onResume runs after the new extra arrives.
        controller.pause();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), KdActivity.class)
                .putExtra(KdActivity.FIRST_VIDEO_TYPE, KdActivity.FIRST_VIDEO_DY));
        controller.resume();
        ShadowLooper.idleMainLooper();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).isAdded());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ks_dy).getVisibility());
    }

    @Test
    public void kdActivityFinishesFifteenSecondsAfterPause() {
        ActivityController<KdActivity> controller = Robolectric.buildActivity(KdActivity.class).setup();
        controller.pause();
        // After 14 seconds it is not yet finishing, and one more second finishes it, so the delay
        // is over 14 and at most 15 seconds.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertFalse(controller.get().isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(controller.get().isFinishing());
    }
}
