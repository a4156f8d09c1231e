/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves (see README).
 * Only the members the program calls; ads load "no fill" by default.
 * This network has no switch here: every GDT load answers "no fill".
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GDTAdSdk {
    private static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
