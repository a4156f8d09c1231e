/*
 * Holds two mipmap resource IDs as int constants, 2131623966 and 2131623967.
 */
package com.tallalix.weatherwidget;

public final class R$mipmap {
    public static final int icon_scan = 2131623966;
    public static final int icon_search_tip = 2131623967;

    private R$mipmap() {
    }
}
