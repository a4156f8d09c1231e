/*
 * Holds the two menu resource IDs, which are consecutive at 2131558402 and 2131558403.
 */
package com.tallalix.weatherwidget;

public final class R$menu {
    public static final int hiad_land_page_expand_menu = 2131558402;
    public static final int hiad_land_page_menu = 2131558403;

    private R$menu() {
    }
}
