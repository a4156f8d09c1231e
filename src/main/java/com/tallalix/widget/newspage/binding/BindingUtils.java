/*
 * Holds no state: init takes a context and an activity and does nothing with either.
 */
package com.tallalix.widget.newspage.binding;

import android.app.Activity;
import android.content.Context;

/**
 * The page the news cards are shown in: LockScreenActivity tells it with init; nothing in the
 * build reads it back.
 */
public class BindingUtils {

    public static void init(Context context, Activity activity) {
    }
}
