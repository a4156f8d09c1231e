/*
 * Helpers for the search view. They read the status and navigation bar heights from the platform's
 * dimension resources. They tell the navigation bar from the soft keyboard by how much of the
 * screen bottom the window's visible frame leaves out. They also show and hide the input method
 * for an EditText and open a url in a browser.
 */
package com.tallalix.swipedownsearch.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen, input-method and browser helpers of the search view.
 */
public class Utils {

    private static int systemDimen(Context context, String name) {
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getVavigatorBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** How far the visible window frame ends above the bottom of the screen. */
    private static int bottomGap(Context context, View view) {
        Rect frame = new Rect();
        // The visible display frame leaves out the parts covered by system bars and the soft input
        // window.
        view.getWindowVisibleDisplayFrame(frame);
        DisplayMetrics real = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(real);
        // For example, a real height of 2400 and a frame bottom of 2274 give a gap of 126.
        return real.heightPixels - frame.bottom;
    }

    /** True when the navigation bar, and nothing taller, covers the bottom of the screen. */
    public static boolean isVavigatorBarShowing(Context context, View view) {
        int gap = bottomGap(context, view);
        // With a navigation bar of 126, a gap of 126 gives true, a keyboard gap of 900 gives
        // false, and a gap of 0 gives false.
        return gap > 0 && gap <= getVavigatorBarHeight(context);
    }

    /** True when something taller than the navigation bar (the soft keyboard) covers the bottom. */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        // A gap of 900 against a navigation bar of 126 counts as the keyboard, while a gap equal
        // to the bar's height does not.
        return bottomGap(activity, activity.getWindow().getDecorView()) > getVavigatorBarHeight(activity);
    }

    public static void openInputMethod(EditText editText) {
        // The view is focused first, because the input method attaches to the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides whichever input method is open in this EditText's window, with no extra flags.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Opens the url in the browser. newTask starts it in a task of its own; a context that is no
     * activity always needs one.
     */
    public static void startBrowser(Context context, String url, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The BROWSABLE category limits the choice to activities that accept links from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
