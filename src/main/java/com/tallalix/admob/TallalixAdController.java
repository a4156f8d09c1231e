/*
 * Process-wide gate that decides whether an ad position may be shown. initalize stores the
 * application context and starts one background load that reads three boolean switches from
 * TallalixSettings and every stored strategy row into a static map keyed by position id; until
 * that load completes, shouldShowAd answers false. The switch setters update the static field and
 * persist it, so they need initalize to have run first. afterShowAd records impressions on cached
 * strategies, and copyStrategies hands package code a snapshot of the map.
 */
package com.tallalix.admob;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.ad.AdDisplayHelper;
import com.tallalix.freemelite.common.setting.TallalixSettings;
import com.tallalix.freemelite.common.util.CommonUtilities;

import java.util.HashMap;

public class TallalixAdController implements AdDisplayHelper {
    /**
     * Shared by all callers and by the background load, keyed by ad position id.
     */
    private final static HashMap<Integer, AdStragety> strategies = new HashMap<Integer, AdStragety>();
    private static TallalixAdController instance;
    private static Context appContext;
    private static boolean offlineMode;
    private static boolean globalSwitchOff;
    private static boolean testMode;
    /**
     * Together with loading, makes loadAsync start its work at most once per instance.
     */
    private boolean loaded;
    private boolean loading;

    private TallalixAdController() {
    }

    public static TallalixAdController getInstance() {
        if (instance == null) {
            instance = new TallalixAdController();
        }
        return instance;
    }

    public static void initalize(Application app) {
        appContext = app;
        getInstance().loadAsync();
    }

    public static boolean isAdOffLineMode() {
        return offlineMode;
    }

    public static boolean isAdTestMode() {
        return testMode;
    }

    public static boolean isGlobalSwitchOff() {
        return globalSwitchOff;
    }

    public static void setGlobalSwitchOff(boolean off) {
        globalSwitchOff = off;

        // appContext is null until initalize runs, so calling any setter earlier throws.
        TallalixSettings.putBoolean(appContext.getContentResolver(), "ad.global_switch", off);
    }

    public static void setOfflineMode(boolean offline) {
        offlineMode = offline;

        TallalixSettings.putBoolean(appContext.getContentResolver(), "ad.offline_mode", offline);
    }

    public static void setTestMode(boolean test) {
        testMode = test;

        TallalixSettings.putBoolean(appContext.getContentResolver(), "ad.test_mode", test);
    }

    private void loadAsync() {
        // Repeated initalize calls while a load is running or after it finished return here
        // without reloading.
        if (loaded || loading) {
            return;
        }
        loading = true;

        AsyncHandler.post(new Runnable() {
            @Override
            public void run() {
                loadSettings();
                loadStrategies();

                // loaded turns true only after both settings and strategies are read, so
                // shouldShowAd never decides on half-loaded state.
                loading = false;
                loaded = true;
            }
        });
    }

    private void loadStrategies() {
        // Cleared first so rows removed from the provider do not linger across loads.
        strategies.clear();

        Cursor c = appContext.getContentResolver().query(AdstrategySetting.Strategy.CONTENT_URI, null, null, null, null);
        // Any failure, such as a null cursor or a missing column, is logged and stops reading;
        // strategies already put stay in the map.
        try {
            final int columnIndexOfId = c.getColumnIndexOrThrow("_id");
            final int columnIndexOfEnable = c.getColumnIndexOrThrow("ad_enable");
            final int columnIndexOfStrategyUpdateTime = c.getColumnIndexOrThrow("strategy_update_time");
            final int columnIndexOfLimitCount = c.getColumnIndexOrThrow("strategy_limit_count");
            final int columnIndexOfAdInterval = c.getColumnIndexOrThrow("trategy_ad_interval");
            final int columnIndexOfAdValidTime = c.getColumnIndexOrThrow("strategy_ad_valid_hours");
            final int columnIndexOfLastShowTime = c.getColumnIndexOrThrow("show_last_time");
            final int columnIndexOfShowCount = c.getColumnIndexOrThrow("show_count_of_today");
            while (c.moveToNext()) {
                final int id = c.getInt(columnIndexOfId);
                // Stored as an integer; any positive value means enabled.
                boolean enable = c.getInt(columnIndexOfEnable) > 0;
                long updateTime = c.getLong(columnIndexOfStrategyUpdateTime);
                int limitCount = c.getInt(columnIndexOfLimitCount);
                // Milliseconds, the same unit StragetyUpdateTask writes after converting from
                // hours.
                long adInterval = c.getLong(columnIndexOfAdInterval);//ms
                String validTime = c.getString(columnIndexOfAdValidTime);
                long lastShowTime = c.getLong(columnIndexOfLastShowTime);
                int showCount = c.getInt(columnIndexOfShowCount);

                AdStragety stragety = new AdStragety(appContext);
                stragety.setId(id);
                stragety.setEnable(enable);
                stragety.setUpdateTime(updateTime);
                stragety.setLimitCount(limitCount);
                stragety.setAdInterval(adInterval);
                stragety.setValidHours(validTime);
                stragety.setLastShowTime(lastShowTime);
                stragety.setShowCountToday(showCount);

                strategies.put(id, stragety);
            }
        } catch (Exception e) {
            Log.e("TallalixAdController", "loading interrupted", e);
        } finally {
            CommonUtilities.close(c);
        }
    }

    @Override
    public void afterShowAd(int id) {
        if (strategies.get(id) != null) {
            strategies.get(id).recordShow();
        }
    }

    @Override
    public boolean shouldShowAd(int id) {
        // Checks run in order: not loaded blocks everything, the global switch beats offline mode,
        // and offline mode allows every position without consulting any strategy.
        if (!loaded) {
            return false;
        }
        if (globalSwitchOff) {
            return false;
        }
        if (offlineMode) {
            return true;
        }
        AdStragety stragety;
        if (strategies.get(id) != null) {
            stragety = strategies.get(id);
        } else {
            // An unknown id gets a new strategy that is cached, so later calls for that id reuse
            // it instead of creating another.
            stragety = new AdStragety(appContext);
            stragety.setId(id);
            stragety.markAsNewStrategy();
            strategies.put(id, stragety);
        }
        return stragety.shouldShowAd();
    }

    static HashMap<Integer, AdStragety> copyStrategies() {
        // HashMap.clone copies the map only; the AdStragety objects are shared with the live map.
        return (HashMap<Integer, AdStragety>) strategies.clone();
    }

    private void loadSettings() {
        ContentResolver cr = appContext.getContentResolver();

        // Each switch defaults to false when no value has been stored.
        offlineMode = TallalixSettings.getBoolean(cr, "ad.offline_mode", false);
        globalSwitchOff = TallalixSettings.getBoolean(cr, "ad.global_switch", false);
        testMode = TallalixSettings.getBoolean(cr, "ad.test_mode", false);
    }
}
