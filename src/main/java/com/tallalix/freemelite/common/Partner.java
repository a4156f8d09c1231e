/*
 * getBoolean looks up a bool resource by name at run time in the program's own package. An id of 0
 * means there is no such resource, so the answer is false without a lookup that would throw.
 */
package com.tallalix.freemelite.common;

import android.content.Context;

/**
 * Build-time switches of the partner (the device maker): the program's own bool resource of the
 * same name holds each (false when absent).
 */
public final class Partner {
    private Partner() {
    }

    public static boolean getBoolean(Context context, String key) {
        int id = context.getResources().getIdentifier(key, "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }
}
