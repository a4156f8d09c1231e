/*
 * Walks a context's chain of base contexts to find the activity it belongs to.
 */
package com.tallalix.swipedownsearch.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Helpers on the context a search view or card is given.
 */
public class AppUtils {

    /**
     * The activity behind a context, unwrapping ContextWrappers (Hilt and theme wrappers); null
     * when the context belongs to no activity.
     */
    public static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so the instanceof check inside must come before
        // unwrapping. A context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
