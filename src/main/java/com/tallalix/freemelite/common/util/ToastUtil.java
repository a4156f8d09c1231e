/*
 * Shows a short toast with the given text; the call must come from a thread with a Looper,
 * normally the main thread.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
