/*
 * Checks that tapping the demo screen's R.id.ll view adds exactly one TailBall as the newest child
 * of the window's content view.
 */
package com.tallalix.boot.freemeboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.tallalix.boot.freemeboot.widget.TailBall;
import com.tallalix.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain application: the demo needs none of the program's start, and the manifest's
// application's onTerminate fails while the theme club's release runs without its start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestActivityTest {

    @Test
    public void tapLaysATailBallOverTheWindow() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Counting children first keeps the check valid whatever the layout already placed there;
        // the new ball must sit at index before, the last slot.
        int before = content.getChildCount();
        activity.findViewById(R.id.ll).performClick();
        assertEquals(before + 1, content.getChildCount());
        assertTrue(content.getChildAt(before) instanceof TailBall);
    }
}
