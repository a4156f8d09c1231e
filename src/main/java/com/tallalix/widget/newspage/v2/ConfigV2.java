/*
 * Reads and writes one int switch in private SharedPreferences. Each call opens the preferences by
 * name, and nothing is kept in this class.
 */
package com.tallalix.widget.newspage.v2;

import android.content.Context;

/** Switches of the second news page version, in the preferences "tn_newspage_config_v2". */
public class ConfigV2 {
    private static final String PREFS = "tn_newspage_config_v2";

    /** 1 shows the big-news card. */
    public static int getBigNewsSwitch(Context context) {
        // Defaults to 0 when the switch was never set, so the card starts off.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("big_news_switch", 0);
    }

    public static void setBigNewsSwitch(Context context, int value) {
        // apply writes to disk in the background, but a read right afterwards already sees the new
        // value from memory.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("big_news_switch", value).apply();
    }
}
