/*
 * Static null-tolerant string helpers with no state; the private constructor keeps the class from
 * being created.
 */
package com.tallalix.updateself.util;

/**
 * The few string helpers of the module, with the usual null-safe meanings.
 */
public class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        // True only for null or zero length; a string of spaces is not empty.
        return cs == null || cs.length() == 0;
    }

    /** Null gives "", otherwise the text without leading and trailing whitespace. */
    public static String stripToEmpty(String str) {
        return str == null ? "" : str.trim();
    }

    /** Replaces every occurrence of searchString; null or empty arguments leave text unchanged. */
    public static String replace(String text, String searchString, String replacement) {
        // An empty replacement is allowed and deletes every match; only a null replacement leaves
        // the text as it is.
        if (isEmpty(text) || isEmpty(searchString) || replacement == null) {
            return text;
        }
        return text.replace(searchString, replacement);
    }
}
