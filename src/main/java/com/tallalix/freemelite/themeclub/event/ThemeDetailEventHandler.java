/*
 * Finishes the Activity behind the clicked view. findActivity is package-private and is also
 * called by SubjectEventHandler.
 */
package com.tallalix.freemelite.themeclub.event;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Click handler of the theme detail toolbar (binding variable themeDetailEvent).
 */
public class ThemeDetailEventHandler {
    public ThemeDetailEventHandler() {
    }

    /**
     * The back arrow closes the screen that holds the toolbar.
     */
    public void onBackClick(View view) {
        Activity activity = findActivity(view.getContext());
        if (activity != null) {
            activity.finish();
        }
    }

    static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up. Example: a ContextThemeWrapper
        // around an Activity yields that Activity on the second step. An Application context ends
        // in a base context that is not a wrapper, so the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
