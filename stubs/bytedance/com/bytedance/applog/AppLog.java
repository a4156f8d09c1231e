/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), which no registry serves
 * (see README). Only the members the program calls; it records its config and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    private static InitConfig config;

    public static void init(Context context, InitConfig config) {
        AppLog.config = config;
    }

    /** The config of the last init, or null before any. */
    public static InitConfig getInitConfig() {
        return config;
    }
}
