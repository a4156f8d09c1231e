/*
 * Reads two pixel heights: the full display, and the status bar as given by the platform's own
 * dimension resource.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtil {
    /**
     * Height of the whole screen in pixels, system bars included.
     */
    public static int getRealScreenHeightPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics does not subtract system decorations such as the navigation bar, while
        // getMetrics would.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Height of the status bar in pixels, 0 when the system names none.
     */
    public static int getStatusHeight(Context context) {
        // Looking the resource up by name in the "android" package returns 0 when no such
        // dimension exists, which the check below turns into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
