/*
 * Stores and rebuilds NewspageSwitchBean under fixed keys in its own preferences file. Each read
 * makes a fresh bean, so changes to a returned bean stay unsaved until it is passed back to
 * saveNewspageSwitchBean.
 */
package com.tallalix.freemelite.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tallalix.freemelite.common.server.bean.NewspageSwitchBean;

/** Keeps the server's news-page switches in the preferences "newspage_switch". */
public class NewspageSwitchManager {
    private static final String PREFS = "newspage_switch";
    /**
     * Eager singleton with no state of its own; every call goes straight to the preferences.
     */
    private static final NewspageSwitchManager INSTANCE = new NewspageSwitchManager();

    public static NewspageSwitchManager getInstance() {
        return INSTANCE;
    }

    public NewspageSwitchBean getNewspageSwitchBean(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        NewspageSwitchBean bean = new NewspageSwitchBean();
        // Before anything is saved, the source defaults to 1 and the switch to 0, so a first read
        // gives source 1 with the switch off.
        bean.setBigNewsSource(prefs.getInt("bigNewsSource", 1));
        bean.setBigNewsMiguSwitch(prefs.getInt("bigNewsMiguSwitch", 0));
        return bean;
    }

    public void saveNewspageSwitchBean(Context context, NewspageSwitchBean bean) {
        // Both keys go through one editor and one apply, so they change together in memory and
        // reach disk in the background.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("bigNewsSource", bean.getBigNewsSource())
                .putInt("bigNewsMiguSwitch", bean.getBigNewsMiguSwitch())
                .apply();
    }
}
