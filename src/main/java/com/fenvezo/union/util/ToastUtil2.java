/*
 * Posting to a Handler on the main looper lets any thread, including background threads, ask for a
 * toast; the toast appears once the main thread handles the message.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a toast from any thread (posted to the main thread). */
public final class ToastUtil2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil2() {
    }

    public static void show(final Context context, final String text, final int duration) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Uses the application context, so the toast does not depend on an activity that
                // may have ended before the post runs.
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        });
    }
}
