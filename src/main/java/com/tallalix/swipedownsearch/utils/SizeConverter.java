/*
 * Each constant is the unit of the given size. convert divides by 1024 until the value drops below
 * 1024 or the unit reaches TB. For example, MB.convert(2048) gives "2.00GB", while
 * TB.convert(5000) stays "5000.00TB".
 */
package com.tallalix.swipedownsearch.utils;

import java.util.Locale;

/**
 * Turns a size given in the constant's unit into a readable text in the largest unit that keeps
 * the number at or above 1 (1536 bytes: "1.50KB").
 */
public enum SizeConverter {
    B, KB, MB, GB, TB;

    public String convert(float size) {
        int unit = ordinal();
        while (size >= 1024 && unit < values().length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, values()[unit].name());
    }
}
