/*
 * Holds a single raw resource ID, tn_zxing_beep, as an int constant.
 */
package com.tallalix.weatherwidget;

public final class R$raw {
    public static final int tn_zxing_beep = 2131755025;

    private R$raw() {
    }
}
