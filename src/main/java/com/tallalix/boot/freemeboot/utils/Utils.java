/*
 * Two small helpers used by the boot animations: converting dp to pixels and making a random
 * opaque colour.
 */
package com.tallalix.boot.freemeboot.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import java.util.Random;

public final class Utils {
    private static final Random RANDOM = new Random();

    private Utils() {
    }

    /** dp in pixels of the device's display. */
    public static float dp2Px(int dp) {
        // Uses the system's display metrics, not a Context's; at density 3.0, 160 dp gives 480 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** An opaque colour with random red, green and blue. */
    public static int createRandomColor() {
        // Alpha is always 255.
        return Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }
}
