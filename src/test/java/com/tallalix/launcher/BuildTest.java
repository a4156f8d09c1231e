package com.tallalix.launcher;

import static org.junit.Assert.assertEquals;


import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void stringResolvesThroughGeneratedR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Launcher", context.getString(R.string.app_name));
    }
}
