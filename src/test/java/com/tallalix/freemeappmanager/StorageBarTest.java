/*
 * Checks that CustomProgressView's free-space text starts at the total storage size and reaches
 * the free size once 5 s of main-looper time have passed.
 */
package com.tallalix.freemeappmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallalix.freemeappmanager.view.CustomProgressView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageBarTest {

    @Test
    public void freeSpaceCountsDownFromTheTotal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ShadowStatFs uses 4096-byte blocks, so 64 * 1024 blocks make 256 MB in total and 16 *
        // 1024 free or available blocks make 64 MB. The same stats go on external storage and the
        // files dir, so either path the view measures gives these numbers.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 64 * 1024, 16 * 1024, 16 * 1024);
        ShadowStatFs.registerStats(activity.getFilesDir(), 64 * 1024, 16 * 1024, 16 * 1024);
        LinearLayout layout = new LinearLayout(activity);
        CustomProgressView bar = new CustomProgressView(activity);
        TextView free = new TextView(activity);
        bar.setFreeSpaceText(free, new ImageView(activity));
        layout.addView(bar);
        layout.addView(free);
        activity.setContentView(layout);

        // Called directly because the bar never sits in a window that becomes visible here; right
        // after the call the text shows the total.
        bar.onWindowVisibilityChanged(View.VISIBLE);
        assertEquals("256MB", free.getText().toString());
        // After 5 s the text has moved down to the free size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("64MB", free.getText().toString());
    }
}
