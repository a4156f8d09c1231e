/*
 * Starts the theme club's activities with their extras: MainActivity gets the tab type, and
 * MoreMineSourceActivity gets the mine-theme fragment tag.
 */
package com.tallalix.freemelite.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.ui.activity.MainActivity;
import com.tallalix.freemelite.themeclub.ui.activity.MoreMineSourceActivity;

/**
 * Opens the theme club's screens.
 */
public class Router {

    /**
     * The theme club's main screen at the tab "themeclubtype".
     */
    public static void startThemeClubActivity(Activity activity, int type) {
        // An Activity is required here, so no FLAG_ACTIVITY_NEW_TASK is added.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("themeclubtype", type);
        activity.startActivity(intent);
    }

    /**
     * The grid of own themes, from anywhere (a new task when the context is no activity).
     */
    public static void startMineActivity(Context context) {
        Intent intent = new Intent(context, MoreMineSourceActivity.class);
        intent.putExtra("moremineflag", ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT);
        // Starting an activity from a context that is not an activity without
        // FLAG_ACTIVITY_NEW_TASK throws, so application and service contexts get the flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
