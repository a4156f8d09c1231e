/*
 * Closes any Closeable, doing nothing for null and discarding an IOException thrown by close.
 */
package com.tallalix.updateself.util;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
