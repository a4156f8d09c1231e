/*
 * Adds nothing to AdUtil; the private constructor blocks instances.
 */
package com.fenvezo.union.util;

/** The ad SDK's helpers (AdUtil) under the name VideoAd calls. */
public final class CommonUtil extends AdUtil {
    private CommonUtil() {
    }
}
