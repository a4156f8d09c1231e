/*
 * Switches the status bar icon colour by setting or clearing one bit of the decor view's system UI
 * visibility.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    /**
     * Light status bar (dark icons) when dark is true, else the default light icons.
     */
    public static void StatusBarLightMode(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // The current flags are read first, so every other bit, such as fullscreen or layout
        // flags, keeps its value and only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
