/*
 * Status-bar helpers for pages that draw under the status bar: the bar's height, used for padding,
 * and a way to make the bar see-through.
 */
package com.tallalix.widget.newspage.tabnews.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.WindowManager;

public class AppUtil {
    /** Height of the status bar from the framework's dimen, 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier answers 0 when the resource is missing, so this check keeps
        // getDimensionPixelSize from throwing Resources.NotFoundException.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** A transparent status bar drawn by the page. */
    public static void setTitleBarColor(Activity activity) {
        // The window must draw the system bar backgrounds itself; otherwise the colour set next
        // has no effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
