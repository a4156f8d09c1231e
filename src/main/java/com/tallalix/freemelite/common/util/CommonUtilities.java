/*
 * Null-tolerant helpers that swallow failures: intent-URI parsing that returns null, and quiet
 * closing of streams and cursors.
 */
package com.tallalix.freemelite.common.util;

import android.content.Intent;
import android.database.Cursor;

import java.io.Closeable;

/**
 * Small helpers shared by the modules.
 */
public final class CommonUtilities {
    private CommonUtilities() {
    }

    /** The intent of an intent URI, or null when it does not parse. */
    public static Intent parseUri(String uri) {
        if (uri == null) {
            return null;
        }
        try {
            // Flags 0 reads the string in Intent.toUri's default form; a URISyntaxException or any
            // other failure becomes null.
            return Intent.parseUri(uri, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // Errors from close are dropped, so this fits finally blocks where a second
                // exception would hide the first.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void close(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
