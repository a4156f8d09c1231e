/*
 * launch sends a MAIN/HOME intent limited to this package, so only the program's own home activity
 * can answer. NEW_TASK lets any context start it, and CLEAR_TOP removes the activities above an
 * existing instance.
 */
package com.tallalix.freemelite.common.launcher;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the home activity (the activity that answers MAIN/HOME in this package).
 */
public final class LauncherRouter {
    private LauncherRouter() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
