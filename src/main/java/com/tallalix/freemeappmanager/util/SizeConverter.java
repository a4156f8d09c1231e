/*
 * Single-constant enum used as a formatter that turns a byte count into text.
 */
package com.tallalix.freemeappmanager.util;

import java.util.Locale;

/**
 * Byte sizes as text in the largest unit that keeps the number at or above 1, with at most one
 * decimal and no trailing ".0" (BTrim: the size is given in bytes).
 */
public enum SizeConverter {
    BTrim;

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public String convert(float size) {
        int unit = 0;
        // Divides by 1024 per step and stops at TB; 1,572,864 bytes goes from B to KB to MB as
        // 1.5, while negative sizes stay in B.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot, so the ".0" check works in every locale; 1024
        // bytes gives "1.0", then "1KB".
        String number = String.format(Locale.US, "%.1f", size);
        if (number.endsWith(".0")) {
            number = number.substring(0, number.length() - 2);
        }
        return number + UNITS[unit];
    }
}
